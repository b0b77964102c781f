/*
 * Left-click handler that asks for keyboard focus on mainFrame through requestFocus. Other
 * buttons, presses and hover change nothing.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FocusRequestListener extends MouseAdapter {
	public final void mouseClicked(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			csr_qen_1_03_2.mainFrame.requestFocus();
		}
	}

	public final void mousePressed(MouseEvent event) {
		event.getButton();
	}

	public final void mouseEntered(MouseEvent event) {
	}

	public final void mouseExited(MouseEvent event) {
	}
}
