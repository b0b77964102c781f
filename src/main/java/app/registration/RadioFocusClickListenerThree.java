package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A left click focuses the registr_table_10_td_3_1_rd radio button without changing its selection.
 * The radioButtonsByKey entry must exist.
 */
final class RadioFocusClickListenerThree extends MouseAdapter {
    RadioFocusClickListenerThree() {
    }

    /**
     * Gives focus to the matching radio button.
     */
    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            csr_qen_1_03_2.radioButtonsByKey.get(
                    "registr_table_10_td_3_1_rd").requestFocus();
        }
    }

    @Override
    public final void mousePressed(final MouseEvent mouseEvent) {
        mouseEvent.getButton();
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
    }
}
