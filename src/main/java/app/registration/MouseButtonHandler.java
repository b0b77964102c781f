/*
 * Gives backButtonLabel press feedback and an action. Pressing the primary button shows
 * backIconAlt, releasing it shows backIcon again, and a click calls stepThroughTree. Entering and
 * leaving the component do nothing.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.backButtonLabel;
import static csr_qen_1_03.csr_qen_1_03_2.backIcon;
import static csr_qen_1_03.csr_qen_1_03_2.backIconAlt;
import static csr_qen_1_03.csr_qen_1_03_2.stepThroughTree;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

final class MouseButtonHandler extends MouseAdapter {
    @Override
    final public void mouseClicked(MouseEvent e) {
        // Only the primary button acts. AWT delivers pressed, then released, then clicked, so
        // backIcon is already restored before stepThroughTree runs. A press whose mouse moves
        // before release produces no click.
        if (e.getButton() == MouseEvent.BUTTON1) {
            stepThroughTree();
        }
    }

    @Override
    final public void mouseEntered(MouseEvent e) {
    }

    @Override
    final public void mouseExited(MouseEvent e) {
    }

    @Override
    final public void mousePressed(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            backButtonLabel.setIcon(new ImageIcon(backIconAlt));
        }
    }

    @Override
    final public void mouseReleased(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            backButtonLabel.setIcon(new ImageIcon(backIcon));
        }
    }
}
