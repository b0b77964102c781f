/*
 * Acts on three key codes and then, for any key that produces a character, Enter included, paints
 * the source field white.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * Down focuses fieldB, Enter calls submitApplication(0), and Escape returns focus to mainFrame. Up
 * does nothing here.
 */
final class FieldDownKeyListener implements KeyListener {

		@Override
		public final void keyPressed(KeyEvent ev)
		{

			if (ev.getKeyCode() == KeyEvent.VK_DOWN) {
				csr_qen_1_03_2.fieldB.requestFocus();
			}

			if (ev.getKeyCode() == KeyEvent.VK_ENTER) {
				csr_qen_1_03_2.submitApplication(0);
			}
			if (ev.getKeyCode() == KeyEvent.VK_ESCAPE) {
				csr_qen_1_03_2.mainFrame.requestFocus();
			}

			// Escape and keys without a character, such as the arrows, are excluded, so moving
			// down to fieldB leaves this field's color as it was.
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
