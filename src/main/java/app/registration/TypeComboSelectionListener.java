/*
 * Handles a selection in the combo stored under "registr_table_6_td_2_1_combo". A real choice
 * stores typeValue, selectedTypeId and selectedLabel from optionIds and levelNames and calls
 * loadCategories. Index 0 or -1 sets them to 0 or "none" and calls hideAllControls. An open
 * comboPopup is then closed.
 */
package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TypeComboSelectionListener implements ActionListener {

	public final void actionPerformed(ActionEvent e) {
		int ind= csr_qen_1_03_2.comboMap.get("registr_table_6_td_2_1_combo").getSelectedIndex();
		if (ind > 0) {
			csr_qen_1_03_2.typeValue = (new StringBuilder(String.valueOf(csr_qen_1_03_2.optionIds[ind]))).append(csr_qen_1_03_2.fieldSeparator).append(csr_qen_1_03_2.levelNames[ind]).toString();
			csr_qen_1_03_2.selectedTypeId = csr_qen_1_03_2.optionIds[ind];
			csr_qen_1_03_2.selectedLabel = csr_qen_1_03_2.levelNames[ind];
			// typeCode's leading text is parsed with no isNumeric check, so a value that is not
			// numeric throws NumberFormatException before loadCategories runs.
			csr_qen_1_03_2.loadCategories(csr_qen_1_03_2.selectedTypeId, Integer.parseInt(csr_qen_1_03_2.typeCode.split(csr_qen_1_03_2.fieldSeparator)[0]));
		} else {
			csr_qen_1_03_2.typeValue = (new StringBuilder("0")).append(csr_qen_1_03_2.fieldSeparator).append("none").toString();
			csr_qen_1_03_2.selectedTypeId = 0L;
			csr_qen_1_03_2.selectedLabel = "none";
			csr_qen_1_03_2.hideAllControls();
		}
		if (csr_qen_1_03_2.comboPopup != null) {
			csr_qen_1_03_2.comboPopup.setVisible(false);
			csr_qen_1_03_2.comboPopup= null;
		}
	}
}
