package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A left click passes a non-blank registrationNumber to openDocx, once. registrationNumber must not be
 * null when the click arrives, because trim() is called on it.
 */
final class FieldSubmitClickListener extends MouseAdapter {
    FieldSubmitClickListener() {}

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            if (!"".equals(csr_qen_1_03_2.registrationNumber.trim())) {
                csr_qen_1_03_2.openDocx(csr_qen_1_03_2.registrationNumber);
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
