/*
 * Moves focus between the form's text fields in response to key presses on one field, reading
 * every target from the static maps and flags of CertificateRequestForm. The key tests are
 * separate ifs, so a press runs every branch that matches it. Plain Left and Right are left
 * unhandled, so they still move the caret.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.accessibility.Accessible;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Down opens the mode combo's popup when that combo is shown. Enter calls selectMatchingCountry
 * here instead of submitApplication.
 */
final class ComboNavKeyListener implements KeyListener {
    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_MINUS)
            e.getModifiers();

        // Up falls back to 4_1 when 5_3 is hidden, because a hidden component cannot be granted
        // focus.
        if (e.getKeyCode() == KeyEvent.VK_UP)
        {
            if (CertificateRequestForm.fieldMap.get("registr_table_5_td_5_3_in").isVisible())
            {
                CertificateRequestForm.fieldMap.get("registr_table_5_td_5_3_in").requestFocus();
            }
            else
            {
                CertificateRequestForm.fieldMap.get("registr_table_5_td_4_1_in").requestFocus();
            }
        }
        if (e.getKeyCode() == KeyEvent.VK_DOWN)
            if (CertificateRequestForm.modeComboBox.isVisible())
            {
                CertificateRequestForm.comboMap.get("registr_table_5_td_2_3_combo").showPopup();
                // Child 0 of the combo's accessible context must be a BasicComboPopup, as
                // Basic-derived look and feels provide; any other UI makes this cast throw
                // ClassCastException. The popup's list then highlights its selected entry in
                // yellow.
                Accessible child = CertificateRequestForm.comboMap.get("registr_table_5_td_2_3_combo").getAccessibleContext().getAccessibleChild(0);
                BasicComboPopup popup = (BasicComboPopup) child;
                JList list = popup.getList();
                list.setSelectionBackground(Color.YELLOW);
            }
            else
                CertificateRequestForm.fieldMap.get("registr_table_5_td_3_3_in").requestFocus();

        if ((e.getKeyCode() == KeyEvent.VK_RIGHT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.mainFrame.requestFocus();
        }
        if ((e.getKeyCode() == KeyEvent.VK_LEFT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_4_3_in").requestFocus();
        }

        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            CertificateRequestForm.selectMatchingCountry(1);

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            CertificateRequestForm.mainFrame.requestFocus();

        // Arrow keys give CHAR_UNDEFINED and Escape's char equals VK_ESCAPE, so only character
        // keys, Enter included, whiten the source. The source must be a JTextField.
        if (e.getKeyChar() != KeyEvent.VK_ESCAPE && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            JTextField source = (JTextField)e.getSource();
            source.setBackground(Color.white);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }
}
