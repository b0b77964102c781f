package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selection listener for the registr_table_6_td_4_33 combo.
 * Stores the selected code/name pair, loads the dependent combo and shows its fields;
 * with no selection it resets the value and hides the dependent fields.
 */
final class ComboSelectionListener4_33 implements ActionListener {

    @Override
    public final void actionPerformed(ActionEvent e) {
        int selIdx = csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_33_combo").getSelectedIndex();
        csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_33_combo").getSelectedItem();
        // Index 0 counts as no selection, as does -1 when nothing is selected.
        if (selIdx > 0) {
            csr_qen_1_03_2.subtypeValue = csr_qen_1_03_2.subtypeCodes[selIdx] + csr_qen_1_03_2.fieldSeparator
                    + csr_qen_1_03_2.districtNames[selIdx];
            // The owner code is parsed back from categoryPath in the form the 4_32 listener writes
            // it. Its "0" placeholder passes 0 here. The separator acts as a regular expression.
            csr_qen_1_03_2.loadServiceCombo(csr_qen_1_03_2.subtypeCodes[selIdx],
                    Integer.parseInt(csr_qen_1_03_2.categoryPath.split(csr_qen_1_03_2.fieldSeparator)[0]),
                    Integer.parseInt(csr_qen_1_03_2.typeCode.split(csr_qen_1_03_2.fieldSeparator)[0]));
            csr_qen_1_03_2.captionLabelB.setVisible(true);
            csr_qen_1_03_2.serviceCombo.setVisible(true);
        } else {
            // Same code-first placeholder, so later parses of this path give 0.
            csr_qen_1_03_2.subtypeValue = "0" + csr_qen_1_03_2.fieldSeparator + "none";
            csr_qen_1_03_2.loadServiceCombo(0, 0, 0);
            csr_qen_1_03_2.hideFromTypeRow();
        }
        // Hide the shared popup and clear it, so later handlers see none open.
        if (csr_qen_1_03_2.comboPopup != null) {
            csr_qen_1_03_2.comboPopup.setVisible(false);
            csr_qen_1_03_2.comboPopup = null;
        }
    }
}
