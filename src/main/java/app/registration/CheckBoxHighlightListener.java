/*
 * On any action event, whatever its source, sets both check boxes registr_table_3_td_22_1_ch and
 * registr_table_3_td_22_2_ch in checkBoxMap to the background color #EFF5FD.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CheckBoxHighlightListener implements ActionListener {
		@Override
		public final void actionPerformed(ActionEvent ev)
		{
			csr_qen_1_03_2.checkBoxMap.get("registr_table_3_td_22_1_ch").setBackground(Color.decode("#EFF5FD"));
			csr_qen_1_03_2.checkBoxMap.get("registr_table_3_td_22_2_ch").setBackground(Color.decode("#EFF5FD"));
		}
	}
