/*
 * Responds to key presses in a text field by key code, then whites its background for any key that
 * produces a character. It holds no state and reaches fields through csr_qen_1_03_2's maps.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Up returns to registr_table_3_td_4_1_in and Down enters password field
 * registr_table_6_td_4_1_in. Enter calls submitApplication(0), and Escape returns focus to mainFrame.
 */
final class Field4PasswordKeyNavListener implements KeyListener {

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
				csr_qen_1_03_2.fieldMap.get("registr_table_3_td_4_1_in")
						.requestFocus();
			}
			if (ev.getKeyCode() == KeyEvent.VK_DOWN) {
				// The Down target is read from passwordFieldMap, not fieldMap.
				csr_qen_1_03_2.passwordFieldMap.get("registr_table_6_td_4_1_in")
						.requestFocus();
			}

			if (ev.getKeyCode() == KeyEvent.VK_LEFT) {
			}
			if (ev.getKeyCode() == KeyEvent.VK_RIGHT) {
			}
			// Enter submits with 0; its key char is a newline, so the background reset at the end
			// also runs after the submit.
			if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
				csr_qen_1_03_2.submitApplication(0);
			}
			if (ev.getKeyCode() == KeyEvent.VK_ESCAPE) {
				csr_qen_1_03_2.mainFrame.requestFocus();
			}

			// Escape's char equals VK_ESCAPE and arrow keys report CHAR_UNDEFINED, so both skip
			// the reset.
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
