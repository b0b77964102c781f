package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * opens the network menu on a left click.
 */
final class ClearButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // Left button only. Clicked follows released, so the icon is already restored when the
        // network menu opens.
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.openNetwork();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // Paired with mouseReleased on networkIconLabel; changing only one leaves the alternate
            // icon shown.
            CertificateRequestForm.networkIconLabel.setIcon(new ImageIcon(CertificateRequestForm.shebekeIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.networkIconLabel.setIcon(new ImageIcon(CertificateRequestForm.networkImage));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        // Resting text color returns on exit; idle is shared across all button listeners.
        CertificateRequestForm.networkTextLabel.setForeground(Color.decode("#09478C"));
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.networkTextLabel.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
