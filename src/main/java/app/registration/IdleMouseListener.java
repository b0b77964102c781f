/*
 * Mouse listener whose click, press and release handlers only read the event's button and whose
 * enter and exit handlers are empty, so attaching it changes no form state.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class IdleMouseListener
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
