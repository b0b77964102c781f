package app.registration;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

final class WindowStateHandler implements WindowStateListener {
	public final void windowStateChanged(WindowEvent event) {
			int frameWidth = event.getComponent().getWidth();
			int frameHeight = event.getComponent().getHeight();
			csr_qen_1_03_2.repaintFlag = 1;
			// Bit 1 is Frame.ICONIFIED and 6 is MAXIMIZED_BOTH; any other state keeps the
			// component's size too.
			if ((event.getNewState() & 1) == 1) {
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
			else if ((event.getNewState() & 6) == 6) {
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
			csr_qen_1_03_2.layoutPanels();
	}
}
