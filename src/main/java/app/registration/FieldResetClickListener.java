/*
 * A left click calls resetForm on csr_qen_1_03_2 and then reads registrationNumber, and no other
 * mouse event leads to an action.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FieldResetClickListener extends MouseAdapter {
    FieldResetClickListener() {}

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            // resetForm runs first, so registrationNumber is read as resetForm left it. It must
            // not be null at that point or trim throws.
            csr_qen_1_03_2.resetForm();
            if (!"".equals(csr_qen_1_03_2.registrationNumber.trim())) {
            }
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
