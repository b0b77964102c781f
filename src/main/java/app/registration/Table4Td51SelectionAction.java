/*
 * Reacts to a selection in the registr_table_4_td_5_1 combo, whose index also picks an entry from
 * the parallel regCenter arrays. A real selection records the chosen centre and shows or hides the
 * dependent controls; the placeholder or no selection hides and clears them instead. Either way it
 * closes any open popup, resets actionCombo and, outside config service 12, clears 2_11 and
 * osName.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Table4Td51SelectionAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		int idx;
		idx = comboMap.get("registr_table_4_td_5_1_combo").getSelectedIndex();
		comboMap.get("registr_table_4_td_5_1_combo").getSelectedItem();
		// Index 0 is the placeholder and -1 means nothing is selected; both take the else branch,
		// so the regCenter arrays must stay aligned with the combo items.
		if (idx > 0) {
			// A flag of 1 shows the 6_1 field and 0 hides and empties it; any other value leaves
			// it as it was.
			if (regCenterFieldFlags[idx] == 1) {
				labelMap.get("registr_table_4_td_6_1_a").setVisible(true);
				fieldMap.get("registr_table_4_td_6_1_in").setVisible(true);
			} else if (regCenterFieldFlags[idx] == 0) {
				labelMap.get("registr_table_4_td_6_1_a").setVisible(false);
				fieldMap.get("registr_table_4_td_6_1_in").setVisible(false);
				fieldMap.get("registr_table_4_td_6_1_in").setText("");
			}
			// With id 3, name "A", type 2 and flag 1, and fieldSeparator written as |, this gives
			// "3|A|2|1".
			regCenterValue = regCenterIds[idx] + fieldSeparator + regCenterNames[idx] + fieldSeparator + regCenterTypes[idx]
					+ fieldSeparator + regCenterFlags[idx];
			// Config service 12 hides the token controls and skips loading token types.
			int configService = Integer.parseInt(configLine.split(fieldSeparator)[0]);
			if (configService != 12) {
				loadTokenTypes(regCenterCodes[idx]);
				cspTypeLabel.setVisible(true);
				cspComboBox.setVisible(true);
				captionLabelE.setVisible(true);
				serialField.setVisible(true);
				captchaLabel.setVisible(true);
				actionCombo.setVisible(true);
			} else if (configService == 12) {
				cspTypeLabel.setVisible(false);
				cspComboBox.setVisible(false);
				captionLabelE.setVisible(false);
				serialField.setVisible(false);
				captchaLabel.setVisible(false);
				actionCombo.setVisible(false);
			}
		} else {
			labelMap.get("registr_table_4_td_6_1_a").setVisible(false);
			fieldMap.get("registr_table_4_td_6_1_in").setVisible(false);
			fieldMap.get("registr_table_4_td_6_1_in").setText("");
			// The token type combo 4_3 is emptied before hideFromPersonRow runs.
			comboMap.get("registr_table_6_td_4_3_combo").removeAllItems();
			hideFromPersonRow();
		}
		if (comboPopup != null) {
			comboPopup.setVisible(false);
			comboPopup = null;
		}
		// This runs for every index: actionCombo goes back to its first item only if it has a
		// selection, and it is always re-enabled.
		if (actionCombo.getSelectedIndex() != -1) {
			actionCombo.setSelectedIndex(0);
		}
		actionCombo.setEnabled(true);
		// Integer.parseInt throws NumberFormatException if the first field of configLine is not a
		// number.
		int configService = Integer.parseInt(configLine.split(fieldSeparator)[0]);
		if (configService != 12) {
			fieldMap.get("registr_table_6_td_2_11_in").setText("");
			osName = null;
		}
	}
}
