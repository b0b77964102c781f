package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Left-click opens sessionToken with keyName; a press shows the alternate icon on certWarningLabel
 * and the release puts logoImage10 back.
 */
final class SecondButtonIconListener extends MouseAdapter {
	public final void mouseClicked(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.openInBrowser(csr_qen_1_03_2.sessionToken, csr_qen_1_03_2.keyName);
		}
	}

	public final void mousePressed(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.certWarningLabel.setIcon(new ImageIcon(csr_qen_1_03_2.operaIconAlt));
		}
	}
	public final void mouseReleased(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.certWarningLabel.setIcon(new ImageIcon(csr_qen_1_03_2.logoImage10));
		}
	}
	public final void mouseEntered(MouseEvent event) {
	}

	public final void mouseExited(MouseEvent event) {
	}
}
