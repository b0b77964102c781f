package app.registration;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse handling for the registration document label. A left click opens the document for
 * registrationNumber, and the cursor changes as the pointer enters and leaves.
 */
final class HoverLinkListener2 extends MouseAdapter {
    @Override
    public final void mouseClicked(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            csr_qen_1_03_2.openDocx(csr_qen_1_03_2.registrationNumber);
            return;
        }
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            return;
        }
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            return;
        }
    }

    @Override
    public final void mouseExited(MouseEvent event) {
        // On exit isHovering becomes true and the label gets the default cursor. labelMap must hold
        // this key.
        csr_qen_1_03_2.isHovering = true;
        csr_qen_1_03_2.labelMap.get("registr_table_11_td_1_all_a").setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
        // On entry the title turns red, isHovering becomes false, and the label gets the hand
        // cursor.
        csr_qen_1_03_2.applicationTitle.setForeground(Color.red);
        csr_qen_1_03_2.isHovering = false;
        csr_qen_1_03_2.labelMap.get("registr_table_11_td_1_all_a").setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
}
