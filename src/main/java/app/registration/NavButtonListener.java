/*
 * Swing delivers press, then release, then click, so the normal icon is already back when
 * startBackgroundTasks() runs. Right and middle buttons reach every handler but change nothing.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

import static app.registration.CertificateRequestForm.*;

/**
 * Swaps footerLabel between iconImageAlt and iconImage while the left button is held. A left click
 * starts the background tasks.
 */
final class NavButtonListener
        extends MouseAdapter {

    @Override
    public final void mouseClicked(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            startBackgroundTasks();
        }
    }

    @Override
    public final void mouseExited(final MouseEvent evt) {
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            footerLabel.setIcon(new ImageIcon(iconImageAlt));
        }
    }

    @Override
    public final void mouseReleased(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            // Release goes to the component that received the press even if the pointer has moved
            // off it, so the normal icon comes back in that case too.
            footerLabel.setIcon(new ImageIcon(iconImage));
        }
    }

    @Override
    public final void mouseEntered(final MouseEvent evt) {
    }
}
