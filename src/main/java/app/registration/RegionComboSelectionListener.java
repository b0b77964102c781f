package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Index i > 0 records categoryIds[i] and categoryNames[i], then loads service types for the type,
 * category and typeCode ids. Index 0 hides the lower controls.
 */
final class RegionComboSelectionListener implements ActionListener {

	public final void actionPerformed(ActionEvent e) {
		int ind= csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_32_combo").getSelectedIndex();
		Object sel= csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_32_combo").getSelectedItem();
		if (ind > 0) {
			csr_qen_1_03_2.categoryListValue = (new StringBuilder(String.valueOf(csr_qen_1_03_2.categoryIds[ind]))).append(csr_qen_1_03_2.fieldSeparator).append(csr_qen_1_03_2.categoryNames[ind]).toString();
			int ss= csr_qen_1_03_2.lastSelectedRow;
			long pid= 0L;
			// Each id is the first separator field of its stored value, e.g. "12|Name" gives 12.
			// Non-numeric text leaves the id at 0 instead of throwing.
			String resss= csr_qen_1_03_2.pathCodeM.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(resss)) {
				pid = Long.parseLong(resss);
			}
			long cat= 0L;
			resss= csr_qen_1_03_2.categoryListValue.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(resss)) {
				cat = Long.parseLong(resss);
			}
			int as= 0;
			resss= csr_qen_1_03_2.typeCode.split(csr_qen_1_03_2.fieldSeparator)[0];
			if (csr_qen_1_03_2.isNumeric(resss)) {
				as = Integer.parseInt(resss);
			}
			csr_qen_1_03_2.loadServiceTypes(pid, cat, as);
		} else {
			csr_qen_1_03_2.categoryListValue = (new StringBuilder("0")).append(csr_qen_1_03_2.fieldSeparator).append("none").toString();
			csr_qen_1_03_2.hideLowerControls();
		}
		// The popup is closed for both valid and empty selections.
		if (csr_qen_1_03_2.comboPopup != null) {
			csr_qen_1_03_2.comboPopup.setVisible(false);
			csr_qen_1_03_2.comboPopup= null;
		}
	}
}
