/*
 * Key handler for a text field in the same form. Up returns focus to the td_3_1 button; Down keeps
 * td_3_1 selected and focuses the td_5_1 field. Enter saves and Escape focuses the main frame.
 * Plain Left and Right are left to the field's caret, and only with Alt do they move focus to the
 * main frame.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

final class TextFieldKeyListener2
        implements KeyListener {
    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS &&
                (e.getModifiers() & KeyEvent.SHIFT_MASK) != 0) {
        }
        if (e.getKeyCode() == KeyEvent.VK_MINUS) {
            e.getModifiers();
        }
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").requestFocus();
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(true);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.boldFont2);
        }
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(true);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.boldFont2);
            csr_qen_1_03_2.fieldMap.get("registr_table_10_td_5_1_in").requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_RIGHT &&
                (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_LEFT &&
                (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            csr_qen_1_03_2.saveNetworkConfig();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            csr_qen_1_03_2.mainFrame.requestFocus();
        }
        // VK_ESCAPE equals the escape character 27, so this check compares characters. Typing a or
        // pressing Enter turns the field white, while Escape and the arrows (whose char is
        // CHAR_UNDEFINED) leave its color. The source must be a JTextField, or the cast throws.
        if (e.getKeyChar() != KeyEvent.VK_ESCAPE && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            JTextField fld = (JTextField) e.getSource();
            fld.setBackground(Color.white);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }

}
