/*
 * Highlights a focused text field by setting the event source's border to redBorder, and restores
 * fieldBorder when focus leaves.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.fieldBorder;
import static csr_qen_1_03.csr_qen_1_03_2.maskFormatter;
import static csr_qen_1_03.csr_qen_1_03_2.redBorder;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

final class FormattedFieldFocusHandler implements FocusListener {
    @Override
    final public void focusGained(FocusEvent e) {
        // The cast accepts any JTextField, including a JFormattedTextField; any other source
        // throws ClassCastException.
        JTextField formattedTextField = (JTextField) e.getSource();
        formattedTextField.setBorder(redBorder);
        formattedTextField = new JFormattedTextField(maskFormatter);
        formattedTextField.setBorder(redBorder);
        formattedTextField.getBackground();
    }

    @Override
    final public void focusLost(FocusEvent e) {
        // Losing focus sets the shared fieldBorder back on the same source component that received
        // redBorder in focusGained.
        JTextField formattedTextField = (JTextField) e.getSource();
        formattedTextField.setBorder(fieldBorder);
        formattedTextField = new JTextField();
    }
}
