/*
 * Acts as a mouse listener whose callbacks change no state: click, press and release read the
 * pressed button and discard it, and enter and exit are empty.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LoggingMouseAdapter extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        e.getButton();
    }

    public final void mousePressed(MouseEvent e) {
        e.getButton();
    }

    public final void mouseReleased(MouseEvent e) {
        e.getButton();
    }

    public final void mouseExited(MouseEvent e) {
    }

    public final void mouseEntered(MouseEvent e) {
    }
}
