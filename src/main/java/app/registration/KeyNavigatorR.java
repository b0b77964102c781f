/*
 * Key listener for a text field: Up and Down move focus, Enter calls startBackgroundTasks, Escape
 * gives focus to the main frame, and a key that types a character resets the field's background to
 * white.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Up moves focus to the organization field; Down and Escape return focus to the main frame.
 */
final class KeyNavigatorR implements KeyListener {
    KeyNavigatorR() {}

    @Override
    public final void keyTyped(final KeyEvent keyEvent) {
    }

    @Override
    public final void keyPressed(final KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_EQUALS) {
            keyEvent.getModifiers();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_MINUS) {
            keyEvent.getModifiers();
        }
        // Up has no modifier or visibility check, so it focuses organizationField on every Up
        // press.
        if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {
            csr_qen_1_03_2.organizationField.requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        keyEvent.getKeyCode();
        keyEvent.getKeyCode();
        // Enter calls neither submitApplication nor loadRecord. It also carries a character, so
        // the same press resets the background below.
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            csr_qen_1_03_2.startBackgroundTasks();
        }
        // Escape's key char is 27, equal to VK_ESCAPE, and arrow keys report CHAR_UNDEFINED, so
        // neither clears the colour. The source must be a JTextField or the cast throws.
        if (keyEvent.getKeyChar() != KeyEvent.VK_ESCAPE && keyEvent.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            ((JTextField) keyEvent.getSource()).setBackground(Color.white);
        }
    }

    @Override
    public final void keyReleased(final KeyEvent keyEvent) {
    }
}
