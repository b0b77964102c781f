package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

import static app.registration.CertificateRequestForm.*;

/**
 * Swaps certInfoLabel's icon while the left button is held. A left click opens statusText2 with
 * keyName in the browser.
 */
final class ButtonIconListener2
        extends MouseAdapter {

    @Override
    public final void mouseClicked(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            openInBrowser(statusText2, keyName);
        }
    }

    @Override
    public final void mouseExited(final MouseEvent evt) {
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            // Pressing shows imageFocused. Releasing restores imageSelected before mouseClicked
            // runs. Other buttons change nothing.
            certInfoLabel.setIcon(new ImageIcon(imageFocused));
        }
    }

    @Override
    public final void mouseReleased(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            certInfoLabel.setIcon(new ImageIcon(imageSelected));
        }
    }

    @Override
    public final void mouseEntered(final MouseEvent evt) {
    }
}
