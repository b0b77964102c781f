/*
 * Drives the button shown by labelQeydMerkeziImg: a left click calls openRegistryCenter, a left
 * press shows qeydMerkeziIconAlt and the release restores qeydMerkeziIcon, and entering or leaving
 * turns labelQeydMerkeziTxt red or #09478C while clearing or setting the shared idle flag.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * opens the registry center on a left click.
 */
final class SaveButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.openRegistryCenter();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // Must stay paired with mouseReleased; otherwise qeydMerkeziIconAlt stays visible
            // after the press.
            CertificateRequestForm.labelQeydMerkeziImg.setIcon(new ImageIcon(CertificateRequestForm.qeydMerkeziIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.labelQeydMerkeziImg.setIcon(new ImageIcon(CertificateRequestForm.qeydMerkeziIcon));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        CertificateRequestForm.labelQeydMerkeziTxt.setForeground(Color.decode("#09478C"));
        // Leaving sets idle true, and mouseEntered sets it false.
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.labelQeydMerkeziTxt.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
