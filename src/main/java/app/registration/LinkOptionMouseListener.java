/*
 * Links userGuideTextLabel and userGuideIconLabel to the user guide through static members of
 * csr_qen_1_03_2: entering paints the text red and exiting restores #09478C, with the shared
 * notHovering flag cleared and set to match.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * The text color changes on userGuideTextLabel, while the pressed icon shows on userGuideIconLabel.
 * A left click calls openUserGuide(1).
 */
final class LinkOptionMouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				// The argument 1 is fixed; a click with any other button, or a press dragged off
				// before release, does not open the guide.
				csr_qen_1_03_2.openUserGuide(1);
			}
		}

		@Override
		public final void mouseEntered(MouseEvent ev)
		{
			csr_qen_1_03_2.userGuideTextLabel.setForeground(Color.red);
			csr_qen_1_03_2.notHovering = false;
		}

		@Override
		public final void mousePressed(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.userGuideIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.userGuideIconAlt));
			}
		}

		@Override
		public final void mouseReleased(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.userGuideIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.userGuideIcon));
			}
		}

		@Override
		public final void mouseExited(MouseEvent ev)
		{
			csr_qen_1_03_2.userGuideTextLabel.setForeground(Color.decode("#09478C"));
			csr_qen_1_03_2.notHovering = true;
		}

	}
