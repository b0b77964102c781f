/*
 * Makes chromeButtonLabel act as a clickable button that opens siteUrl. Each handler reacts only
 * to BUTTON1, and a new ImageIcon is built from the stored icon source on each press and release.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * A left-button press shows chromeIconAlt and the release restores chromeIcon. A click passes
 * chromeBrowser and siteUrl to openInBrowser.
 */
final class ButtonIconMouseAdapter extends MouseAdapter {

	/**
	 * AWT delivers mouseClicked after mouseReleased, so the normal icon is already back when
	 * openInBrowser runs.
	 */
	public final void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.openInBrowser(csr_qen_1_03_2.chromeBrowser, csr_qen_1_03_2.siteUrl);
		}
	}

	public final void mousePressed(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.chromeButtonLabel.setIcon(new ImageIcon(csr_qen_1_03_2.chromeIconAlt));
		}
	}

	public final void mouseReleased(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.chromeButtonLabel.setIcon(new ImageIcon(csr_qen_1_03_2.chromeIcon));
		}
	}

	public final void mouseExited(MouseEvent e) {
	}

	public final void mouseEntered(MouseEvent e) {
	}
}
