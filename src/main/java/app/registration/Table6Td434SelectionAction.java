package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class Table6Td434SelectionAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		int indx;
		indx = ((JComboBox<?>) comboMap.get("registr_table_6_td_4_34_combo")).getSelectedIndex();
		((JComboBox<?>) comboMap.get("registr_table_6_td_4_34_combo")).getSelectedItem();
		// Index 0 is the placeholder and -1 means nothing is selected; both take the reset branch.
		if (indx > 0) {
			oldCodeC = serviceCodes[indx] + fieldSeparator + serviceNameNames[indx];
			// These three ids are refreshed only when serviceIds exists and its slot 0 holds 0.
			if (serviceIds != null && serviceIds[0] == 0) {
				selectedRowKey = serviceIds[indx] + "";
				groupCodeId = serviceNameLevel2Ids[indx] + "";
				certificateStatus = serviceEndValues[indx] + "";
			}
			// Each stored code is "id" + fieldSeparator + "name", and only the leading id is
			// parsed.
			loadCertificateList(serviceCodes[indx], Integer.parseInt(oldCodeB.split(fieldSeparator)[0]),
					Integer.parseInt(categoryPath.split(fieldSeparator)[0]),
					Integer.parseInt(typeCode.split(fieldSeparator)[0]), groupCodeId);
			driverLabel.setVisible(true);
			categoryCombo2.setVisible(true);
			centerNameLabel.setVisible(true);
			certificateCombo.setVisible(true);
			certificateTargetLabel.setVisible(true);
			typeCombo2.setVisible(true);
		} else {
			oldCodeC = "0" + fieldSeparator + "none";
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
