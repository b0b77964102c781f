/*
 * Styles text areas by focus. An editable area gets redBorder and a white background while
 * focused, and any area returns to fieldBorder on #EFF5FD when focus leaves.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.fieldBorder;
import static csr_qen_1_03.csr_qen_1_03_2.redBorder;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

final class TextAreaFocusHandler implements FocusListener {
    @Override
    final public void focusGained(FocusEvent e) {
        JTextArea textArea = (JTextArea) e.getSource();
        // A read-only area gets the same border and background as when unfocused, so focus does
        // not visibly mark it.
        if (textArea.isEditable()) {
            textArea.setBorder(redBorder);
            textArea.setBackground(Color.white);
        } else {
            textArea.setBorder(fieldBorder);
            textArea.setBackground(Color.decode("#EFF5FD"));
        }
    }

    @Override
    final public void focusLost(FocusEvent e) {
        JTextArea textArea = (JTextArea) e.getSource();
        textArea.setBorder(fieldBorder);
        textArea.setBackground(Color.decode("#EFF5FD"));
    }
}
