package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class Table6Td431SelectionAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		int indx;
		indx = ((JComboBox<?>) comboMap.get("registr_table_6_td_4_31_combo")).getSelectedIndex();
		((JComboBox<?>) comboMap.get("registr_table_6_td_4_31_combo")).getSelectedItem();
		// Only a real entry closes the popup; the placeholder or -1 sets modeGb to 0 and keeps
		// combo6Value.
		if (indx > 0) {
			combo6Value = combo6Ids[indx] + fieldSeparator + combo6Labels[indx];
			modeGb = combo6Ids[indx];
			if (comboPopup != null) {
				comboPopup.setVisible(false);
				comboPopup = null;
			}
		} else {
			modeGb = 0;
		}
	}
}
