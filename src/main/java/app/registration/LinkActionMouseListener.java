/*
 * Works only through static members of csr_qen_1_03_2 and keeps no state itself. Enter and exit
 * also write notHovering, a single flag shared with the other link listeners, so it reflects
 * whichever link the pointer last entered or left.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Hovering turns fizikiLabel red until exit. Press and release swap fizikiIconLabel between
 * fizikiIconAlt and fizikiIcon, and a left click calls submitVerification.
 */
final class LinkActionMouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				// AWT sends mouseClicked after press and release at the same spot, so fizikiIcon
				// is already restored when submitVerification runs, and a drag gives no click.
				csr_qen_1_03_2.submitVerification();

			}
		}

		@Override
		public final void mouseEntered(MouseEvent ev)
		{
			csr_qen_1_03_2.fizikiLabel.setForeground(Color.red);
			csr_qen_1_03_2.notHovering = false;
		}

		@Override
		public final void mousePressed(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.fizikiIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.fizikiIconAlt));
			}
		}

		@Override
		public final void mouseReleased(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.fizikiIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.fizikiIcon));
			}
		}

		@Override
		public final void mouseExited(MouseEvent ev)
		{
			csr_qen_1_03_2.fizikiLabel.setForeground(Color.decode("#09478C"));
			csr_qen_1_03_2.notHovering = true;
		}

	}
