/*
 * Handles mouse events on the language combo box: a left click sets its background to a fixed
 * colour, while entering or leaving it does nothing.
 */
package app.registration;

import static app.registration.CertificateRequestForm.*;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ComboBoxMouseListener extends MouseAdapter {

	@Override
	public final void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			languageCombo.setBackground(Color.decode("#EFF5FD"));
		}
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
	}

	@Override
	public final void mouseExited(MouseEvent e) {
	}
}
