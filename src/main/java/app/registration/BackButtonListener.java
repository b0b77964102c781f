package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * sends the request on a left click.
 */
final class BackButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // Left button only. Clicked follows released, so the normal icon is back before the
        // request is sent.
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.sendRequest();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // Paired with mouseReleased on sendRequestIconLabel; changing only one leaves the alternate icon
            // shown.
            CertificateRequestForm.sendRequestIconLabel.setIcon(new ImageIcon(CertificateRequestForm.sendingRequestsIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.sendRequestIconLabel.setIcon(new ImageIcon(CertificateRequestForm.sendRequestImage));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        // Resting text color returns on exit; idle is shared by every button listener.
        CertificateRequestForm.sendRequestTextLabel.setForeground(Color.decode("#09478C"));
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.sendRequestTextLabel.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
