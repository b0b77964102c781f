/*
 * Handles presses in a registration text field by key code, moving focus, submitting or leaving to
 * mainFrame. It then whites the field's background for any key that yields a character.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Keys for the row between registr_table_3_td_2_1_in and registr_table_3_td_4_1_in. Up and Down
 * move focus, Enter calls submitApplication(0), and Escape returns focus to mainFrame.
 */
final class Field3KeyNavListener implements KeyListener {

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
				csr_qen_1_03_2.fieldMap.get("registr_table_3_td_2_1_in")
						.requestFocus();
			}
			if (ev.getKeyCode() == KeyEvent.VK_DOWN) {
				csr_qen_1_03_2.fieldMap.get("registr_table_3_td_4_1_in")
						.requestFocus();
			}

			if (ev.getKeyCode() == KeyEvent.VK_LEFT) {
			}
			if (ev.getKeyCode() == KeyEvent.VK_RIGHT) {
			}
			if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
				// Enter submits with argument 0, and since Enter's key char is a newline, the
				// white reset below still runs afterwards.
				csr_qen_1_03_2.submitApplication(0);
			}
			if (ev.getKeyCode() == KeyEvent.VK_ESCAPE) {
				csr_qen_1_03_2.mainFrame.requestFocus();
			}

			// VK_ESCAPE equals the escape character's code and CHAR_UNDEFINED marks keys with no
			// character, so arrows and Escape keep the current color.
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
