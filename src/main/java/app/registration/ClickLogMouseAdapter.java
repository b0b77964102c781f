/*
 * Mouse listener whose click, press and release handlers each read the event's button and then
 * discard it; entering the component triggers nothing.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickLogMouseAdapter
        extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        e.getButton();
    }

    public final void mousePressed(MouseEvent e) {
        e.getButton();
    }

    public final void mouseReleased(MouseEvent e) {
        e.getButton();
    }

    public final void mouseEntered(MouseEvent e) {
    }

}
