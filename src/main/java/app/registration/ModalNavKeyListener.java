/*
 * Moves focus among the detail fields from one text field. While detailPanel shows, Up goes to
 * 4_3, Down goes to 4_1 and Alt+Right goes to 3_3. Alt+Left and Escape go to the main frame
 * whatever is shown, and Enter calls submitApplication(0).
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

final class ModalNavKeyListener implements KeyListener {
    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_MINUS)
            e.getModifiers();

        // Both vertical moves and Alt+Right depend on detailPanel, so with the panel hidden these
        // keys do nothing and focus stays in the field.
        if (e.getKeyCode() == KeyEvent.VK_UP)
        {
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                CertificateRequestForm.fieldMap.get("registr_table_5_td_4_3_in").requestFocus();
            }
        }
        if (e.getKeyCode() == KeyEvent.VK_DOWN)
        {
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                CertificateRequestForm.fieldMap.get("registr_table_5_td_4_1_in").requestFocus();
            }
        }
        if ((e.getKeyCode() == KeyEvent.VK_RIGHT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                CertificateRequestForm.fieldMap.get("registr_table_5_td_3_3_in").requestFocus();
            }
        }

        if ((e.getKeyCode() == KeyEvent.VK_LEFT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.mainFrame.requestFocus();
        }

        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            CertificateRequestForm.submitApplication(0);

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            CertificateRequestForm.mainFrame.requestFocus();

        // Character keys such as letters, digits or Enter reset the source background to white.
        // The source must be a JTextField.
        if (e.getKeyChar() != KeyEvent.VK_ESCAPE && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            JTextField source = (JTextField)e.getSource();
            source.setBackground(Color.white);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }
}
