/*
 * Gives the captcha refresh label a pressed look by showing refreshIconAlt while the left button
 * is held and refreshIcon after release, then reloads the captcha on a left click.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * Mouse listener that swaps the button icon while pressed and reloads on a left click.
 */
final class ButtonIconSwapMouseListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1){
            // AWT delivers the click after the release, so the normal icon is already back when
            // the captcha reloads.
            csr_qen_1_03_2.loadCaptcha();
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1){
            csr_qen_1_03_2.captchaRefreshLabel.setIcon(new ImageIcon(csr_qen_1_03_2.refreshIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1){
            csr_qen_1_03_2.captchaRefreshLabel.setIcon(new ImageIcon(csr_qen_1_03_2.refreshIcon));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
    }
}
