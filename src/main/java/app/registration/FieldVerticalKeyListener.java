package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Up focuses emailField and Down focuses serialField. Enter calls submitApplication(0), Escape returns
 * focus to mainFrame, and typed characters reset the background to white.
 */
final class FieldVerticalKeyListener implements KeyListener {

		@Override
		public final void keyPressed(KeyEvent ev)
		{

			if (ev.getKeyCode() == KeyEvent.VK_UP) {
				csr_qen_1_03_2.emailField.requestFocus();
			}

			if (ev.getKeyCode() == KeyEvent.VK_DOWN) {
				csr_qen_1_03_2.serialField.requestFocus();
			}

			if (ev.getKeyCode() == KeyEvent.VK_LEFT) {
			}
			if (ev.getKeyCode() == KeyEvent.VK_RIGHT) {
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
