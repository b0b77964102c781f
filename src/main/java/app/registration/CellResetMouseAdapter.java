/*
 * Restores a white background on the fieldMap text field keyed "registr_table_5_td_2_1_in" when
 * the left button is clicked. Press and release only read the button.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CellResetMouseAdapter extends MouseAdapter {
    public final void mouseClicked(MouseEvent e) {
        // Only BUTTON1 counts; right or middle clicks leave any other colour on the field as it
        // is.
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_2_1_in").setBackground(Color.white);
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
