/*
 * Turns labelRootCertTxt and labelRootCertImg into a link: hover recolors the text red and back to
 * #09478C while writing the shared notHovering flag, a left press shows rootCertInstallIconAlt and
 * release rootCertImage, and a left click calls runRootCertCheck.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

final class LinkMenuMouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.runRootCertCheck();
			}
		}

		@Override
		public final void mouseEntered(MouseEvent ev)
		{
			csr_qen_1_03_2.labelRootCertTxt.setForeground(Color.red);
			csr_qen_1_03_2.notHovering = false;
		}

		@Override
		public final void mousePressed(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.labelRootCertImg.setIcon(new ImageIcon(csr_qen_1_03_2.rootCertInstallIconAlt));
			}
		}

		@Override
		public final void mouseReleased(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				// The resting icon here is rootCertImage, and release puts it back before the
				// click handler runs.
				csr_qen_1_03_2.labelRootCertImg.setIcon(new ImageIcon(csr_qen_1_03_2.rootCertImage));
			}
		}

		@Override
		public final void mouseExited(MouseEvent ev)
		{
			csr_qen_1_03_2.labelRootCertTxt.setForeground(Color.decode("#09478C"));
			csr_qen_1_03_2.notHovering = true;
		}

	}
