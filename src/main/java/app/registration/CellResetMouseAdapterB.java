/*
 * Sets the fieldMap field keyed "registr_table_5_td_2_3_in" back to a white background on a
 * left-button click. No other mouse event changes anything.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CellResetMouseAdapterB extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        // A click with any button other than BUTTON1 leaves the field's current colour untouched.
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_2_3_in").setBackground(Color.white);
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
