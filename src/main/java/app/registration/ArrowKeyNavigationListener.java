/*
 * Moves keyboard focus between shared controls held on csr_qen_1_03_2, and only keyPressed does
 * any work. Up focuses a combo and can pass focus on to a text field. Alt+Right and Escape return
 * focus to mainFrame, and Alt+Left focuses another field.
 */
package app.registration;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class ArrowKeyNavigationListener implements KeyListener {

	public final void keyTyped(KeyEvent e) {

	}

	public final void keyPressed(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_UP) {
			csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").requestFocus();
			// Focus moves on to the field only when the popup is showing with index 0 selected, so
			// Up at the top of the open list leaves the combo; in every other case focus stays on
			// the combo.
			if (csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").isPopupVisible()) {
				int ind= csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").getSelectedIndex();
				if (ind == 0) {
					csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_3_in").requestFocus();
				}
			}
		}

		e.getKeyCode();
		// The modifiers are masked with ALT_MASK, so this check also passes when other modifiers
		// are held together with Alt.
		if ((e.getKeyCode() == KeyEvent.VK_RIGHT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
			csr_qen_1_03_2.mainFrame.requestFocus();
		}

		if ((e.getKeyCode() == KeyEvent.VK_LEFT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
			csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").requestFocus();
		}

		e.getKeyCode();
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			csr_qen_1_03_2.mainFrame.requestFocus();
		}

		if (e.getKeyChar() != KeyEvent.VK_ESCAPE) {
			e.getKeyChar();
		}
	}

	public final void keyReleased(KeyEvent e) {

	}
}
