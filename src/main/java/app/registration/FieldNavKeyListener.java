/*
 * Handles key presses in a registration text field by key code. The Down target is chosen from
 * detailPanel's visibility, and each candidate is checked for visibility before it gets focus.
 * After the key-code checks, any key that yields a character resets the field's background to
 * white.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Keys for the field below password field registr_table_6_td_3_1_in. Up returns there, Down picks
 * its target by panel, Enter calls submitApplication(0), and Escape returns focus to mainFrame.
 */
final class FieldNavKeyListener implements KeyListener {

		@Override
		public final void keyPressed(KeyEvent ev)
		{
			if (ev.getKeyCode() == KeyEvent.VK_EQUALS) {
				ev.getModifiers();
			}

			if (ev.getKeyCode() == KeyEvent.VK_MINUS) {
				ev.getModifiers();
			}

			if (ev.getKeyCode() == KeyEvent.VK_UP) {
				csr_qen_1_03_2.passwordFieldMap.get("registr_table_6_td_3_1_in")
						.requestFocus();
			}
			if (ev.getKeyCode() == KeyEvent.VK_DOWN) {
				// the next field down depends on which panel is shown
				if (!csr_qen_1_03_2.detailPanel.isVisible()) {
					// With detailPanel hidden the target is registr_table_6_td_2_11_in; if that
					// field is not visible, Down does nothing.
					if (csr_qen_1_03_2.fieldMap.get("registr_table_6_td_2_11_in").isVisible()) {
						csr_qen_1_03_2.fieldMap.get("registr_table_6_td_2_11_in")
					.requestFocus();
					}
				}
				else
				{
					// With detailPanel shown, registr_table_5_td_4_3_in is used under the same
					// visibility rule.
					if (csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").isVisible()) {
						csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in")
					.requestFocus();
					}
				}
			}

			if (ev.getKeyCode() == KeyEvent.VK_LEFT) {
				// Only Alt with Left or Right leaves the field for mainFrame; plain arrows are not
				// consumed, so the text field still moves its caret.
				if ((ev.getModifiers() & KeyEvent.ALT_MASK) != 0) {
					csr_qen_1_03_2.mainFrame.requestFocus();
				}
			}
			if (ev.getKeyCode() == KeyEvent.VK_RIGHT) {
				if ((ev.getModifiers() & KeyEvent.ALT_MASK) != 0) {
					csr_qen_1_03_2.mainFrame.requestFocus();
				}
			}
			if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
				csr_qen_1_03_2.submitApplication(0);
			}
			if (ev.getKeyCode() == KeyEvent.VK_ESCAPE) {
				csr_qen_1_03_2.mainFrame.requestFocus();
			}

			if (ev.getKeyChar() != KeyEvent.VK_ESCAPE
					&& ev.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
				JTextField field = (JTextField) ev.getSource();
				field.setBackground(Color.white);
			}
		}

		@Override
		public final void keyReleased(KeyEvent ev)
		{
		}

		public final void keyTyped(KeyEvent ex)
		{

		}

	}
