/*
 * A left click looks up field registr_table_6_td_2_11_in in fieldMap by key, not from the event
 * source, and sets its background back to white.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class Field11MouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ex)
		{
			if (ex.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.fieldMap.get("registr_table_6_td_2_11_in")
						.setBackground(Color.white);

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
