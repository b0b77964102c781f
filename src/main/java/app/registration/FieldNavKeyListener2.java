/*
 * Routes one text field's key presses to focus moves and submits on Enter. Up always goes to 5_3,
 * Down goes to 3_1 only while detailPanel shows, and Alt+Left goes to 2_1. Alt+Right and Escape
 * both go to the main frame.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

final class FieldNavKeyListener2 implements KeyListener {
    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_MINUS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_UP)
            CertificateRequestForm.fieldMap.get("registr_table_5_td_2_3_in").requestFocus();
        if (e.getKeyCode() == KeyEvent.VK_DOWN)
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                CertificateRequestForm.fieldMap.get("registr_table_5_td_3_1_in").requestFocus();
            }

        if ((e.getKeyCode() == KeyEvent.VK_RIGHT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.mainFrame.requestFocus();
        }

        if ((e.getKeyCode() == KeyEvent.VK_LEFT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_2_1_in").requestFocus();
        }

        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            CertificateRequestForm.submitApplication(0);

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            CertificateRequestForm.mainFrame.requestFocus();

        // Any key with a real character, Enter included, turns the source white, while arrows give
        // CHAR_UNDEFINED and skip this step. The source must be a JTextField or the cast fails.
        if (e.getKeyChar() != KeyEvent.VK_ESCAPE && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            JTextField source = (JTextField)e.getSource();
            source.setBackground(Color.white);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }
}
