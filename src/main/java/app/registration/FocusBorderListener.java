/*
 * Focus listener that swaps the borders of the form's panels, all held in static fields of
 * csr_qen_1_03_2. They get fieldBorder while focus is held and panelBorder after focus leaves.
 * Each panel is tested for null and visibility first, so panels not yet created or not shown are
 * left alone. detailPanel follows extra rules, tied to checkBoxPanel and stepFlags[5].
 */
package app.registration;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Switches the borders of visible panels to fieldBorder on focus gain and to panelBorder on focus
 * loss.
 */
final class FocusBorderListener implements FocusListener {
	/**
	 * A hidden panel keeps whatever border it had, so a panel shown later keeps its old border
	 * until the next focus change.
	 */
	public final void focusGained(FocusEvent event) {
		if (csr_qen_1_03_2.table1Panel != null && csr_qen_1_03_2.table1Panel.isVisible()) {
			csr_qen_1_03_2.table1Panel.setBorder(csr_qen_1_03_2.fieldBorder);
		}

		if (csr_qen_1_03_2.checkBoxPanel != null && csr_qen_1_03_2.checkBoxPanel.isVisible()) {
			csr_qen_1_03_2.checkBoxPanel.setBorder(csr_qen_1_03_2.fieldBorder);
		}

		if (csr_qen_1_03_2.contactDetailsPanel != null && csr_qen_1_03_2.contactDetailsPanel.isVisible()) {
			csr_qen_1_03_2.contactDetailsPanel.setBorder(csr_qen_1_03_2.fieldBorder);
		}

		if (csr_qen_1_03_2.detailPanel != null && csr_qen_1_03_2.detailPanel.isVisible()) {
			// detailPanel changes only while checkBoxPanel is also visible. checkBoxPanel is used
			// here without a null test, so it must exist whenever detailPanel is visible.
			if (csr_qen_1_03_2.checkBoxPanel.isVisible()) {
				// With stepFlags[5] equal to 2, detailPanel gets alternateBorder on both gain and
				// loss, so focus never changes it in that state. Any other value, for example 0,
				// gives fieldBorder here and panelBorder on loss.
				if (csr_qen_1_03_2.stepFlags[5] == 2) {
					csr_qen_1_03_2.detailPanel.setBorder(csr_qen_1_03_2.alternateBorder);
				}
				else {
					csr_qen_1_03_2.detailPanel.setBorder(csr_qen_1_03_2.fieldBorder);
				}
			}
		}

		if (csr_qen_1_03_2.formPanel != null && csr_qen_1_03_2.formPanel.isVisible()) {
			csr_qen_1_03_2.formPanel.setBorder(csr_qen_1_03_2.fieldBorder);
		}

		if (csr_qen_1_03_2.table7Panel != null && csr_qen_1_03_2.table7Panel.isVisible()) {
			csr_qen_1_03_2.table7Panel.setBorder(csr_qen_1_03_2.fieldBorder);
		}

		if (csr_qen_1_03_2.connectionPanel != null && csr_qen_1_03_2.connectionPanel.isVisible()) {
			csr_qen_1_03_2.connectionPanel.setBorder(csr_qen_1_03_2.fieldBorder);
		}

		if (csr_qen_1_03_2.bottomPanel != null) {
			csr_qen_1_03_2.bottomPanel.isVisible();
		}

		if (csr_qen_1_03_2.captchaPanel != null) {
			csr_qen_1_03_2.captchaPanel.isVisible();
		}

	}

	/**
	 * Mirror of focusGained using panelBorder; keep both methods' panel lists and conditions in
	 * step.
	 */
	public final void focusLost(FocusEvent event) {
		if (csr_qen_1_03_2.table1Panel != null && csr_qen_1_03_2.table1Panel.isVisible()) {
			csr_qen_1_03_2.table1Panel.setBorder(csr_qen_1_03_2.panelBorder);
		}

		if (csr_qen_1_03_2.checkBoxPanel != null && csr_qen_1_03_2.checkBoxPanel.isVisible()) {
			csr_qen_1_03_2.checkBoxPanel.setBorder(csr_qen_1_03_2.panelBorder);
		}

		if (csr_qen_1_03_2.contactDetailsPanel != null && csr_qen_1_03_2.contactDetailsPanel.isVisible()) {
			csr_qen_1_03_2.contactDetailsPanel.setBorder(csr_qen_1_03_2.panelBorder);
		}

		if (csr_qen_1_03_2.detailPanel != null && csr_qen_1_03_2.detailPanel.isVisible()) {
			// Same rule as in focusGained: checkBoxPanel must be non-null once detailPanel is
			// visible, and the value 2 in stepFlags[5] pins alternateBorder.
			if (csr_qen_1_03_2.checkBoxPanel.isVisible()) {
				if (csr_qen_1_03_2.stepFlags[5] == 2) {
					csr_qen_1_03_2.detailPanel.setBorder(csr_qen_1_03_2.alternateBorder);
				}
				else {
					csr_qen_1_03_2.detailPanel.setBorder(csr_qen_1_03_2.panelBorder);
				}
			}
		}

		if (csr_qen_1_03_2.formPanel != null && csr_qen_1_03_2.formPanel.isVisible()) {
			csr_qen_1_03_2.formPanel.setBorder(csr_qen_1_03_2.panelBorder);
		}

		if (csr_qen_1_03_2.table7Panel != null && csr_qen_1_03_2.table7Panel.isVisible()) {
			csr_qen_1_03_2.table7Panel.setBorder(csr_qen_1_03_2.panelBorder);
		}

		if (csr_qen_1_03_2.connectionPanel != null && csr_qen_1_03_2.connectionPanel.isVisible()) {
			csr_qen_1_03_2.connectionPanel.setBorder(csr_qen_1_03_2.panelBorder);
		}

		if (csr_qen_1_03_2.bottomPanel != null) {
			csr_qen_1_03_2.bottomPanel.isVisible();
		}

		if (csr_qen_1_03_2.captchaPanel != null) {
			csr_qen_1_03_2.captchaPanel.isVisible();
		}

	}
}
