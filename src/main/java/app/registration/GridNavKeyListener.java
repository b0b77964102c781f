/*
 * Moves focus from one text field through fixed chains of fallbacks, checking visibility so that
 * requests go to shown components, and submits with submitApplication(0) on Enter. Unlike the
 * other navigation listeners here, plain Left and Right also move focus, so those arrows never
 * move the caret inside this field. Left always sends focus to the main frame.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

final class GridNavKeyListener implements KeyListener {
    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_MINUS)
            e.getModifiers();

        // Up tries the 5_1 field while detailPanel shows, then the 6_4 password field if it is
        // visible, and otherwise the main frame. Each press therefore always issues one focus
        // request.
        if (e.getKeyCode() == KeyEvent.VK_UP)
            if (CertificateRequestForm.detailPanel.isVisible() == true)
            {
                CertificateRequestForm.fieldMap.get("registr_table_5_td_5_1_in").requestFocus();
            }
            else if (CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_4_1_in").isVisible())
            {
                CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_4_1_in").requestFocus();
            }
            else
                CertificateRequestForm.mainFrame.requestFocus();

        // Down and Right share one chain: the 4_6 field if it is visible, else the 6_5 area only
        // when it is both visible and editable, else the main frame. For example, with 4_6 hidden
        // and the area read-only, focus goes to the main frame.
        if (e.getKeyCode() == KeyEvent.VK_DOWN)
            if (CertificateRequestForm.fieldMap.get("registr_table_4_td_6_1_in").isVisible())
            {
                CertificateRequestForm.fieldMap.get("registr_table_4_td_6_1_in").requestFocus();
            }
            else if (CertificateRequestForm.textAreaMap.get("registr_table_6_td_5_1_area").isVisible() && CertificateRequestForm.textAreaMap.get("registr_table_6_td_5_1_area").isEditable())
            {
                CertificateRequestForm.textAreaMap.get("registr_table_6_td_5_1_area").requestFocus();
            }
            else
                CertificateRequestForm.mainFrame.requestFocus();

        if (e.getKeyCode() == KeyEvent.VK_LEFT)
            CertificateRequestForm.mainFrame.requestFocus();

        if (e.getKeyCode() == KeyEvent.VK_RIGHT)
            if (CertificateRequestForm.fieldMap.get("registr_table_4_td_6_1_in").isVisible())
            {
                CertificateRequestForm.fieldMap.get("registr_table_4_td_6_1_in").requestFocus();
            }
            else if (CertificateRequestForm.textAreaMap.get("registr_table_6_td_5_1_area").isVisible() && CertificateRequestForm.textAreaMap.get("registr_table_6_td_5_1_area").isEditable())
            {
                CertificateRequestForm.textAreaMap.get("registr_table_6_td_5_1_area").requestFocus();
            }
            else
                CertificateRequestForm.mainFrame.requestFocus();

        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            CertificateRequestForm.submitApplication(0);

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            CertificateRequestForm.mainFrame.requestFocus();

        // Printable keys, Enter among them, reset the source's background to white; the cast
        // requires a JTextField source.
        if (e.getKeyChar() != KeyEvent.VK_ESCAPE && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            JTextField source = (JTextField)e.getSource();
            source.setBackground(Color.white);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }
}
