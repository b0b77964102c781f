package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Sets the combo background back to white on a left click (button 1). Other buttons and hover
 * events do nothing.
 */
final class RegistrationTable4Combo1ClickHandler extends MouseAdapter
{
    public final void mouseClicked(MouseEvent e)
    {
        if (e.getButton() == MouseEvent.BUTTON1)
        {
            comboMap.get("registr_table_4_td_5_1_combo").setBackground(
                Color.white);
        }
    }

    public final void mousePressed(MouseEvent e)
    {
        e.getButton();
    }

    public final void mouseEntered(MouseEvent e)
    {

    }

    public final void mouseExited(MouseEvent e)
    {

    }
};
