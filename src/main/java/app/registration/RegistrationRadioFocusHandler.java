/*
 * Focus on one of the table's radio buttons selects it, bolds its label and records the choice in
 * the shared radioState: 1, 2 or 4. Losing focus restores the label font and deselects the button.
 * While radioState is 3, both methods do nothing.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.boldFont2;
import static csr_qen_1_03.csr_qen_1_03_2.fieldMap;
import static csr_qen_1_03.csr_qen_1_03_2.labelFont;
import static csr_qen_1_03.csr_qen_1_03_2.labelMap;
import static csr_qen_1_03.csr_qen_1_03_2.radioButtonsByKey;
import static csr_qen_1_03.csr_qen_1_03_2.radioState;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JRadioButton;

/**
 * Handles the three radio buttons of registration table 10 through the shared label, field and
 * button maps. Each looked-up key must be present, since the result is used directly.
 */
final class RegistrationRadioFocusHandler implements FocusListener {
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        // radioState 3 switches this listener off. Neither method here sets 3 or moves away from
        // it, so the switch is controlled elsewhere.
        if (radioState != 3) {
            JRadioButton radioButton = (JRadioButton)focusEvent.getSource();
            String radioName;
            // td_3_1 is the only choice that makes the td_4_1 and td_5_1 labels and inputs
            // visible, and it records radioState 4.
            if ((radioName = radioButton.getName()).equals("registr_table_10_td_3_1_rd")) {
                radioButtonsByKey.get("registr_table_10_td_3_1_rd").requestFocus();
                radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(true);
                labelMap.get("registr_table_10_td_3_1_a").setFont(boldFont2);
                labelMap.get("registr_table_10_td_4_1_a").setVisible(true);
                labelMap.get("registr_table_10_td_5_1_a").setVisible(true);
                fieldMap.get("registr_table_10_td_4_1_in").setVisible(true);
                fieldMap.get("registr_table_10_td_5_1_in").setVisible(true);
                radioState = 4;
            } else if (radioName.equals("registr_table_10_td_2_1_rd")) {
                radioButtonsByKey.get("registr_table_10_td_2_1_rd").requestFocus();
                radioButtonsByKey.get("registr_table_10_td_2_1_rd").setSelected(true);
                labelMap.get("registr_table_10_td_2_1_a").setFont(boldFont2);
                fieldMap.get("registr_table_10_td_5_1_in").setVisible(false);
                labelMap.get("registr_table_10_td_5_1_a").setVisible(false);
                fieldMap.get("registr_table_10_td_4_1_in").setVisible(false);
                labelMap.get("registr_table_10_td_4_1_a").setVisible(false);
                radioState = 2;
            } else if (radioName.equals("registr_table_10_td_1_1_rd")) {
                radioButtonsByKey.get("registr_table_10_td_1_1_rd").setSelected(true);
                radioButtonsByKey.get("registr_table_10_td_1_1_rd").requestFocus();
                labelMap.get("registr_table_10_td_1_1_a").setFont(boldFont2);
                fieldMap.get("registr_table_10_td_5_1_in").setVisible(false);
                labelMap.get("registr_table_10_td_5_1_a").setVisible(false);
                fieldMap.get("registr_table_10_td_4_1_in").setVisible(false);
                labelMap.get("registr_table_10_td_4_1_a").setVisible(false);
                radioState = 1;
            }
        }
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        // Losing focus undoes only the selection and the bold label. Visibility set in focusGained
        // stays until another button gains focus.
        if (radioState != 3) {
            JRadioButton radioButton = (JRadioButton)focusEvent.getSource();
            String radioButtonName;
            if ((radioButtonName = radioButton.getName()).equals("registr_table_10_td_3_1_rd")) {
                labelMap.get("registr_table_10_td_3_1_a").setFont(labelFont);
                radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(false);
            } else if (radioButtonName.equals("registr_table_10_td_2_1_rd")) {
                labelMap.get("registr_table_10_td_2_1_a").setFont(labelFont);
                radioButtonsByKey.get("registr_table_10_td_2_1_rd").setSelected(false);
            } else if (radioButtonName.equals("registr_table_10_td_1_1_rd")) {
                labelMap.get("registr_table_10_td_1_1_a").setFont(labelFont);
                radioButtonsByKey.get("registr_table_10_td_1_1_rd").setSelected(false);
            }
        }
    }
}
