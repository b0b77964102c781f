package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Left-click opens operaBrowser with siteUrl; a press shows the alternate icon on operaButtonLabel
 * and the release puts operaIcon back.
 */
final class SecondButtonIconListener extends MouseAdapter {
	public final void mouseClicked(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.openInBrowser(csr_qen_1_03_2.operaBrowser, csr_qen_1_03_2.siteUrl);
		}
	}

	public final void mousePressed(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.operaButtonLabel.setIcon(new ImageIcon(csr_qen_1_03_2.operaIconAlt));
		}
	}
	public final void mouseReleased(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.operaButtonLabel.setIcon(new ImageIcon(csr_qen_1_03_2.operaIcon));
		}
	}
	public final void mouseEntered(MouseEvent event) {
	}

	public final void mouseExited(MouseEvent event) {
	}
}
