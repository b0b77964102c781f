/*
 * Mouse handler for firefoxButtonLabel that reads its browser, URL, label and both images from
 * static fields of csr_qen_1_03_2. Only left-button events act. The press and release handlers
 * work as a pair, and each builds a new ImageIcon from the stored image.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Left-click opens firefoxBrowser with siteUrl; a press shows the alternate icon and the release
 * restores the normal one.
 */
final class ButtonIconListener extends MouseAdapter {
	public final void mouseClicked(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.openInBrowser(csr_qen_1_03_2.firefoxBrowser, csr_qen_1_03_2.siteUrl);
		}
	}

	public final void mousePressed(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			// Swing delivers mouseReleased to the component that got the press, even if the
			// pointer has left it, so the normal icon is restored after the pressed look.
			csr_qen_1_03_2.firefoxButtonLabel.setIcon(new ImageIcon(csr_qen_1_03_2.firefoxIconAlt));
		}
	}
	public final void mouseReleased(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.firefoxButtonLabel.setIcon(new ImageIcon(csr_qen_1_03_2.firefoxIcon));
		}
	}
	public final void mouseEntered(MouseEvent event) {
	}

	public final void mouseExited(MouseEvent event) {
	}
}
