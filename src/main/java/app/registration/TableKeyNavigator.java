package app.registration;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Key listener for a table text field. Each focus target is looked up in fieldMap, so every key
 * used here must be in fieldMap or that key press fails.
 */
final class TableKeyNavigator implements KeyListener {
    TableKeyNavigator() {}

    @Override
    public final void keyTyped(final KeyEvent keyEvent) {}

    /**
     * Moves focus on arrow keys, submits on Enter, returns focus to the main frame on Escape
     * and resets the background colour of the source field.
     */
    @Override
    public final void keyPressed(final KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_EQUALS) {
            keyEvent.getModifiers();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_MINUS) {
            keyEvent.getModifiers();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
            csr_qen_1_03_2.fieldMap.get("registr_table_6_td_2_11_in").requestFocus();
        }
        // Right and Left act only with Alt held; plain Right and Left presses change no focus.
        if (keyEvent.getKeyCode() == KeyEvent.VK_RIGHT && (keyEvent.getModifiers() & InputEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_LEFT && (keyEvent.getModifiers() & InputEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            csr_qen_1_03_2.submitApplication(0);
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        // Any key with a defined character other than Escape resets the highlight, Enter included.
        // Arrow and modifier keys carry CHAR_UNDEFINED and leave it.
        if (keyEvent.getKeyChar() != KeyEvent.VK_ESCAPE && keyEvent.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            ((JTextField) keyEvent.getSource()).setBackground(Color.white);
        }
    }

    @Override
    public final void keyReleased(final KeyEvent keyEvent) {}
}
