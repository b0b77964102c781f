/*
 * Action listener for the registr_table_6_td_2_1_combo combo box that saves the chosen entry in
 * pathCodeI and closes comboPopup if it is open.
 */
package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ComboSelectionListener implements ActionListener {
    ComboSelectionListener() {}

    /**
     * Builds pathCodeI from the selected entry's value and label, then closes the popup.
     */
    @Override
    public final void actionPerformed(final ActionEvent actionEvent) {
        final int selectedIndex = csr_qen_1_03_2.comboMap.get("registr_table_6_td_2_1_combo").getSelectedIndex();
        csr_qen_1_03_2.comboMap.get("registr_table_6_td_2_1_combo").getSelectedItem();
        // itemValues2 and itemLabels2 are read at the combo's index, so they must line up with its
        // items. For example, index 2 gives itemValues2[2], then fieldSeparator, then
        // itemLabels2[2]. With no selection the index is -1 and the array access throws.
        csr_qen_1_03_2.pathCodeI = csr_qen_1_03_2.itemValues2[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.itemLabels2[selectedIndex];
        if (csr_qen_1_03_2.comboPopup != null) {
            csr_qen_1_03_2.comboPopup.setVisible(false);
            // Setting the field to null after hiding the popup means a later selection finds it
            // null and skips this block.
            csr_qen_1_03_2.comboPopup = null;
        }
    }
}
