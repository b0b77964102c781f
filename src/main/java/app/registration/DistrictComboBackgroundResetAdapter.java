/*
 * Sets the background of the combo stored under "registr_table_6_td_4_33_combo" in comboMap to
 * white after a left-button click; the other mouse handlers do nothing.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DistrictComboBackgroundResetAdapter extends MouseAdapter {

	public final void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.comboMap.get("registr_table_6_td_4_33_combo").setBackground(Color.white);
		}
	}

	public final void mousePressed(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
		}
	}

	public final void mouseExited(MouseEvent e) {
	}

	public final void mouseEntered(MouseEvent e) {
	}
}
