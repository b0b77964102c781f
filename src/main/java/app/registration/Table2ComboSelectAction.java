package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles a pick in the td_2_3 branch combo. A pick fills the table-5 fields from the branch
 * arrays; index 0 falls back to the head-office entry at csr_qen_1_03_2.selectedIndex.
 */
final class Table2ComboSelectAction implements ActionListener
{
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // This local index belongs to the branch combo. It is separate from the static
        // csr_qen_1_03_2.selectedIndex, which indexes headOfficeNames, addresses, itemUnits, districts
        // and itemCodes below.
        final int selectedIndex = csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").getSelectedIndex();
        csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").getSelectedItem();
        csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").requestFocus();
        // On index 0 or -1, nothing changes when headOfficeNames is null. Head-office values fill the
        // fields when selectedIndex is inside headOfficeNames; otherwise all six fields are cleared.
        // Only headOfficeNames is bounds-checked, so the other head arrays must be at least as long.
        // The popup is closed on every path.
        if (selectedIndex > 0) {
            // Same eight-part, separator-joined layout that FilialSelectAction writes into
            // filialValue. Keep both in step.
            csr_qen_1_03_2.filialValue = csr_qen_1_03_2.branchNames[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchNotes[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchCodes[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchAddresses[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.defaultPostCodes[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchCities[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchDistricts[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.extraInfo[selectedIndex];
            // Index 1 writes the branch name alone. Higher indices prefix the head id and "/", for
            // example "A12/North". Unlike FilialSelectAction, this writes the branch code into
            // td_2_3 and leaves td_4_3 alone.
            if (selectedIndex == 1) {
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setText(csr_qen_1_03_2.branchNames[selectedIndex]);
            }
            else {
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setText(csr_qen_1_03_2.headOfficeNames[csr_qen_1_03_2.selectedIndex] + "/" + csr_qen_1_03_2.branchNames[selectedIndex]);
            }
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setText(csr_qen_1_03_2.branchAddresses[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setText(csr_qen_1_03_2.extraInfo[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_3_in").setText(csr_qen_1_03_2.branchCodes[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_3_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setText(csr_qen_1_03_2.branchDistricts[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setCaretPosition(0);
        }
        else if (csr_qen_1_03_2.headOfficeNames != null) {
            // no branch chosen: fall back to the selected head office, if any
            if (csr_qen_1_03_2.selectedIndex < csr_qen_1_03_2.headOfficeNames.length) {
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setText(csr_qen_1_03_2.headOfficeNames[csr_qen_1_03_2.selectedIndex]);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setText(csr_qen_1_03_2.addresses[csr_qen_1_03_2.selectedIndex]);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setText("");
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setText(csr_qen_1_03_2.itemUnits[csr_qen_1_03_2.selectedIndex]);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setText(csr_qen_1_03_2.districts[csr_qen_1_03_2.selectedIndex]);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_3_in").setText(csr_qen_1_03_2.itemCodes[csr_qen_1_03_2.selectedIndex]);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_3_in").setCaretPosition(0);
            }
            else {
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setText("");
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setText("");
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setText("");
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setText("");
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setText("");
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setCaretPosition(0);
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_3_in").setText("");
                csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_3_in").setCaretPosition(0);
            }
        }
        // Hides and drops the shared popup after every selection, so later handlers find null and
        // skip it.
        if (csr_qen_1_03_2.comboPopup != null) {
            csr_qen_1_03_2.comboPopup.setVisible(false);
            csr_qen_1_03_2.comboPopup = null;
        }
    }
}
