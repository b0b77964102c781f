/*
 * On a left click, looks up registr_table_6_td_4_1_in in passwordFieldMap and paints it white;
 * other buttons and the enter, press and release callbacks leave it alone.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PasswordField4MouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ex)
		{
			if (ex.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.passwordFieldMap
						.get("registr_table_6_td_4_1_in").setBackground(Color.white);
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
