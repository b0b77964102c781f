package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A left-button click (BUTTON1) sets the filiallar combo background back to white. The other mouse
 * events do nothing.
 */
final class FilialComboClickHandler extends MouseAdapter
{
    @Override
    public final void mouseClicked(final MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            csr_qen_1_03_2.comboMap.get("registr_table_5_td_6_1_filiallar_combo").setBackground(Color.white);
        }
    }
    
    @Override
    public final void mouseEntered(final MouseEvent event) {
    }
    
    @Override
    public final void mouseExited(final MouseEvent event) {
    }
    
    @Override
    public final void mousePressed(final MouseEvent event) {
        event.getButton();
    }
}
