/*
 * Handles key presses for one field that completes registration. Enter shows dragIcon on
 * bayStatusLabel and calls submitRegistration, and Escape shows searchIcon and hands focus to the
 * main frame. Up goes to the 6_4 password field, while Down and Alt+Right reach their targets only
 * when detailPanel and the target are both visible.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JTextField;

final class SubmitKeyListener implements KeyListener {
    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_MINUS)
            e.getModifiers();

        // Up has no visibility check, unlike the Down and Alt+Right branches.
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_4_1_in").requestFocus();
        }

        if (e.getKeyCode() == KeyEvent.VK_DOWN)
        {
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                if (CertificateRequestForm.fieldMap.get("registr_table_5_td_2_1_in").isVisible()) {
                    CertificateRequestForm.fieldMap.get("registr_table_5_td_2_1_in").requestFocus();
                }
            }
        }
        if ((e.getKeyCode() == KeyEvent.VK_RIGHT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                if (CertificateRequestForm.fieldMap.get("registr_table_5_td_2_3_in").isVisible()) {
                    CertificateRequestForm.fieldMap.get("registr_table_5_td_2_3_in").requestFocus();
                }
            }
        }
        if ((e.getKeyCode() == KeyEvent.VK_LEFT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.mainFrame.requestFocus();
        }

        if (e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            // The icon is set before submitRegistration runs, so bayStatusLabel already shows
            // dragIcon during the call. The icon stays changed even if submission throws.
            CertificateRequestForm.bayStatusLabel.setIcon(new ImageIcon(CertificateRequestForm.dragIcon));
            CertificateRequestForm.submitRegistration();
        }

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
        {
            CertificateRequestForm.bayStatusLabel.setIcon(new ImageIcon(CertificateRequestForm.searchIcon));
            CertificateRequestForm.mainFrame.requestFocus();
        }

        // Enter's newline char passes this test too, so submitting also turns the source white.
        // The source must be a JTextField.
        if (e.getKeyChar() != KeyEvent.VK_ESCAPE && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            JTextField source = (JTextField)e.getSource();
            source.setBackground(Color.white);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }
}
