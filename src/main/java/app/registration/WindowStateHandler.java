/*
 * Window-state listener that sets repaintFlag, sizes scrollPane to the component's current size
 * less fixed margins, and calls layoutPanels on every state change.
 */
package app.registration;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

final class WindowStateHandler implements WindowStateListener {
	public final void windowStateChanged(WindowEvent event) {
			int frameWidth = event.getComponent().getWidth();
			int frameHeight = event.getComponent().getHeight();
			// Set to 1 for every state change, unlike ResizeListener, which can also set it to 0.
			csr_qen_1_03_2.repaintFlag = 1;
			// Any state other than iconified or maximised keeps the component's size too.
			if ((event.getNewState() & Frame.ICONIFIED) == Frame.ICONIFIED) {
				event.getSource();
				frameWidth = event.getComponent().getWidth();
				frameHeight = event.getComponent().getHeight();
				if (frameWidth <= csr_qen_1_03_2.mainFrame.getWidth()) {
					csr_qen_1_03_2.mainFrame.getWidth();
				}

				if (frameHeight <= csr_qen_1_03_2.mainFrame.getHeight()) {
					csr_qen_1_03_2.mainFrame.getHeight();
				}

			}
			else if ((event.getNewState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH) {
				event.getSource();
				frameWidth = event.getComponent().getWidth();
				frameHeight = event.getComponent().getHeight();
				if (frameWidth <= csr_qen_1_03_2.mainFrame.getWidth()) {
					csr_qen_1_03_2.mainFrame.getWidth();
				}

				if (frameHeight <= csr_qen_1_03_2.mainFrame.getHeight()) {
					csr_qen_1_03_2.mainFrame.getHeight();
				}

			}

			// From 1024x768 this yields 994x688.
			csr_qen_1_03_2.scrollPane.setBounds(0, 0, frameWidth - 30, frameHeight - 80);
			// Runs after scrollPane has its new bounds, the same order that ResizeListener uses.
			csr_qen_1_03_2.layoutPanels();
	}
}
