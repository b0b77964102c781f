/*
 * Whitens the fieldMap field keyed "registr_table_5_td_4_3_in" when the left button clicks it.
 * Pressing, releasing, entering and exiting change nothing.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CellResetMouseAdapterF extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        // Only BUTTON1 triggers the reset; other buttons keep the field's present colour.
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_4_3_in").setBackground(Color.white);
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
