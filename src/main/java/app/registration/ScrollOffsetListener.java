/*
 * Scroll handler that moves a fixed set of panels and labels by hand. On each event it shifts
 * their stored y coordinates by scrollDelta and applies every stored position again. The sign of
 * scrollDelta comes from comparing the new value with previousScroll, which is saved last so that
 * the next event compares against this one.
 */
package app.registration;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollOffsetListener implements AdjustmentListener {
	public final void adjustmentValueChanged(AdjustmentEvent event) {
		event.getAdjustmentType();
		csr_qen_1_03_2.currentScroll = event.getValue();
		// repaintFlag is set to 1 on every event, even one whose value did not change.
		csr_qen_1_03_2.repaintFlag = 1;
		if (csr_qen_1_03_2.currentScroll < csr_qen_1_03_2.previousScroll) {
			// A smaller value passes scrollDelta through toAbsolute and a larger one through
			// toNegative. An equal value keeps whatever sign the last event left.
			csr_qen_1_03_2.scrollDelta = csr_qen_1_03_2.toAbsolute(csr_qen_1_03_2.scrollDelta);
		}
		else if (csr_qen_1_03_2.currentScroll > csr_qen_1_03_2.previousScroll) {
			csr_qen_1_03_2.scrollDelta = csr_qen_1_03_2.toNegative(csr_qen_1_03_2.scrollDelta);
		}

		// Components move by scrollDelta, not by how far the value changed. A jump from 0 to 300
		// in one event shifts them as much as a one-unit step.
		csr_qen_1_03_2.keptLeftY += csr_qen_1_03_2.scrollDelta;
		csr_qen_1_03_2.keptCenterY += csr_qen_1_03_2.scrollDelta;
		// keptContentY serves as contentPanel's y coordinate.
		csr_qen_1_03_2.keptContentY += csr_qen_1_03_2.scrollDelta;
		csr_qen_1_03_2.infoLabelY += csr_qen_1_03_2.scrollDelta;
		csr_qen_1_03_2.menuTree2TitleY += csr_qen_1_03_2.scrollDelta;
		csr_qen_1_03_2.hintLabelY += csr_qen_1_03_2.scrollDelta;
		csr_qen_1_03_2.windowTitleLabelY += csr_qen_1_03_2.scrollDelta;
		csr_qen_1_03_2.statusLabel3Y += csr_qen_1_03_2.scrollDelta;
		// Only y values change here. The x values are kept by ScrollPositionListener, which moves
		// these same components, so both lists must stay identical.
		csr_qen_1_03_2.leftPanel.setLocation(csr_qen_1_03_2.keptLeftX, csr_qen_1_03_2.keptLeftY);
		csr_qen_1_03_2.centerPanel.setLocation(csr_qen_1_03_2.keptCenterX, csr_qen_1_03_2.keptCenterY);
		csr_qen_1_03_2.contentPanel.setLocation(csr_qen_1_03_2.keptContentX, csr_qen_1_03_2.keptContentY);
		csr_qen_1_03_2.infoLabel.setLocation(csr_qen_1_03_2.infoLabelX, csr_qen_1_03_2.infoLabelY);
		csr_qen_1_03_2.menuTree2Title.setLocation(csr_qen_1_03_2.menuTree2TitleX, csr_qen_1_03_2.menuTree2TitleY);
		csr_qen_1_03_2.hintLabel.setLocation(csr_qen_1_03_2.hintLabelX, csr_qen_1_03_2.hintLabelY);
		csr_qen_1_03_2.windowTitleLabel.setLocation(csr_qen_1_03_2.windowTitleLabelX, csr_qen_1_03_2.windowTitleLabelY);
		csr_qen_1_03_2.statusLabel3.setLocation(csr_qen_1_03_2.statusLabel3X, csr_qen_1_03_2.statusLabel3Y);
		// For example, 300 stored here followed by 320 on the next event takes the toNegative
		// branch.
		csr_qen_1_03_2.previousScroll = csr_qen_1_03_2.currentScroll;
	}
}
