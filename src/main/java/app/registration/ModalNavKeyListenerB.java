/*
 * Handles key presses for one form text field. While detailPanel shows, Up goes to 2_1, Alt+Right
 * goes to 3_1, and Down goes to 5_3 or its fallback. Alt+Left and Escape go to the main frame,
 * Enter calls submitApplication(0), and keys that type a character reset the field's background to
 * white.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

final class ModalNavKeyListenerB implements KeyListener {
    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_MINUS)
            e.getModifiers();

        // With detailPanel hidden, Up does nothing, and so do Down and Alt+Right.
        if (e.getKeyCode() == KeyEvent.VK_UP)
        {
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                CertificateRequestForm.fieldMap.get("registr_table_5_td_2_1_in").requestFocus();
            }
        }
        if (e.getKeyCode() == KeyEvent.VK_DOWN)
        {
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                // Down prefers 5_3 but falls back to 2_3 when 5_3 is hidden, since a hidden
                // component cannot be granted focus. For example, with the panel shown and 5_3
                // hidden, Down lands on 2_3.
                if (CertificateRequestForm.fieldMap.get("registr_table_5_td_5_3_in").isVisible())
                {
                    CertificateRequestForm.fieldMap.get("registr_table_5_td_5_3_in").requestFocus();
                }
                else
                {
                    CertificateRequestForm.fieldMap.get("registr_table_5_td_2_3_in").requestFocus();
                }
            }
        }
        if ((e.getKeyCode() == KeyEvent.VK_RIGHT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                CertificateRequestForm.fieldMap.get("registr_table_5_td_3_1_in").requestFocus();
            }
        }

        if ((e.getKeyCode() == KeyEvent.VK_LEFT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.mainFrame.requestFocus();
        }

        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            CertificateRequestForm.submitApplication(0);

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            CertificateRequestForm.mainFrame.requestFocus();

        if (e.getKeyChar() != KeyEvent.VK_ESCAPE && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            // The cast assumes a JTextField source; any other component type would throw
            // ClassCastException here.
            JTextField source = (JTextField)e.getSource();
            source.setBackground(Color.white);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }
}
