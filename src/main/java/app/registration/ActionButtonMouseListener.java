/*
 * Turns mouse input on a zoom-out control into calls on static members of csr_qen_1_03_2, holding
 * no state itself. AWT sends press, then release, then click, so zoomOutIcon is already back when
 * the zoom runs.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * A left press shows zoomOutIconAlt on zoomOutLabel, and the release restores zoomOutIcon.
 */
final class ActionButtonMouseListener extends MouseAdapter {

		@Override
		public final void mouseClicked(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				// Only a left click zooms, always by the fixed step -1; a press that ends as a
				// drag swaps the icon but never reaches here.
				csr_qen_1_03_2.adjustZoom(-1);
			}
		}

		@Override
		public final void mouseEntered(MouseEvent ev)
		{
		}

		@Override
		public final void mousePressed(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.zoomOutLabel.setIcon(new ImageIcon(csr_qen_1_03_2.zoomOutIconAlt));
			}
		}

		@Override
		public final void mouseReleased(MouseEvent ev)
		{
			if (ev.getButton() == MouseEvent.BUTTON1) {
				csr_qen_1_03_2.zoomOutLabel.setIcon(new ImageIcon(csr_qen_1_03_2.zoomOutIcon));
			}
		}

		@Override
		public final void mouseExited(MouseEvent ev)
		{
		}

	}
