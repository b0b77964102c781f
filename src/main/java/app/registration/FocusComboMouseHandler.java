package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On the td_2_3 combo, entering it requests focus and then makes it non-focusable. A left click
 * while it is visible also makes it non-focusable.
 */
final class FocusComboMouseHandler extends MouseAdapter
{
    @Override
    public final void mouseClicked(final MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            if (csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").isVisible()) {
                csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").setFocusable(false);
            }
        }
    }
    
    /**
     * requestFocus must come before setFocusable(false), because a component that is not focusable
     * cannot take focus.
     */
    @Override
    public final void mouseEntered(final MouseEvent event) {
        csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").requestFocus();
        csr_qen_1_03_2.comboMap.get("registr_table_5_td_2_3_combo").setFocusable(false);
    }
    
    @Override
    public final void mouseExited(final MouseEvent event) {
    }
    
    @Override
    public final void mousePressed(final MouseEvent event) {
        event.getButton();
    }
}
