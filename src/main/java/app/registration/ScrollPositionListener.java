package app.registration;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

/**
 * Shifts the x coordinates of the tracked panels and labels by currentStep and moves the
 * components to match.
 */
final class ScrollPositionListener implements AdjustmentListener {
	public final void adjustmentValueChanged(AdjustmentEvent event) {
		event.getAdjustmentType();
		int adjustedValue = event.getValue();
		csr_qen_1_03_2.repaintFlag = 1;
		csr_qen_1_03_2.fizikiStep = adjustedValue;
		// colCount holds the previous scrollbar value, set at the end, so comparing against it
		// picks the direction of currentStep.
		if (adjustedValue < csr_qen_1_03_2.colCount) {
			csr_qen_1_03_2.currentStep = csr_qen_1_03_2.toAbsolute(csr_qen_1_03_2.currentStep);
		}
		else if (csr_qen_1_03_2.fizikiStep > csr_qen_1_03_2.colCount) {
			csr_qen_1_03_2.currentStep = csr_qen_1_03_2.toNegative(csr_qen_1_03_2.currentStep);
		}

		csr_qen_1_03_2.commonX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.commonGX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.panelHeight += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.infoLabelX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.menuTree2TitleX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.hintLabelX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.labelJX += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.statusLabel3X += csr_qen_1_03_2.currentStep;
		csr_qen_1_03_2.leftPanel.setLocation(csr_qen_1_03_2.commonX, csr_qen_1_03_2.commonY);
		csr_qen_1_03_2.centerPanel.setLocation(csr_qen_1_03_2.commonGX, csr_qen_1_03_2.commonGY);
		// panelHeight is the x coordinate and panelWidth the y for contentPanel.
		csr_qen_1_03_2.contentPanel.setLocation(csr_qen_1_03_2.panelHeight, csr_qen_1_03_2.panelWidth);
		csr_qen_1_03_2.infoLabel.setLocation(csr_qen_1_03_2.infoLabelX, csr_qen_1_03_2.infoLabelY);
		csr_qen_1_03_2.menuTree2Title.setLocation(csr_qen_1_03_2.menuTree2TitleX, csr_qen_1_03_2.menuTree2TitleY);
		csr_qen_1_03_2.hintLabel.setLocation(csr_qen_1_03_2.hintLabelX, csr_qen_1_03_2.hintLabelY);
		csr_qen_1_03_2.labelJ.setLocation(csr_qen_1_03_2.labelJX, csr_qen_1_03_2.labelJY);
		csr_qen_1_03_2.statusLabel3.setLocation(csr_qen_1_03_2.statusLabel3X, csr_qen_1_03_2.statusLabel3Y);
		// Must stay last, because the comparison above reads the previous value.
		csr_qen_1_03_2.colCount = adjustedValue;
	}
}
