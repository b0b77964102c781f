/*
 * A left click calls openBrowserUrl on csr_qen_1_03_2, and no other mouse event on this listener
 * leads to any action.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ActionButtonClickListener extends MouseAdapter {
    ActionButtonClickListener() {}

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        // getButton names the button whose state changed, and BUTTON1 is normally the left button,
        // so right and middle clicks open nothing.
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            csr_qen_1_03_2.openBrowserUrl();
        }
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
