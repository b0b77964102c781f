/*
 * A left click sets the background of the registr_table_5_td_5_3_in text field in fieldMap back to
 * white, and no other mouse event changes anything.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClearBackgroundOnClick extends MouseAdapter {
    ClearBackgroundOnClick() {}

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            // The key must be present in fieldMap, because a missing entry yields null and the
            // click throws.
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setBackground(Color.white);
        }
    }

    @Override
    public final void mousePressed(final MouseEvent mouseEvent) {
        mouseEvent.getButton();
    }

    @Override
    public final void mouseReleased(final MouseEvent mouseEvent) {
        mouseEvent.getButton();
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {}

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {}
}
