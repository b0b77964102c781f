/*
 * Turns the submit icon label into a pressed-button image for the left mouse button. Pressing
 * swaps in the alternate icon, releasing restores the normal one, and a completed click calls
 * submitApplication(0) on the shared CertificateRequestForm state.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

final class ButtonIconMouseAdapter2 extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        // AWT fires the click only after the release, so the icon is already restored when
        // submission runs. If the pointer is dragged between press and release, the icon is still
        // restored but no submission happens.
        if (e.getButton() == MouseEvent.BUTTON1)
            CertificateRequestForm.submitApplication(0);
    }

    public final void mousePressed(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            CertificateRequestForm.submitIconLabel.setIcon(new ImageIcon(CertificateRequestForm.enterOperationIconAlt));
        }
    }

    public final void mouseReleased(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            CertificateRequestForm.submitIconLabel.setIcon(new ImageIcon(CertificateRequestForm.enterOperationIcon));
        }
    }

    public final void mouseExited(MouseEvent e) {
    }

    public final void mouseEntered(MouseEvent e) {
    }
}
