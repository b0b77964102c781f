/*
 * Sets the fieldMap field keyed "registr_table_5_td_5_1_in" back to white on a left-button click.
 * None of the other mouse callbacks alters any state.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CellResetMouseAdapterG extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        // Right and middle clicks fail this check and leave the colour unchanged.
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_5_1_in").setBackground(Color.white);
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
