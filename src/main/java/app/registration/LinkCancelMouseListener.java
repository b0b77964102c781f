/*
 * Uses static members of csr_qen_1_03_2 for everything it touches and holds no fields itself. The
 * shared notHovering flag is cleared on enter and set again on exit, the same pattern as the other
 * link listeners, so its value follows the most recent link crossed.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Hovering turns labelHuquqiTxt red until exit. Press and release swap labelHuquqiImg between
 * huquqIconAlt and huquqIcon, and a left click calls showHuquqiMenu.
 */
final class LinkCancelMouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.showHuquqiMenu();
			}
		}

		@Override
		public final void mouseEntered(MouseEvent ev)
		{
			csr_qen_1_03_2.labelHuquqiTxt.setForeground(Color.red);
			csr_qen_1_03_2.notHovering = false;
		}

		@Override
		public final void mousePressed(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.labelHuquqiImg.setIcon(new ImageIcon(csr_qen_1_03_2.huquqIconAlt));
			}
		}

		@Override
		public final void mouseReleased(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.labelHuquqiImg.setIcon(new ImageIcon(csr_qen_1_03_2.huquqIcon));
			}
		}

		@Override
		public final void mouseExited(MouseEvent ev)
		{
			// Exit restores the text to color #09478C whether or not a button is still held.
			csr_qen_1_03_2.labelHuquqiTxt.setForeground(Color.decode("#09478C"));
			csr_qen_1_03_2.notHovering = true;
		}

	}
