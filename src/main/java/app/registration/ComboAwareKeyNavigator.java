/*
 * Key listener for a detail-section text field. Up, Down and Alt+Right move focus to other
 * fieldMap fields, Enter calls submitApplication(0), and Escape and Alt+Left give focus to the
 * main frame. Every key is tested in its own if, so one event passes through all the checks, and a
 * key that types a character also resets the field's background to white.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

final class ComboAwareKeyNavigator implements KeyListener {
    ComboAwareKeyNavigator() {}

    @Override
    public final void keyTyped(final KeyEvent keyEvent) {}

    /**
     * Arrow navigation to other fields works only while detailPanel is visible;
     * Enter submits and Escape returns focus to the main frame.
     */
    @Override
    public final void keyPressed(final KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_EQUALS) {
            keyEvent.getModifiers();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_MINUS) {
            keyEvent.getModifiers();
        }
        // Up and Down move focus with any modifiers held, but Right needs Alt, so a plain Right
        // press is left to the text field.
        if (keyEvent.getKeyCode() == KeyEvent.VK_UP && csr_qen_1_03_2.detailPanel.isVisible()) {
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").requestFocus();
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN && csr_qen_1_03_2.detailPanel.isVisible()) {
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_3_in").requestFocus();
        }
        // The ALT_MASK bit in getModifiers means Alt is held, so for example Alt+Right focuses
        // registr_table_5_td_5_1_in while detailPanel is visible.
        if (keyEvent.getKeyCode() == KeyEvent.VK_RIGHT && (keyEvent.getModifiers() & InputEvent.ALT_MASK) != 0 && csr_qen_1_03_2.detailPanel.isVisible()) {
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").requestFocus();
        }
        // Alt+Left has no detailPanel check, so it gives focus to the main frame whether the panel
        // is shown or not.
        if (keyEvent.getKeyCode() == KeyEvent.VK_LEFT && (keyEvent.getModifiers() & InputEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        // The modifiers are not tested here, so Shift+Enter and Ctrl+Enter also call
        // submitApplication(0).
        if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            csr_qen_1_03_2.submitApplication(0);
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        // Escape's key char equals VK_ESCAPE (27) and arrow keys report CHAR_UNDEFINED, so neither
        // resets the colour, but Enter and Backspace do. The source must be a JTextField or the
        // cast throws.
        if (keyEvent.getKeyChar() != KeyEvent.VK_ESCAPE && keyEvent.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            ((JTextField) keyEvent.getSource()).setBackground(Color.white);
        }
    }

    @Override
    public final void keyReleased(final KeyEvent keyEvent) {}
}
