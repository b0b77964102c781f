/*
 * A left click on the registr_table_6_td_4_34 combo sets its background back to white, replacing
 * whatever colour was set on it elsewhere; the other mouse events change nothing.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class Table6Td434HighlightReset extends MouseAdapter {

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			comboMap.get("registr_table_6_td_4_34_combo").setBackground(Color.white);
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		e.getButton();
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
