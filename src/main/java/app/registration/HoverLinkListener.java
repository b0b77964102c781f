/*
 * Mouse handler for the token-driver link, made of an image label and a text label. A left-click
 * calls showDriverDialog with 0. A left press shows the alternate image until release, and
 * hovering colours the text red until the pointer exits.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

final class HoverLinkListener extends MouseAdapter {
	public final void mouseClicked(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.showDriverDialog(0);
		}
	}

	public final void mousePressed(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.labelTokenDriverImg.setIcon(new ImageIcon(csr_qen_1_03_2.tokensInstallIconAlt));
		}
	}
	public final void mouseReleased(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.labelTokenDriverImg.setIcon(new ImageIcon(csr_qen_1_03_2.tokenDriverImage));
		}
	}
	public final void mouseEntered(MouseEvent event) {
		csr_qen_1_03_2.labelTokenDriverTxt.setForeground(Color.red);
		// Mind the polarity: linkHovered is false while the pointer is inside the link and true
		// once it leaves.
		csr_qen_1_03_2.linkHovered = false;
	}

	public final void mouseExited(MouseEvent event) {
		csr_qen_1_03_2.labelTokenDriverTxt.setForeground(Color.decode("#09478C"));
		csr_qen_1_03_2.linkHovered = true;
	}
}
