package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

import static app.registration.CertificateRequestForm.*;

/**
 * A left click calls adjustZoom(1). While the left button is held, zoomInLabel shows zoomInIconAlt, and
 * it returns to zoomInIcon on release.
 */
final class ModeButtonListener
        extends MouseAdapter {

    @Override
    public final void mouseClicked(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            adjustZoom(1);
        }
    }

    @Override
    public final void mouseExited(final MouseEvent evt) {
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            zoomInLabel.setIcon(new ImageIcon(zoomInIconAlt));
        }
    }

    @Override
    public final void mouseReleased(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            zoomInLabel.setIcon(new ImageIcon(zoomInIcon));
        }
    }

    @Override
    public final void mouseEntered(final MouseEvent evt) {
    }
}
