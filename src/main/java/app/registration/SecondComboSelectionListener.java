/*
 * Handles a selection in the combo stored under "registr_table_1_td_5_2_combo" by storing
 * permitTypeValue, permitType and permitCode from comboValues2 and comboCodes2 at that index, or 0
 * and "none" for index 0 or -1. Only a real choice closes an open comboPopup.
 */
package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SecondComboSelectionListener implements ActionListener {

	public final void actionPerformed(ActionEvent e) {
		int ind= csr_qen_1_03_2.comboMap.get("registr_table_1_td_5_2_combo").getSelectedIndex();
		if (ind > 0) {
			csr_qen_1_03_2.permitTypeValue = (new StringBuilder(String.valueOf(csr_qen_1_03_2.comboValues2[ind]))).append(csr_qen_1_03_2.fieldSeparator).append(csr_qen_1_03_2.comboCodes2[ind]).toString();
			csr_qen_1_03_2.permitType = csr_qen_1_03_2.comboValues2[ind];
			csr_qen_1_03_2.permitCode = csr_qen_1_03_2.comboCodes2[ind];
			if (csr_qen_1_03_2.comboPopup != null) {
				csr_qen_1_03_2.comboPopup.setVisible(false);
				csr_qen_1_03_2.comboPopup= null;
			}
		} else {
			csr_qen_1_03_2.permitTypeValue = (new StringBuilder("0")).append(csr_qen_1_03_2.fieldSeparator).append("none").toString();
			csr_qen_1_03_2.permitType = 0;
			csr_qen_1_03_2.permitCode = "none";
		}
	}
}
