/*
 * Component listener that refits the window's contents when it is resized and records its position
 * in frameX and frameY when it moves.
 */
package app.registration;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ResizeListener extends ComponentAdapter {
	public final void componentResized(ComponentEvent event) {
		event.getSource();
		int newWidth = event.getComponent().getWidth();
		int newHeight = event.getComponent().getHeight();
		// repaintFlag becomes 1 if the component is wider or taller than mainFrame and 0 if it is
		// smaller. The height test runs last, so it wins when the two disagree, and equal sizes
		// leave the flag unchanged.
		if (newWidth > csr_qen_1_03_2.mainFrame.getWidth()) {
			csr_qen_1_03_2.repaintFlag = 1;
		}
		else if (newWidth < csr_qen_1_03_2.mainFrame.getWidth()) {
			csr_qen_1_03_2.repaintFlag = 0;
		}

		if (newHeight > csr_qen_1_03_2.mainFrame.getHeight()) {
			csr_qen_1_03_2.repaintFlag = 1;
		}
		else if (newHeight < csr_qen_1_03_2.mainFrame.getHeight()) {
			csr_qen_1_03_2.repaintFlag = 0;
		}

		// Example: an 800x600 component gives scrollPane 770x520 at 0,0, and languageCombo sits at
		// x 715, 85 pixels from the right edge.
		csr_qen_1_03_2.scrollPane.setBounds(0, 0, newWidth - 30, newHeight - 80);
		csr_qen_1_03_2.layoutPanels();
		csr_qen_1_03_2.languageCombo.setBounds(newWidth - 85, 20, 60, 20);
	}

	public final void componentMoved(ComponentEvent event) {
		Component source = (Component)event.getSource();
		csr_qen_1_03_2.frameX = source.getX();
		csr_qen_1_03_2.frameY = source.getY();
	}
}
