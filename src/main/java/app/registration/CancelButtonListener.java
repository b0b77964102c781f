package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * opens the signing menu on a left click.
 */
final class CancelButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // Left button only. Clicked arrives after released, so the normal icon is back before
        // signing opens.
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.openSigning();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // Paired with mouseReleased on imzalamaIconLabel; changing one without the other leaves the
            // alternate icon visible.
            CertificateRequestForm.imzalamaIconLabel.setIcon(new ImageIcon(CertificateRequestForm.imzalamaIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.imzalamaIconLabel.setIcon(new ImageIcon(CertificateRequestForm.imzalamaIcon));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        // Resting text color returns on exit; idle is shared by every button listener.
        CertificateRequestForm.imzalamaTextLabel.setForeground(Color.decode("#09478C"));
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.imzalamaTextLabel.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
