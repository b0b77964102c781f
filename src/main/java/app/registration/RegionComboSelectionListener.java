/*
 * Handles a selection in the combo stored under "registr_table_6_td_4_32_combo". A real choice
 * builds categoryListValue from categoryIds and categoryNames, parses ids from typeValue,
 * categoryListValue and typeCode, and calls loadServiceTypes. Index 0 or -1 resets
 * categoryListValue and calls hideLowerControls. An open comboPopup is then hidden and cleared.
 */
package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RegionComboSelectionListener implements ActionListener {

	public final void actionPerformed(ActionEvent e) {
		int ind= csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_32_combo").getSelectedIndex();
		if (ind > 0) {
			csr_qen_1_03_2.categoryListValue = (new StringBuilder(String.valueOf(csr_qen_1_03_2.categoryIds[ind]))).append(csr_qen_1_03_2.fieldSeparator).append(csr_qen_1_03_2.categoryNames[ind]).toString();
			long pid= 0L;
			String idText= csr_qen_1_03_2.typeValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				pid = Long.parseLong(idText);
			}
			long cat= 0L;
			// cat is parsed back out of the string built above, so it equals categoryIds[ind]
			// whenever that value's text is numeric.
			idText= csr_qen_1_03_2.categoryListValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				cat = Long.parseLong(idText);
			}
			int typeId= 0;
			idText= csr_qen_1_03_2.typeCode.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				typeId = Integer.parseInt(idText);
			}
			csr_qen_1_03_2.loadServiceTypes(pid, cat, typeId);
		} else {
			csr_qen_1_03_2.categoryListValue = (new StringBuilder("0")).append(csr_qen_1_03_2.fieldSeparator).append("none").toString();
			csr_qen_1_03_2.hideLowerControls();
		}
		if (csr_qen_1_03_2.comboPopup != null) {
			csr_qen_1_03_2.comboPopup.setVisible(false);
			csr_qen_1_03_2.comboPopup= null;
		}
	}
}
