/*
 * Horizontal counterpart of ScrollOffsetListener. On every scrollbar change it sets repaintFlag,
 * orients currentStep by the direction of movement, adds it to the stored x coordinate of each
 * tracked panel and label, and moves each component to its new x with its stored y.
 */
package app.registration;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

final class ScrollPositionListener implements AdjustmentListener {
	public final void adjustmentValueChanged(AdjustmentEvent event) {
		event.getAdjustmentType();
		int adjustedValue = event.getValue();
		csr_qen_1_03_2.repaintFlag = 1;
		csr_qen_1_03_2.currentHorizontalScroll = adjustedValue;
		// previousHorizontalScroll holds the previous scrollbar value, set at the end, so comparing against it
		// picks the direction of currentStep.
		if (adjustedValue < csr_qen_1_03_2.previousHorizontalScroll) {
			// A smaller value passes currentStep through toAbsolute and a larger one through
			// toNegative. An equal value keeps the sign from the last event.
			csr_qen_1_03_2.currentStep = csr_qen_1_03_2.toAbsolute(csr_qen_1_03_2.currentStep);
		}
		else if (csr_qen_1_03_2.currentHorizontalScroll > csr_qen_1_03_2.previousHorizontalScroll) {
			csr_qen_1_03_2.currentStep = csr_qen_1_03_2.toNegative(csr_qen_1_03_2.currentStep);
		}

		// Each component moves by currentStep, whatever distance the scrollbar covered. A drag
		// from 0 to 200 in one event shifts them as much as a single step.
		csr_qen_1_03_2.keptLeftX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.keptCenterX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.keptContentX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.infoLabelX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.menuTree2TitleX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.hintLabelX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.windowTitleLabelX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.statusLabel3X += csr_qen_1_03_2.currentStep;
		// The y values are the fields that ScrollOffsetListener updates, so a horizontal scroll
		// keeps any vertical offset already applied.
		csr_qen_1_03_2.leftPanel.setLocation(csr_qen_1_03_2.keptLeftX, csr_qen_1_03_2.keptLeftY);
		csr_qen_1_03_2.centerPanel.setLocation(csr_qen_1_03_2.keptCenterX, csr_qen_1_03_2.keptCenterY);
		// keptContentX is the x coordinate and keptContentY the y for contentPanel.
		csr_qen_1_03_2.contentPanel.setLocation(csr_qen_1_03_2.keptContentX, csr_qen_1_03_2.keptContentY);
		csr_qen_1_03_2.infoLabel.setLocation(csr_qen_1_03_2.infoLabelX, csr_qen_1_03_2.infoLabelY);
		csr_qen_1_03_2.menuTree2Title.setLocation(csr_qen_1_03_2.menuTree2TitleX, csr_qen_1_03_2.menuTree2TitleY);
		csr_qen_1_03_2.hintLabel.setLocation(csr_qen_1_03_2.hintLabelX, csr_qen_1_03_2.hintLabelY);
		csr_qen_1_03_2.windowTitleLabel.setLocation(csr_qen_1_03_2.windowTitleLabelX, csr_qen_1_03_2.windowTitleLabelY);
		csr_qen_1_03_2.statusLabel3.setLocation(csr_qen_1_03_2.statusLabel3X, csr_qen_1_03_2.statusLabel3Y);
		// Stored only after all moves, so the next event's direction test uses this value.
		csr_qen_1_03_2.previousHorizontalScroll = adjustedValue;
	}
}
