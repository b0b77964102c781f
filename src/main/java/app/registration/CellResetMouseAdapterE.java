/*
 * Restores a white background on the fieldMap field keyed "registr_table_5_td_4_1_in" on each
 * left-button click. Other mouse events leave the form unchanged.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CellResetMouseAdapterE extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        // A non-left click skips the reset, so any other background set on the field stays.
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_4_1_in").setBackground(Color.white);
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
