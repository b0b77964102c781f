/*
 * A left click whites out the background of field registr_table_3_td_4_1_in and clears the tick on
 * check box registr_table_3_td_22_2_ch.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class Field4MouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ex)
		{
			if (ex.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.fieldMap.get("registr_table_3_td_4_1_in")
						.setBackground(Color.white);
				// The tick is cleared on every left click, even if the field's text is never
				// changed afterwards.
				csr_qen_1_03_2.checkBoxMap.get("registr_table_3_td_22_2_ch").setSelected(false);
			}
		}

		@Override
		public final void mouseEntered(MouseEvent ev)
		{
		}

		@Override
		public final void mousePressed(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
			}
		}

		@Override
		public final void mouseReleased(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
			}
		}

	}
