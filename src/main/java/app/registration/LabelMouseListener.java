/*
 * Takes mouse events and leaves everything unchanged: the three button handlers only read
 * getButton and ignore it, and enter and exit are empty.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * MouseListener without visible effect.
 */
final class LabelMouseListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // The returned button is not used, so no state or display changes.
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
