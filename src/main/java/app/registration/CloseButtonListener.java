/*
 * Drives one menu button through static state on CertificateRequestForm: a left click calls
 * showAktgenerMode, a left press and release swap actGenIconLabel between aktGenerIconAlt and
 * actGenImage, and entering or leaving recolours actGenTextLabel and flips the shared idle flag.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * opens the akt-gener mode on a left click.
 */
final class CloseButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.showAktgenerMode();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // Must stay paired with mouseReleased, which puts actGenImage back; changing only one
            // side leaves the alternate icon shown.
            CertificateRequestForm.actGenIconLabel.setIcon(new ImageIcon(CertificateRequestForm.aktGenerIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.actGenIconLabel.setIcon(new ImageIcon(CertificateRequestForm.actGenImage));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        CertificateRequestForm.actGenTextLabel.setForeground(Color.decode("#09478C"));
        // Leaving restores #09478C and sets idle true; mouseEntered reverses both.
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.actGenTextLabel.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
