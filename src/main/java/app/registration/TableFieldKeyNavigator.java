/*
 * Up and Escape focus registr_table_7_td_2_1_in, Down focuses registr_table_7_td_3_1_in, and Enter
 * calls startBackgroundTasks. Nothing here changes a background colour or gives focus to the main
 * frame.
 */
package app.registration;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class TableFieldKeyNavigator implements KeyListener {
    TableFieldKeyNavigator() {}

    @Override
    public final void keyTyped(final KeyEvent keyEvent) {}

    /**
     * Navigates between table fields with arrow keys; Escape behaves like Up.
     */
    @Override
    public final void keyPressed(final KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_EQUALS) {
            keyEvent.getModifiers();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_MINUS) {
            keyEvent.getModifiers();
        }
        // The non-short-circuit | evaluates both comparisons, which only read the key code, so
        // Escape leads to the same field as Up.
        if (((keyEvent.getKeyCode() == KeyEvent.VK_UP) | (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE))) {
            csr_qen_1_03_2.fieldMap.get("registr_table_7_td_2_1_in").requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
            // Both target keys must be present in fieldMap, because a missing entry yields null
            // and the key press throws.
            csr_qen_1_03_2.fieldMap.get("registr_table_7_td_3_1_in").requestFocus();
        }
        keyEvent.getKeyCode();
        keyEvent.getKeyCode();
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            csr_qen_1_03_2.startBackgroundTasks();
        }
    }

    @Override
    public final void keyReleased(final KeyEvent keyEvent) {}
}
