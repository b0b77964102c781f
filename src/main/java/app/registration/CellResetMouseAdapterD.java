/*
 * Puts a white background back on the fieldMap field keyed "registr_table_5_td_3_3_in" after a
 * left-button click. The other mouse callbacks change no state.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CellResetMouseAdapterD extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        // Only BUTTON1 clicks pass; other buttons leave the field's colour as it is.
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_3_3_in").setBackground(Color.white);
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
