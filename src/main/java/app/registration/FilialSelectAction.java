package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles a pick in the filiallar combo. It builds filialValue and fills the table-5 fields from
 * the branch arrays at the chosen index.
 */
final class FilialSelectAction implements ActionListener
{
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Index 0 and -1 (nothing selected) both take the clearing branch. The branch arrays must
        // cover every combo index.
        final int selectedIndex = csr_qen_1_03_2.comboMap.get("registr_table_5_td_6_1_filiallar_combo").getSelectedIndex();
        csr_qen_1_03_2.comboMap.get("registr_table_5_td_6_1_filiallar_combo").getSelectedItem();
        // Both paths keep only the text before the first "/" in td_2_1. For example, "A12/Old"
        // becomes "A12/New" when "New" is picked, and becomes "A12" on index 0. Text with no "/"
        // is kept whole.
        if (selectedIndex > 0) {
            // Same eight-part, separator-joined layout that Table2ComboSelectAction writes into
            // filialValue. The two must stay in step for whoever splits it.
            csr_qen_1_03_2.filialValue = csr_qen_1_03_2.branchNames[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchNotes[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchCodes[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchAddresses[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.defaultPostCodes[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchCities[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.branchDistricts[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.extraInfo[selectedIndex];
            // keep the part before "/" and append the selected branch
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setText(csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").getText().split("/")[0] + "/" + csr_qen_1_03_2.branchNames[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setText(csr_qen_1_03_2.branchAddresses[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setText(csr_qen_1_03_2.extraInfo[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").setText(csr_qen_1_03_2.branchCities[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setText(csr_qen_1_03_2.branchDistricts[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setCaretPosition(0);
        }
        else {
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setText(csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").getText().split("/")[0]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setCaretPosition(0);
        }
        // Hides and drops the shared popup after every selection, so later handlers find null and
        // skip it.
        if (csr_qen_1_03_2.comboPopup != null) {
            csr_qen_1_03_2.comboPopup.setVisible(false);
            csr_qen_1_03_2.comboPopup = null;
        }
    }
}
