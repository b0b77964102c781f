/*
 * Key handler that moves selection among three radio rows and toggles two input rows, reaching
 * every component by name through shared static maps. Up selects and focuses the td_1_1 button.
 * Down selects td_3_1 and shows the td_4_1 and td_5_1 fields and labels. Right, Left and Escape
 * send focus to the main frame, and Enter saves. Up, Down, Right, Left and Escape also clear
 * td_2_1 and set its label back to the normal font.
 */
package app.registration;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class TableRow1KeyListener
        implements KeyListener {

    public final void keyTyped(KeyEvent e) {
    }

    /**
     * A key name missing from its map makes get return null and the chained call throw, so every
     * name below must be registered before keys arrive.
     */
    public final void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS &&
                (e.getModifiers() & KeyEvent.SHIFT_MASK) != 0) {
        }
        if (e.getKeyCode() == KeyEvent.VK_MINUS) {
            e.getModifiers();
        }
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_1_1_rd").requestFocus();
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_1_1_rd").setSelected(true);
            // Bold marks the chosen row's label, and labelFont restores the others. setSelected
            // fires no action event, so this path does not reach action listeners.
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_1_1_a").setFont(csr_qen_1_03_2.boldFont2);
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_2_1_rd").setSelected(false);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_2_1_a").setFont(csr_qen_1_03_2.labelFont);
        }
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_2_1_rd").setSelected(false);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_2_1_a").setFont(csr_qen_1_03_2.labelFont);
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").requestFocus();
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(true);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.boldFont2);
            // Nothing in this listener hides these rows again; a later Up leaves them shown.
            csr_qen_1_03_2.fieldMap.get("registr_table_10_td_4_1_in").setVisible(true);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_4_1_a").setVisible(true);
            csr_qen_1_03_2.fieldMap.get("registr_table_10_td_5_1_in").setVisible(true);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_5_1_a").setVisible(true);
        }
        if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
            csr_qen_1_03_2.mainFrame.requestFocus();
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_2_1_rd").setSelected(false);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_2_1_a").setFont(csr_qen_1_03_2.labelFont);
        }
        if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            csr_qen_1_03_2.mainFrame.requestFocus();
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_2_1_rd").setSelected(false);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_2_1_a").setFont(csr_qen_1_03_2.labelFont);
        }
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter saves whichever row is selected, without touching selection or focus here.
            csr_qen_1_03_2.saveNetworkConfig();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            csr_qen_1_03_2.mainFrame.requestFocus();
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_2_1_rd").setSelected(false);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_2_1_a").setFont(csr_qen_1_03_2.labelFont);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }

}
