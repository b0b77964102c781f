package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * generates the request on a left click.
 */
final class ResetButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // Left button only. Clicked follows released, so the resting icon is restored before the
        // request is generated.
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.generateRequest();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // Paired with mouseReleased on generateRequestsIconLabel; changing one alone leaves the alternate
            // icon showing.
            CertificateRequestForm.generateRequestsIconLabel.setIcon(new ImageIcon(CertificateRequestForm.generateRequestsIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.generateRequestsIconLabel.setIcon(new ImageIcon(CertificateRequestForm.generateRequestsIcon));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        // Resting text color comes back on exit; idle is shared across all button listeners.
        CertificateRequestForm.generateRequestsTextLabel.setForeground(Color.decode("#09478C"));
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.generateRequestsTextLabel.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
