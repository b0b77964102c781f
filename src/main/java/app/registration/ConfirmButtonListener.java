package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Swaps the button icon while pressed, highlights its text label on hover and
 * opens the corporate menu on a left click.
 */
final class ConfirmButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // Only the left button (BUTTON1) acts. AWT delivers clicked after released, so the normal
        // icon is already back when the corporate menu opens.
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.showKorporativMenu();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // homeButtonLabel may be null at this point and is then skipped; the icon swap below
            // runs either way.
            if (CertificateRequestForm.homeButtonLabel != null) CertificateRequestForm.homeButtonLabel.setVisible(true);
            CertificateRequestForm.korporativIconLabel.setIcon(new ImageIcon(CertificateRequestForm.korporativIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.korporativIconLabel.setIcon(new ImageIcon(CertificateRequestForm.centralBankImage));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        CertificateRequestForm.korporativTextLabel.setForeground(Color.decode("#09478C"));
        // idle is shared by every button listener; it is false only while the pointer is over one
        // of them.
        CertificateRequestForm.idle = true;
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        CertificateRequestForm.korporativTextLabel.setForeground(Color.red);
        CertificateRequestForm.idle = false;
    }
}
