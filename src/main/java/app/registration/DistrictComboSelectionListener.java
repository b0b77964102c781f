/*
 * Reacts to a selection in the combo stored under "registr_table_6_td_4_33_combo". A real choice
 * builds serviceTypeValue, parses four ids from shared strings, calls loadServiceNames and shows
 * captionLabelB and serviceCombo. Otherwise it resets serviceTypeValue and calls
 * hideMiddleControls. In both cases an open comboPopup is hidden and cleared.
 */
package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DistrictComboSelectionListener implements ActionListener {

	public final void actionPerformed(ActionEvent e) {
		int cc= csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_33_combo").getSelectedIndex();
		// getSelectedIndex returns -1 when nothing is selected, so both -1 and the placeholder at
		// index 0 take the reset branch.
		if (cc > 0) {
			csr_qen_1_03_2.serviceTypeValue = (new StringBuilder(String.valueOf(csr_qen_1_03_2.serviceTypeIds[cc]))).append(csr_qen_1_03_2.fieldSeparator).append(csr_qen_1_03_2.districtNames[cc]).toString();
			long pid= 0L;
			// Each id is the text before the first match of fieldSeparator, which split treats as
			// a regular expression; text that is not numeric leaves the id at 0, so a reset value
			// of "0" followed by "none" gives 0.
			String idText= csr_qen_1_03_2.typeValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				pid = Long.parseLong(idText);
			}
			long cat= 0L;
			idText= csr_qen_1_03_2.categoryListValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				cat = Long.parseLong(idText);
			}
			long ser= 0L;
			idText= csr_qen_1_03_2.serviceTypeValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				ser = Long.parseLong(idText);
			}
			int typeId= 0;
			idText= csr_qen_1_03_2.typeCode.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				typeId = Integer.parseInt(idText);
			}
			csr_qen_1_03_2.loadServiceNames(pid, cat, ser, typeId);
			csr_qen_1_03_2.captionLabelB.setVisible(true);
			csr_qen_1_03_2.serviceCombo.setVisible(true);
		} else {
			csr_qen_1_03_2.serviceTypeValue = (new StringBuilder("0")).append(csr_qen_1_03_2.fieldSeparator).append("none").toString();
			csr_qen_1_03_2.hideMiddleControls();
		}
		if (csr_qen_1_03_2.comboPopup != null) {
			csr_qen_1_03_2.comboPopup.setVisible(false);
			csr_qen_1_03_2.comboPopup= null;
		}
	}
}
