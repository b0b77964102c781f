/*
 * A left click passes registrationNumber to openCertDoc when that value is not blank, and no other
 * mouse event leads to an action.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class NonBlankFieldClickListener extends MouseAdapter {
    NonBlankFieldClickListener() {}

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            // trim makes a value of spaces only count as blank, so "   " skips the call, while "
            // 12 " is passed on untrimmed. registrationNumber must not be null or trim throws.
            if (!"".equals(csr_qen_1_03_2.registrationNumber.trim())) {
                csr_qen_1_03_2.openCertDoc(csr_qen_1_03_2.registrationNumber);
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
