package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener for the registr_table_6_td_2_3 combo box.
 * Stores the selected code/name pair and closes the popup.
 */
final class ComboSelectionListener2_3 implements ActionListener {

    @Override
    public final void actionPerformed(ActionEvent e) {
        int selIdx = csr_qen_1_03_2.comboMap.get("registr_table_6_td_2_3_combo").getSelectedIndex();
        csr_qen_1_03_2.comboMap.get("registr_table_6_td_2_3_combo").getSelectedItem();
        // The index reads two parallel arrays, so signerCodes and signerNames must match the
        // combo's item order. The result is stored as code, fieldSeparator, name.
        csr_qen_1_03_2.signerValue = csr_qen_1_03_2.signerCodes[selIdx] + csr_qen_1_03_2.fieldSeparator
                + csr_qen_1_03_2.signerNames[selIdx];
        // Hide the shared popup and clear it, so later handlers see none open.
        if (csr_qen_1_03_2.comboPopup != null) {
            csr_qen_1_03_2.comboPopup.setVisible(false);
            csr_qen_1_03_2.comboPopup = null;
        }
    }
}
