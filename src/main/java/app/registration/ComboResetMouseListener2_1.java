package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener that resets the registr_table_6_td_2_1 combo background to white on a left click.
 */
final class ComboResetMouseListener2_1 extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        // Only the primary button restores white; right and middle clicks leave the combo
        // background unchanged.
        if (evt.getButton() == MouseEvent.BUTTON1) {
            csr_qen_1_03_2.comboMap.get("registr_table_6_td_2_1_combo").setBackground(Color.white);
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        evt.getButton();
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
    }
}
