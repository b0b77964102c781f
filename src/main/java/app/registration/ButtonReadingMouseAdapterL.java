/*
 * Mouse listener that acts on no event. Clicks, presses and releases read the event's button and
 * go no further, and the enter and exit handlers have empty bodies.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ButtonReadingMouseAdapterL extends MouseAdapter {
    /**
     * The constructor is package-private, so only classes in app.registration can create this
     * listener.
     */
    ButtonReadingMouseAdapterL() {}

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        mouseEvent.getButton();
    }

    @Override
    public final void mousePressed(final MouseEvent mouseEvent) {
        mouseEvent.getButton();
    }

    @Override
    public final void mouseReleased(final MouseEvent mouseEvent) {
        mouseEvent.getButton();
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {}

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {}
}
