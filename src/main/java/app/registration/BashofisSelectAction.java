package app.registration;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles a pick in the bashofis combo. It fills the table-5 text fields from the parallel arrays
 * at the chosen index, then reloads the branch list for that entry.
 */
final class BashofisSelectAction implements ActionListener
{
    @Override
    public final void actionPerformed(final ActionEvent event) {
        // Only an index above 0 counts as a pick, so index 0 and -1 (nothing selected) both clear
        // the fields. Every array read below must be at least as long as the combo's item list.
        final int selectedIndex = csr_qen_1_03_2.comboMap.get("registr_table_5_td_6_1_bashofis_combo").getSelectedIndex();
        csr_qen_1_03_2.comboMap.get("registr_table_5_td_6_1_bashofis_combo").getSelectedItem();
        if (selectedIndex > 0) {
            // Joins eight values with fieldSeparator in this fixed order, giving seven separators.
            // Any code that splits bashofisValue depends on this order and count.
            csr_qen_1_03_2.bashofisValue = csr_qen_1_03_2.headOfficeNames[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.itemValues[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.itemCodes[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.addresses[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.itemLabels[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.cities[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.districts[selectedIndex] + csr_qen_1_03_2.fieldSeparator + csr_qen_1_03_2.itemUnits[selectedIndex];
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setText(csr_qen_1_03_2.headOfficeNames[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setText(csr_qen_1_03_2.addresses[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setText(csr_qen_1_03_2.itemUnits[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").setText(csr_qen_1_03_2.cities[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setText(csr_qen_1_03_2.districts[selectedIndex]);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setCaretPosition(0);
            // The wait cursor goes on both the frame and the form panel before the branch list
            // loads for this item code.
            csr_qen_1_03_2.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            csr_qen_1_03_2.formPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            // Loads branches with 1 and the chosen item code. The else branch calls it with 0 and
            // an empty code instead.
            csr_qen_1_03_2.loadBranchList(1, csr_qen_1_03_2.itemCodes[selectedIndex]);
        }
        else {
            // The branch list is reset first, then the same six fields that a pick fills are
            // emptied. td_5_1 is emptied on both paths.
            csr_qen_1_03_2.loadBranchList(0, "");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_2_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_3_1_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_4_3_in").setCaretPosition(0);
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setText("");
            csr_qen_1_03_2.fieldMap.get("registr_table_5_td_5_3_in").setCaretPosition(0);
        }
        // Hides and drops the shared popup after every selection, so later handlers find null and
        // skip it.
        if (csr_qen_1_03_2.comboPopup != null) {
            csr_qen_1_03_2.comboPopup.setVisible(false);
            csr_qen_1_03_2.comboPopup = null;
        }
    }
}
