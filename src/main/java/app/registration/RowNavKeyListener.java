/*
 * Maps one text field's keys to fixed focus targets without checking visibility. Up goes to 3_3,
 * Down to 5_1 and Alt+Left to 4_1, while Alt+Right and Escape go to the main frame and Enter calls
 * submitApplication(0).
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

final class RowNavKeyListener implements KeyListener {
    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_MINUS)
            e.getModifiers();

        // Neither vertical target is checked for visibility, so when one is hidden the request is
        // not granted and focus does not move there.
        if (e.getKeyCode() == KeyEvent.VK_UP)
            CertificateRequestForm.fieldMap.get("registr_table_5_td_3_3_in").requestFocus();
        if (e.getKeyCode() == KeyEvent.VK_DOWN)
            CertificateRequestForm.fieldMap.get("registr_table_5_td_5_1_in").requestFocus();

        if ((e.getKeyCode() == KeyEvent.VK_RIGHT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.mainFrame.requestFocus();
        }

        if ((e.getKeyCode() == KeyEvent.VK_LEFT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_4_1_in").requestFocus();
        }

        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            CertificateRequestForm.submitApplication(0);

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            CertificateRequestForm.mainFrame.requestFocus();

        // Enter's newline and other character keys whiten the source, while arrows with
        // CHAR_UNDEFINED do not. The cast requires a JTextField.
        if (e.getKeyChar() != KeyEvent.VK_ESCAPE && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            JTextField source = (JTextField)e.getSource();
            source.setBackground(Color.white);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }
}
