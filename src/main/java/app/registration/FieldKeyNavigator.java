/*
 * Up moves focus to registr_table_7_td_2_1_in and Down to organizationField, Enter calls
 * startBackgroundTasks, and Escape gives focus to the main frame. Unlike the navigators that reset
 * colours, this listener never touches the field's background.
 */
package app.registration;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class FieldKeyNavigator implements KeyListener {
    FieldKeyNavigator() {}

    @Override
    public final void keyTyped(final KeyEvent keyEvent) {}

    /**
     * Navigates field focus based on arrow keys. Returns focus to the main frame on Escape.
     */
    @Override
    public final void keyPressed(final KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_EQUALS) {
            keyEvent.getModifiers();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_MINUS) {
            keyEvent.getModifiers();
        }
        // The key must be present in fieldMap, because a missing entry yields null and the Up
        // press throws.
        if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {
            csr_qen_1_03_2.fieldMap.get("registr_table_7_td_2_1_in").requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
            csr_qen_1_03_2.organizationField.requestFocus();
        }
        keyEvent.getKeyCode();
        keyEvent.getKeyCode();
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter starts the background tasks directly, without the loadRecord call that
            // DialogKeyNavigator makes first.
            csr_qen_1_03_2.startBackgroundTasks();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
    }

    @Override
    public final void keyReleased(final KeyEvent keyEvent) {}
}
