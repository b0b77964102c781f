/*
 * Handles a check box's item events through static members of csr_qen_1_03_2: a selection triggers
 * a validation and a deselection a reset.
 */
package app.registration;

import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class CheckBox1SelectListener implements ItemListener {
		@Override
		public final void itemStateChanged(ItemEvent ev)
		{
			if (ev.getStateChange() == ItemEvent.SELECTED) {
			csr_qen_1_03_2.mainFrame
					.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// The wait cursor is set just before validateEmail and the default one right after, so
			// it covers only the check.
			csr_qen_1_03_2.validateEmail();
			csr_qen_1_03_2.mainFrame
					.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			} else {
				// Deselection forces registr_table_3_td_22_1_ch off.
				csr_qen_1_03_2.checkBoxMap.get("registr_table_3_td_22_1_ch").setSelected(false);
				csr_qen_1_03_2.mainFrame
						.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		}
	}
