package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

final class ToggleIconListener extends MouseAdapter {
	public final void mouseClicked(MouseEvent event) {
		event.getButton();
	}

	/**
	 * Each left press toggles iconCheckState between 0 and 1 and swaps the browser icon to match; any
	 * other value is left alone.
	 */
	public final void mousePressed(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			if (csr_qen_1_03_2.iconCheckState == 0) {
				csr_qen_1_03_2.browserLabel.setIcon(new ImageIcon(csr_qen_1_03_2.imageChecked));
				csr_qen_1_03_2.iconCheckState = 1;
			}
			else if (csr_qen_1_03_2.iconCheckState == 1) {
				csr_qen_1_03_2.browserLabel.setIcon(new ImageIcon(csr_qen_1_03_2.imageUnchecked));
				csr_qen_1_03_2.iconCheckState = 0;
			}
		}
	}
	public final void mouseReleased(MouseEvent event) {
	}
	public final void mouseEntered(MouseEvent event) {
	}

	public final void mouseExited(MouseEvent event) {
	}
}
