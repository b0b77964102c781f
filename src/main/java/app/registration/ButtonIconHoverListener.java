package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the help footer icon. It shows the alternate icon while hovered or pressed and the normal
 * icon after release or exit.
 */
final class ButtonIconHoverListener extends MouseAdapter {
    @Override
    public final void mouseClicked(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            return;
        }
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            csr_qen_1_03_2.helpIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.helpIconAlt));
            return;
        }
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            // Release restores the normal icon even while the pointer is still over the label.
            csr_qen_1_03_2.helpIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.helpIcon));
            return;
        }
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
        csr_qen_1_03_2.helpIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.helpIconAlt));
        // The hover popup is optional. Without one, only the icon changes.
        if (csr_qen_1_03_2.hoverPopup != null) {
            csr_qen_1_03_2.hoverPopup.setVisible(true);
        }
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        csr_qen_1_03_2.helpIconLabel.setIcon(new ImageIcon(csr_qen_1_03_2.helpIcon));
        if (csr_qen_1_03_2.hoverPopup != null) {
            // The content panel background is reset only when a popup exists.
            csr_qen_1_03_2.contentPanel.setBackground(Color.decode("#EFF5FD"));
            csr_qen_1_03_2.hoverPopup.setVisible(false);
        }
    }
}
