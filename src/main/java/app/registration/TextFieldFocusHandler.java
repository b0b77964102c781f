/*
 * Gives text fields redBorder while focused and fieldBorder afterwards, and ties two named fields
 * to shared state. Focus on one resets cryptoLib to 0, and focus leaving the other calls
 * loadRecord(null, 0).
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.cryptoLib;
import static csr_qen_1_03.csr_qen_1_03_2.fieldBorder;
import static csr_qen_1_03.csr_qen_1_03_2.loadRecord;
import static csr_qen_1_03.csr_qen_1_03_2.redBorder;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

final class TextFieldFocusHandler implements FocusListener {
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        JTextField textField = (JTextField)focusEvent.getSource();
        textField.setBorder(redBorder);
        textField.getText();
        textField.getBackground();
        // Every field that uses this listener needs a name, since getName() is dereferenced; an
        // unnamed field throws NullPointerException here and in focusLost.
        if (textField.getName().equals("registr_table_5_td_4_3_in")) {
            cryptoLib = 0;
        }
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        JTextField textField = (JTextField)focusEvent.getSource();
        textField.setBorder(fieldBorder);
        // The load runs on every focus loss of this field, whether or not its text changed.
        if (textField.getName().equals("registr_table_7_td_2_1_in")) {
            loadRecord(null, 0);
        }
    }
}
