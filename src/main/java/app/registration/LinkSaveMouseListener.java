/*
 * Drives the link built from labelAhaliTxt and labelAhaliImg using only static members of
 * csr_qen_1_03_2. notHovering, a flag shared with the other link listeners, goes false on enter
 * and true on exit, so it reflects the last enter or exit on any link.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Hovering turns labelAhaliTxt red until exit. Press and release swap labelAhaliImg between
 * ahaliIconAlt and ahaliIcon, and a left click calls showAhaliMenu.
 */
final class LinkSaveMouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				// Because the click follows the release, ahaliIcon is back in place before
				// showAhaliMenu opens.
				csr_qen_1_03_2.showAhaliMenu();
			}
		}

		@Override
		public final void mouseEntered(MouseEvent ev)
		{
			csr_qen_1_03_2.labelAhaliTxt.setForeground(Color.red);
			csr_qen_1_03_2.notHovering = false;
		}

		@Override
		public final void mousePressed(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.labelAhaliImg.setIcon(new ImageIcon(csr_qen_1_03_2.ahaliIconAlt));
			}
		}

		@Override
		public final void mouseReleased(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.labelAhaliImg.setIcon(new ImageIcon(csr_qen_1_03_2.ahaliIcon));
			}
		}

		@Override
		public final void mouseExited(MouseEvent ev)
		{
			csr_qen_1_03_2.labelAhaliTxt.setForeground(Color.decode("#09478C"));
			csr_qen_1_03_2.notHovering = true;
		}

	}
