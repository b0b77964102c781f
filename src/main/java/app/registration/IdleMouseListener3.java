package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseListener that only queries the button of events and has no visual side effects.
 */
final class IdleMouseListener3 extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // The button number is read and discarded, so press, release and click leave all form
        // state unchanged.
        evt.getButton();
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        evt.getButton();
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        evt.getButton();
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        // no-op
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // no-op
    }
}
