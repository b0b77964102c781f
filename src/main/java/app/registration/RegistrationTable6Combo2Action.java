package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stores the id and name of the entry chosen in "registr_table_6_td_2_3_combo".
 */
final class RegistrationTable6Combo2Action implements ActionListener
{
    public final void actionPerformed(ActionEvent e)
    {
        int selectedIndex = comboMap.get("registr_table_6_td_2_3_combo").getSelectedIndex();
        comboMap.get("registr_table_6_td_2_3_combo").getSelectedItem();
        
        // Index 0 is stored like any other entry, so signerIds and signerNames must line up with
        // the combo items.
        selectedPairValue = signerIds[selectedIndex] + fieldSeparator + signerNames[selectedIndex];
        
        if (hintPopup != null)
        {
            hintPopup.setVisible(false);
            hintPopup = null;
        }
    }
}
