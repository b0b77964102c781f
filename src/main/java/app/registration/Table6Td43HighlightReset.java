package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A left click on the 4_3 combo resets its background to white; other buttons do nothing.
 */
final class Table6Td43HighlightReset extends MouseAdapter {

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			comboMap.get("registr_table_6_td_4_3_combo").setBackground(Color.white);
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
