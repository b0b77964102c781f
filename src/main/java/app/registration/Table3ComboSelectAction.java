package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A pick in the table-3 combo changes no field. It only hides and clears the shared combo popup if
 * one is open.
 */
final class Table3ComboSelectAction implements ActionListener
{
    @Override
    public final void actionPerformed(final ActionEvent event) {
        csr_qen_1_03_2.comboMap.get("registr_table_3_td_4_1_combo").getSelectedIndex();
        csr_qen_1_03_2.comboMap.get("registr_table_3_td_4_1_combo").getSelectedItem();
        if (csr_qen_1_03_2.comboPopup != null) {
            csr_qen_1_03_2.comboPopup.setVisible(false);
            csr_qen_1_03_2.comboPopup = null;
        }
    }
}
