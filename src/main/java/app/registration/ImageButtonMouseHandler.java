/*
 * Drives an image label used as a push button through shared, statically imported state. Swing
 * delivers press, release and then click, so the icon is already restored before the submit runs.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * A left click submits by submitKind: 1 registration, 2 migration, anything else nothing. Press
 * and release swap the icon.
 */
final class ImageButtonMouseHandler extends MouseAdapter {

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			if (submitKind == 1) {
				submitRegistration3();
			} else if (submitKind == 2) {
				submitMigration();
			}
			// After any submit, unless message is "new", the owner combo is reloaded from the
			// first field of typeCode. For example "7" + fieldSeparator + "Bus" splits into two
			// parts and loads owner 7, while a bare "7" is skipped.
			if (!message.equals("new")) {
				if (typeCode.split(fieldSeparator).length > 1) {
					loadOwnerCombo(Integer.parseInt(typeCode.split(fieldSeparator)[0]));
				}
			}
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			iconLabel.setIcon(new ImageIcon(startIconAlt));
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			iconLabel.setIcon(new ImageIcon(emptyImage));
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}
