/*
 * Handles a selection in the combo stored under "registr_table_1_td_5_1_combo". A real choice
 * takes statusText and selectedMessageCode from messageCodes and errorMessages at that index,
 * calls setMode and closes any open comboPopup; otherwise the code becomes 0. While
 * languageChangeFlag is 0, it then clears the dependent labels and fields, deselects keyCombo,
 * removes statusLabel and rebuilds bankRecord.
 */
package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FirstComboSelectionListener implements ActionListener {

	public final void actionPerformed(ActionEvent e) {
		int ind= csr_qen_1_03_2.comboMap.get("registr_table_1_td_5_1_combo").getSelectedIndex();
		if (ind > 0) {
			// For example, ind 3 gives messageCodes[3], then fieldSeparator, then
			// errorMessages[3].
			csr_qen_1_03_2.statusText = (new StringBuilder(String.valueOf(csr_qen_1_03_2.messageCodes[ind]))).append(csr_qen_1_03_2.fieldSeparator).append(csr_qen_1_03_2.errorMessages[ind]).toString();
			csr_qen_1_03_2.selectedMessageCode = csr_qen_1_03_2.messageCodes[ind];
			csr_qen_1_03_2.setMode(csr_qen_1_03_2.selectedMessageCode);
			if (csr_qen_1_03_2.comboPopup != null) {
				csr_qen_1_03_2.comboPopup.setVisible(false);
				csr_qen_1_03_2.comboPopup= null;
			}
		} else {
			// Index 0, or -1 when nothing is selected, clears only the code; statusText keeps its
			// last value and no popup is closed.
			csr_qen_1_03_2.selectedMessageCode = 0;
		}
		// Runs whatever the selection was. While no language change is running, the dependent labels
		// and fields are blanked and the key combo is deselected, so no stale values remain.
		if (csr_qen_1_03_2.languageChangeFlag == 0) {
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_2_1_a_dt").setText("");
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_7_1_a_dt").setText("");
			csr_qen_1_03_2.organizationField.setText("");
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_8_1_a_dt").setText("");
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_9_1_a_dt").setText("");
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_3_1_a_dt").setText("");
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_4_1_a_dt").setText("");
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_5_1_a0_dt").setText("");
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_6_1_a0_dt").setText("");
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_5_3_a02_dt").setText("");
			csr_qen_1_03_2.labelMap.get("registr_table_2_td_6_3_a0_dt").setText("");
			csr_qen_1_03_2.fieldMap.get("registr_table_1_td_2_11_in").setText("");
			csr_qen_1_03_2.fieldMap.get("registr_table_7_td_2_11_in").setText("");
			csr_qen_1_03_2.fieldMap.get("registr_table_1_td_2_1_in").setText("");
			// Index -1 leaves keyCombo with no item selected.
			csr_qen_1_03_2.keyCombo.setSelectedIndex(-1);
			// Both must be non-null. statusLabel is nulled after removal, so a later event skips
			// this step.
			if (csr_qen_1_03_2.checkBoxPanel != null && csr_qen_1_03_2.statusLabel != null) {
				csr_qen_1_03_2.checkBoxPanel.remove(csr_qen_1_03_2.statusLabel);
				csr_qen_1_03_2.statusLabel= null;
			}
			// reset the record to its empty placeholder values
			csr_qen_1_03_2.bankRecord = (new StringBuilder("null")).append(csr_qen_1_03_2.fieldSeparator).append("null").append(csr_qen_1_03_2.fieldSeparator).append("null").append(csr_qen_1_03_2.fieldSeparator).append("null").append(csr_qen_1_03_2.fieldSeparator).append("null").append(csr_qen_1_03_2.fieldSeparator).append("null").append(csr_qen_1_03_2.fieldSeparator).append("null").append(csr_qen_1_03_2.fieldSeparator).append("null").append(csr_qen_1_03_2.fieldSeparator).append("0").append(csr_qen_1_03_2.fieldSeparator).append("null").append(csr_qen_1_03_2.fieldSeparator).append("null").toString();
		}
	}
}
