/*
 * Mouse listener for bayStatusLabel. A left press and release swap its icon, and a completed left
 * click calls submitRegistration.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Icon swap and submit on click.
 */
final class IconButtonMouseListener extends MouseAdapter {
    IconButtonMouseListener() {}

    /**
     * Submits on click.
     */
    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        // AWT sends mouseClicked after mouseReleased, and only when the pointer did not move
        // between press and release. So the search icon is already back before the submit, and a
        // dragged press swaps the icons without submitting.
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            csr_qen_1_03_2.submitRegistration();
        }
    }

    /**
     * Swap to drag icon on press.
     */
    @Override
    public final void mousePressed(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            // Each press wraps dragIcon in a new ImageIcon, and the release does the same with
            // searchIcon.
            csr_qen_1_03_2.bayStatusLabel.setIcon(new ImageIcon(csr_qen_1_03_2.dragIcon));
        }
    }

    /**
     * Swap back to search icon on release.
     */
    @Override
    public final void mouseReleased(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            csr_qen_1_03_2.bayStatusLabel.setIcon(new ImageIcon(csr_qen_1_03_2.searchIcon));
        }
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {}

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {}
}
