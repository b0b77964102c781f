/*
 * Key handler for the same radio rows, driven from the td_3_1 side through the shared name maps.
 * Up clears td_3_1 and hides the td_4_1 and td_5_1 fields and labels. It then moves selection and
 * focus to td_2_1 when environmentFlag is 1, or to td_1_1 otherwise. Down selects td_3_1, shows
 * both input rows and focuses the td_4_1 field. Right, Left and Escape clear td_3_1 and send focus
 * to the main frame, and Enter saves.
 */
package app.registration;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

final class TableRow3KeyListener
        implements KeyListener {

    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS &&
                (e.getModifiers() & KeyEvent.SHIFT_MASK) != 0) {
        }
        if (e.getKeyCode() == KeyEvent.VK_MINUS) {
            e.getModifiers();
        }
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(false);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.labelFont);
            // Only the exact value 1 picks td_2_1; 0, 2 or any other value falls through to
            // td_1_1.
            if (csr_qen_1_03_2.environmentFlag == 1) {
                csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_2_1_rd").setSelected(true);
                csr_qen_1_03_2.labelMap.get("registr_table_10_td_2_1_a").setFont(csr_qen_1_03_2.boldFont2);
                csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_2_1_rd").requestFocus();
                csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(false);
                csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.labelFont);
                // Both branches hide the same four components; they differ only in which button is
                // selected, bolded and focused.
                csr_qen_1_03_2.fieldMap.get("registr_table_10_td_4_1_in").setVisible(false);
                csr_qen_1_03_2.labelMap.get("registr_table_10_td_4_1_a").setVisible(false);
                csr_qen_1_03_2.fieldMap.get("registr_table_10_td_5_1_in").setVisible(false);
                csr_qen_1_03_2.labelMap.get("registr_table_10_td_5_1_a").setVisible(false);
            } else {
                csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_1_1_rd").setSelected(true);
                csr_qen_1_03_2.labelMap.get("registr_table_10_td_1_1_a").setFont(csr_qen_1_03_2.boldFont2);
                csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_1_1_rd").requestFocus();
                csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(false);
                csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.labelFont);
                csr_qen_1_03_2.fieldMap.get("registr_table_10_td_4_1_in").setVisible(false);
                csr_qen_1_03_2.labelMap.get("registr_table_10_td_4_1_a").setVisible(false);
                csr_qen_1_03_2.fieldMap.get("registr_table_10_td_5_1_in").setVisible(false);
                csr_qen_1_03_2.labelMap.get("registr_table_10_td_5_1_a").setVisible(false);
            }
        }
        // The fields are made visible before requestFocus on td_4_1, because a hidden component
        // cannot take focus.
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(true);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.boldFont2);
            csr_qen_1_03_2.fieldMap.get("registr_table_10_td_4_1_in").setVisible(true);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_4_1_a").setVisible(true);
            csr_qen_1_03_2.fieldMap.get("registr_table_10_td_5_1_in").setVisible(true);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_5_1_a").setVisible(true);
            csr_qen_1_03_2.fieldMap.get("registr_table_10_td_4_1_in").requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
            csr_qen_1_03_2.mainFrame.requestFocus();
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(false);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.labelFont);
            // Repainting redraws the cleared button at once, after focus has already moved to the
            // main frame.
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").repaint();
        }
        if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            csr_qen_1_03_2.mainFrame.requestFocus();
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(false);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.labelFont);
        }
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter saves with the current selection and visibility left as they are.
            csr_qen_1_03_2.saveNetworkConfig();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            csr_qen_1_03_2.mainFrame.requestFocus();
            csr_qen_1_03_2.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(false);
            csr_qen_1_03_2.labelMap.get("registr_table_10_td_3_1_a").setFont(csr_qen_1_03_2.labelFont);
        }

    }

    public final void keyReleased(KeyEvent e) {
    }

}
