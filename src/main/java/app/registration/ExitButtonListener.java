/*
 * Gives a button press and hover feedback but no click action: a left press shows
 * certRevokeIconAlt on certRevokeIconLabel and the release restores certRevokeIcon, while entering
 * or leaving turns certRevokeTextLabel red or #09478C and clears or sets the shared idle flag.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed and highlights its text label on hover;
 * a click does nothing.
 */
final class ExitButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // The button is read and discarded, so a click with any button changes nothing.
        evt.getButton();
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.certRevokeIconLabel.setIcon(new ImageIcon(CertificateRequestForm.certRevokeIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.certRevokeIconLabel.setIcon(new ImageIcon(CertificateRequestForm.certRevokeIcon));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        CertificateRequestForm.certRevokeTextLabel.setForeground(Color.decode("#09478C"));
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.certRevokeTextLabel.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
