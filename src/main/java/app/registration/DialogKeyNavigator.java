/*
 * Key listener for the dialog's text field. It calls loadRecord, startBackgroundTasks and focus
 * changes on csr_qen_1_03_2, and it resets the field's background to white when a key types a
 * character.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Up calls loadRecord(null, 0) and returns focus to the main frame, Down moves to the
 * table field of the visible section, Enter calls loadRecord(null, 0) and starts the
 * background tasks, Escape returns focus to the main frame.
 */
final class DialogKeyNavigator implements KeyListener {
    DialogKeyNavigator() {}

    @Override
    public final void keyTyped(final KeyEvent keyEvent) {
    }

    @Override
    public final void keyPressed(final KeyEvent keyEvent) {
        // The method goes on after Escape, but no other branch matches it, and its key char equals
        // VK_ESCAPE, so the background is left as it is.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_EQUALS) {
            keyEvent.getModifiers();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_MINUS) {
            keyEvent.getModifiers();
        }
        // On Up, loadRecord runs while this field still has focus, and focus moves only
        // afterwards.
        if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {
            csr_qen_1_03_2.loadRecord(null, 0);
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
            // emailField2 is tested before inputField, so when both are visible
            // registr_table_7_td_2_11_in gets focus. When neither is visible, focus stays put but
            // loadRecord still runs.
            if (csr_qen_1_03_2.emailField2.isVisible()) {
                csr_qen_1_03_2.fieldMap.get("registr_table_7_td_2_11_in").requestFocus();
            } else if (csr_qen_1_03_2.inputField.isVisible()) {
                csr_qen_1_03_2.fieldMap.get("registr_table_1_td_2_11_in").requestFocus();
            }
            // On Down, loadRecord runs after the focus request, the reverse of the order used for
            // Up.
            csr_qen_1_03_2.loadRecord(null, 0);
        }
        keyEvent.getKeyCode();
        keyEvent.getKeyCode();
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            // loadRecord returns before startBackgroundTasks is called. Enter also has a key char,
            // so the background reset below runs as well.
            csr_qen_1_03_2.loadRecord(null, 0);
            csr_qen_1_03_2.startBackgroundTasks();
        }
        if (keyEvent.getKeyChar() != KeyEvent.VK_ESCAPE && keyEvent.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            ((JTextField) keyEvent.getSource()).setBackground(Color.white);
        }
    }

    @Override
    public final void keyReleased(final KeyEvent keyEvent) {
    }
}
