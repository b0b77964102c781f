/*
 * Drives the button shown by clerkIconLabel: a left click calls submitOnlineApplication, a left
 * press shows onlineApplicationIconAlt and the release restores clerkImage, and hovering recolours
 * applicationTitle and updates the shared idle flag.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * submits the online application on a left click.
 */
final class HelpButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.submitOnlineApplication();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // Stays paired with mouseReleased; if only one side changes, the alternate icon
            // remains after the press.
            CertificateRequestForm.clerkIconLabel.setIcon(new ImageIcon(CertificateRequestForm.onlineApplicationIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.clerkIconLabel.setIcon(new ImageIcon(CertificateRequestForm.clerkImage));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        // The hover colour goes to applicationTitle, not a label named after the icon; on exit it
        // returns to #09478C and idle becomes true.
        CertificateRequestForm.applicationTitle.setForeground(Color.decode("#09478C"));
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.applicationTitle.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
