package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

final class PanelSwitchMouseListener extends MouseAdapter {
    PanelSwitchMouseListener() {}

    /**
     * Calls saveNetworkConfig, then shows the header and left panel and hides the center and content panels.
     */
    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            // saveNetworkConfig runs before any visibility change, so if it throws the panels keep
            // their current state.
            csr_qen_1_03_2.saveNetworkConfig();
            // The panels are null-checked one by one. The press and release handlers below use
            // networkSaveLabel unchecked and need it set.
            if (csr_qen_1_03_2.networkSaveLabel != null) {
                csr_qen_1_03_2.networkSaveLabel.setVisible(true);
            }
            if (csr_qen_1_03_2.leftPanel != null) {
                csr_qen_1_03_2.leftPanel.setVisible(true);
            }
            if (csr_qen_1_03_2.centerPanel != null) {
                csr_qen_1_03_2.centerPanel.setVisible(false);
            }
            if (csr_qen_1_03_2.contentPanel != null) {
                csr_qen_1_03_2.contentPanel.setVisible(false);
            }
        }
    }

    @Override
    public final void mousePressed(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            // A press shows networkSaveIconAlt and the release shows networkSaveIcon. A new ImageIcon is
            // built each time.
            csr_qen_1_03_2.networkSaveLabel.setIcon(new ImageIcon(csr_qen_1_03_2.networkSaveIconAlt));
        }
    }

    @Override
    public final void mouseReleased(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            csr_qen_1_03_2.networkSaveLabel.setIcon(new ImageIcon(csr_qen_1_03_2.networkSaveIcon));
        }
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {}

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {}
}
