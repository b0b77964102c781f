/*
 * Drives the button shown by labelGericaGirImg: a left click calls openCallback, a left press
 * shows gericagirIconAlt and the release restores gericagirIcon, and entering or leaving turns
 * gericagirTextLabel red or #09478C while updating the shared idle flag.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * opens the callback menu on a left click.
 */
final class PrintButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.openCallback();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // Paired with mouseReleased; changing one without the other leaves gericagirIconAlt on
            // screen.
            CertificateRequestForm.labelGericaGirImg.setIcon(new ImageIcon(CertificateRequestForm.gericagirIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.labelGericaGirImg.setIcon(new ImageIcon(CertificateRequestForm.gericagirIcon));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        CertificateRequestForm.gericagirTextLabel.setForeground(Color.decode("#09478C"));
        // idle is static on CertificateRequestForm and written by each hover-reacting button
        // listener, so it reflects the latest enter or exit among them.
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.gericagirTextLabel.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
