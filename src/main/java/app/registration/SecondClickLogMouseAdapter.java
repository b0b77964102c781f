/*
 * Mouse listener whose click, press and release handlers each test for the third button, with an
 * empty branch either way; entering is ignored.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SecondClickLogMouseAdapter
        extends MouseAdapter {

    public final void mouseClicked(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) {
        }
    }

    public final void mousePressed(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) {
        }
    }

    public final void mouseReleased(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON3) {
        }
    }

    public final void mouseEntered(MouseEvent e) {
    }

}
