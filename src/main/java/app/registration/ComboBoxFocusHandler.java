/*
 * Highlights the focused combo box with redBorder and puts fieldBorder back when focus leaves. The
 * background is set to white in both cases, so only the border changes.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.fieldBorder;
import static csr_qen_1_03.csr_qen_1_03_2.redBorder;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComboBox;

final class ComboBoxFocusHandler implements FocusListener {
    @Override
    final public void focusGained(FocusEvent e) {
        // The listener must be attached only to JComboBox components, or this cast throws
        // ClassCastException.
        JComboBox comboBox = (JComboBox) e.getSource();
        comboBox.setBorder(redBorder);
        comboBox.setBackground(Color.white);
    }

    @Override
    final public void focusLost(FocusEvent e) {
        JComboBox comboBox = (JComboBox) e.getSource();
        comboBox.setBorder(fieldBorder);
        comboBox.setBackground(Color.white);
    }
}
