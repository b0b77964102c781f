/*
 * Whitens the background of the fieldMap field keyed "registr_table_5_td_3_1_in" when the left
 * mouse button is clicked. Press, release, enter and exit have no effect.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CellResetMouseAdapterC extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        // Right and middle clicks fail this test, so they keep whatever colour the field had.
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_3_1_in").setBackground(Color.white);
        }
    }

    public final void mousePressed(MouseEvent e) {
        e.getButton();
    }

    public final void mouseReleased(MouseEvent e) {
        e.getButton();
    }

    public final void mouseExited(MouseEvent e) {
    }

    public final void mouseEntered(MouseEvent e) {
    }
}
