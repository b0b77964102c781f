package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * opens the certificate upload on a left click.
 */
final class NextButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // Left button only. Clicked follows released, so the normal icon is back before the
        // certificate upload opens.
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.openCertificateUpload();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // Must stay paired with mouseReleased on certLoadIconLabel, or the alternate icon remains
            // after the press.
            CertificateRequestForm.certLoadIconLabel.setIcon(new ImageIcon(CertificateRequestForm.certUploadIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.certLoadIconLabel.setIcon(new ImageIcon(CertificateRequestForm.certLoadImage));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        // Resting text color returns on exit; idle is shared across all button listeners.
        CertificateRequestForm.certLoadTextLabel.setForeground(Color.decode("#09478C"));
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.certLoadTextLabel.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
