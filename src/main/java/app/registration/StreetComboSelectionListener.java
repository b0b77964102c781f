/*
 * Handles a selection in the combo stored under "registr_table_6_td_4_34_combo". A real choice
 * builds serviceNameValue, may copy a row key, group code and status from arrays at the same
 * index, parses four ids plus typeCode, and calls loadCertificates. Index 0 or -1 sets these
 * values to "none" and calls hideSecondaryControls. An open comboPopup is hidden and cleared in
 * both cases.
 */
package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StreetComboSelectionListener implements ActionListener {

	public final void actionPerformed(ActionEvent e) {
		int ind= csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_34_combo").getSelectedIndex();
		if (ind > 0) {
			csr_qen_1_03_2.serviceNameValue = (new StringBuilder(String.valueOf(csr_qen_1_03_2.serviceNameIds[ind]))).append(csr_qen_1_03_2.fieldSeparator).append(csr_qen_1_03_2.serviceNameNames[ind]).toString();
			// The three values are copied only when serviceIds is present and its entry 0 is 0L;
			// otherwise they keep their earlier values, and loadCertificates gets the earlier
			// groupCodeId.
			if (csr_qen_1_03_2.serviceIds != null && csr_qen_1_03_2.serviceIds[0] == 0L) {
				csr_qen_1_03_2.selectedRowKey = (new StringBuilder()).append(csr_qen_1_03_2.serviceIds[ind]).toString();
				csr_qen_1_03_2.groupCodeId = (new StringBuilder()).append(csr_qen_1_03_2.serviceNameLevel2Ids[ind]).toString();
				csr_qen_1_03_2.certificateStatus = (new StringBuilder()).append(csr_qen_1_03_2.serviceEndValues[ind]).toString();
			}
			long pid= 0L;
			String idText= csr_qen_1_03_2.typeValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				pid = Long.parseLong(idText);
			}
			long cat= 0L;
			idText= csr_qen_1_03_2.categoryListValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				cat = Long.parseLong(idText);
			}
			long serviceTypeId= 0L;
			idText= csr_qen_1_03_2.serviceTypeValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				serviceTypeId = Long.parseLong(idText);
			}
			long serviceNameId= 0L;
			idText= csr_qen_1_03_2.serviceNameValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(idText)) {
				serviceNameId = Long.parseLong(idText);
			}
			// typeCode's leading text goes straight to Integer.parseInt with no isNumeric check,
			// so text that is not numeric throws NumberFormatException here.
			csr_qen_1_03_2.loadCertificates(pid, cat, serviceTypeId, serviceNameId, Integer.parseInt(csr_qen_1_03_2.typeCode.split(csr_qen_1_03_2.fieldSeparator)[0]), csr_qen_1_03_2.groupCodeId);
		} else {
			csr_qen_1_03_2.serviceNameValue = (new StringBuilder("0")).append(csr_qen_1_03_2.fieldSeparator).append("none").toString();
			csr_qen_1_03_2.selectedRowKey = "none";
			csr_qen_1_03_2.groupCodeId = "none";
			csr_qen_1_03_2.certificateStatus = "none";
			csr_qen_1_03_2.hideSecondaryControls();
		}
		if (csr_qen_1_03_2.comboPopup != null) {
			csr_qen_1_03_2.comboPopup.setVisible(false);
			csr_qen_1_03_2.comboPopup= null;
		}
	}
}
