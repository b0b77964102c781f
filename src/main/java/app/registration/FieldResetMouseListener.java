package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import static app.registration.CertificateRequestForm.*;

/**
 * A left click sets the table 3 text field back to white and unticks the row 22 checkbox. Both map
 * entries must be present.
 */
final class FieldResetMouseListener
        extends MouseAdapter {

    @Override
    public final void mouseClicked(final MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1) {
            fieldMap.get("registr_table_3_td_2_1_in").setBackground(Color.white);
            checkBoxMap.get("registr_table_3_td_22_1_ch").setSelected(false);
        }
    }

    @Override
    public final void mousePressed(final MouseEvent e) {
        e.getButton();
    }

    @Override
    public final void mouseReleased(final MouseEvent e) {
        e.getButton();
    }

    @Override
    public final void mouseEntered(final MouseEvent evt) {
    }
}
