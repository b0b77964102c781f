/*
 * A group chosen in the registr_table_6_td_3_3 combo is stored as id and name in groupListText.
 * The reg centres are then reloaded for that group and the leading numbers of serviceValue,
 * subtypeValue, categoryPath and typeCode. The placeholder stores "0" + separator + "none", loads
 * with all zeros and hides rows from the service row on.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Table6Td33SelectionAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		int idx;
		idx = comboMap.get("registr_table_6_td_3_3_combo").getSelectedIndex();
		comboMap.get("registr_table_6_td_3_3_combo").getSelectedItem();
		if (idx > 0) {
			groupListText = groupIds[idx] + fieldSeparator + groupNames[idx];
			// Each of the four strings must begin with an integer field, or parseInt throws before
			// any loading happens.
			loadRegCenters(groupIds[idx], Integer.parseInt(serviceValue.split(fieldSeparator)[0]),
					Integer.parseInt(subtypeValue.split(fieldSeparator)[0]),
					Integer.parseInt(categoryPath.split(fieldSeparator)[0]),
					Integer.parseInt(typeCode.split(fieldSeparator)[0]));

			firstLabel.setVisible(true);
			templateCombo.setVisible(true);
		} else {
			groupListText = "0" + fieldSeparator + "none";
			loadRegCenters(0, 0, 0, 0, 0);
			hideFromServiceRow();
		}
		if (comboPopup != null) {
			comboPopup.setVisible(false);
			comboPopup = null;
		}
	}
}
