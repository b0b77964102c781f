/*
 * A selection in the 4_31 combo stores its id and label in combo6Value and its id in modeGb. The
 * placeholder only zeroes modeGb, leaving combo6Value and the popup untouched.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Table6Td431SelectionAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		int idx;
		idx = comboMap.get("registr_table_6_td_4_31_combo").getSelectedIndex();
		comboMap.get("registr_table_6_td_4_31_combo").getSelectedItem();
		if (idx > 0) {
			combo6Value = combo6Ids[idx] + fieldSeparator + combo6Labels[idx];
			modeGb = combo6Ids[idx];
			if (comboPopup != null) {
				comboPopup.setVisible(false);
				comboPopup = null;
			}
		} else {
			modeGb = 0;
		}
	}
}
