/*
 * Mouse listener with the same behaviour as the first idle one: click, press and release read the
 * button and act on nothing, and enter and exit do nothing.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class IdleMouseListener2
        extends MouseAdapter {

    @Override
    public final void mouseClicked(final MouseEvent e) {
        e.getButton();
    }

    @Override
    public final void mouseExited(final MouseEvent evt) {
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        e.getButton();
    }

    @Override
    public final void mouseReleased(final MouseEvent e) {
        e.getButton();
    }

    @Override
    public final void mouseEntered(final MouseEvent evt) {
    }
}
