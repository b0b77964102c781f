package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

import static app.registration.CertificateRequestForm.*;

/**
 * Swaps fourthBrowserButtonLabel's icon while the left button is held. A left click opens fourthBrowser with
 * siteUrl in the browser.
 */
final class ButtonIconListener2
        extends MouseAdapter {

    @Override
    public final void mouseClicked(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            openInBrowser(fourthBrowser, siteUrl);
        }
    }

    @Override
    public final void mouseExited(final MouseEvent evt) {
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            // Pressing shows fourthBrowserIconAlt. Releasing restores fourthBrowserIcon before mouseClicked
            // runs. Other buttons change nothing.
            fourthBrowserButtonLabel.setIcon(new ImageIcon(fourthBrowserIconAlt));
        }
    }

    @Override
    public final void mouseReleased(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            fourthBrowserButtonLabel.setIcon(new ImageIcon(fourthBrowserIcon));
        }
    }

    @Override
    public final void mouseEntered(final MouseEvent evt) {
    }
}
