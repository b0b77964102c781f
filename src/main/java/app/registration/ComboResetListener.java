/*
 * Left-click handler that paints one combo white again, looking it up in comboMap by a fixed key
 * on every click, so the combo must already be stored under that key.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ComboResetListener extends MouseAdapter {
	public final void mouseClicked(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_3_combo").setBackground(Color.white);
		}
	}

	public final void mousePressed(MouseEvent event) {
		event.getButton();
	}

	public final void mouseEntered(MouseEvent event) {
	}

	public final void mouseExited(MouseEvent event) {
	}
}
