package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selection listener for the registr_table_6_td_4_32 combo.
 * Stores the selected code/name pair, loads the dependent combo and shows its fields;
 * with no selection it resets the value and hides the dependent fields.
 */
final class ComboSelectionListener4_32 implements ActionListener {

    @Override
    public final void actionPerformed(ActionEvent e) {
        int selIdx = csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_32_combo").getSelectedIndex();
        csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_32_combo").getSelectedItem();
        // Index 0 counts as no selection, as does -1 when nothing is selected.
        if (selIdx > 0) {
            csr_qen_1_03_2.categoryPath = csr_qen_1_03_2.ownerCodes[selIdx] + csr_qen_1_03_2.fieldSeparator
                    + csr_qen_1_03_2.categoryNames[selIdx];
            // String.split treats fieldSeparator as a regular expression. The first field of
            // typeCode must parse as an int, or parseInt throws.
            csr_qen_1_03_2.loadSubtypeCombo(csr_qen_1_03_2.ownerCodes[selIdx],
                    Integer.parseInt(csr_qen_1_03_2.typeCode.split(csr_qen_1_03_2.fieldSeparator)[0]));
            csr_qen_1_03_2.headerLabel2.setVisible(true);
            csr_qen_1_03_2.regionCombo.setVisible(true);
        } else {
            // The placeholder keeps the code-first layout, so splitting categoryPath later yields
            // 0.
            csr_qen_1_03_2.categoryPath = "0" + csr_qen_1_03_2.fieldSeparator + "none";
            csr_qen_1_03_2.loadSubtypeCombo(0, 0);
            csr_qen_1_03_2.hideAllFields();
        }
        // Hide the shared popup and clear it, so later handlers see none open.
        if (csr_qen_1_03_2.comboPopup != null) {
            csr_qen_1_03_2.comboPopup.setVisible(false);
            csr_qen_1_03_2.comboPopup = null;
        }
    }
}
