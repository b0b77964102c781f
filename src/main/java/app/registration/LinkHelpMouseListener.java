/*
 * Handles one link made of govIconLabel and govTextLabel using static state in csr_qen_1_03_2.
 * Besides recoloring, hovering sets notHovering false and leaving sets it true; that flag is
 * shared with the other link listeners.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Hovering turns govTextLabel red until exit. Press and release swap govIconLabel between
 * dovletIconAlt and dovletIcon, and a left click calls showDovletMenu.
 */
final class LinkHelpMouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				// The menu opens only after a full left click, which AWT delivers after release
				// has already put dovletIcon back.
				csr_qen_1_03_2.showDovletMenu();
			}
		}

		@Override
		public final void mouseEntered(MouseEvent ev)
		{
			csr_qen_1_03_2.govTextLabel.setForeground(Color.red);
			csr_qen_1_03_2.notHovering = false;
		}

		@Override
		public final void mousePressed(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.govIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.dovletIconAlt));
			}
		}

		@Override
		public final void mouseReleased(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.govIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.dovletIcon));
			}
		}

		@Override
		public final void mouseExited(MouseEvent ev)
		{
			csr_qen_1_03_2.govTextLabel.setForeground(Color.decode("#09478C"));
			csr_qen_1_03_2.notHovering = true;
		}

	}
