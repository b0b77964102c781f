/*
 * A selection in the 4_34 combo records the service, reloads the certificate list for it together
 * with the leading numbers of subtypeValue, categoryPath and typeCode, and shows the next rows.
 * The placeholder resets every value to "none" or 0, loads with zeros and hides rows from the
 * subtype row on.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Table6Td434SelectionAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		int idx;
		idx = comboMap.get("registr_table_6_td_4_34_combo").getSelectedIndex();
		comboMap.get("registr_table_6_td_4_34_combo").getSelectedItem();
		if (idx > 0) {
			serviceValue = serviceCodes[idx] + fieldSeparator + serviceNameNames[idx];
			// The row key, group code and status are copied only when serviceIds exists and its
			// first entry is 0. Otherwise groupCodeId keeps its earlier value and is still passed
			// to loadCertificateList.
			if (serviceIds != null && serviceIds[0] == 0) {
				selectedRowKey = serviceIds[idx] + "";
				groupCodeId = serviceNameLevel2Ids[idx] + "";
				certificateStatus = serviceEndValues[idx] + "";
			}
			loadCertificateList(serviceCodes[idx], Integer.parseInt(subtypeValue.split(fieldSeparator)[0]),
					Integer.parseInt(categoryPath.split(fieldSeparator)[0]),
					Integer.parseInt(typeCode.split(fieldSeparator)[0]), groupCodeId);
			driverLabel.setVisible(true);
			categoryCombo2.setVisible(true);
			centerNameLabel.setVisible(true);
			certificateCombo.setVisible(true);
			certificateTargetLabel.setVisible(true);
			typeCombo2.setVisible(true);
		} else {
			serviceValue = "0" + fieldSeparator + "none";
			selectedRowKey = "none";
			certificateStatus = "none";
			groupCodeId = "none";
			loadCertificateList(0, 0, 0, 0, "none");
			hideFromSubtypeRow();
		}
		if (comboPopup != null) {
			comboPopup.setVisible(false);
			comboPopup = null;
		}
	}
}
