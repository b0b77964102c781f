/*
 * Handles key presses on a table of radio options: Up, Left, Right and Escape give focus to
 * mainFrame, Enter calls saveNetworkConfig, and Down moves the selection from the first row to a
 * row chosen by environmentFlag. Each if tests a different key code, so at most one branch acts
 * per press.
 */
package app.registration;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * KeyListener for registr_table_10_td_* navigation keys.
 */
final class TableNavigationKeyListener implements KeyListener {

    @Override
    public final void keyTyped(KeyEvent evt) {
        // no-op
    }

    @Override
    public final void keyPressed(KeyEvent evt) {
        // The modifiers are read and discarded, so = and - have no effect.
        if (evt.getKeyCode() == KeyEvent.VK_EQUALS) {
            evt.getModifiers();
        }
        if (evt.getKeyCode() == KeyEvent.VK_MINUS) {
            evt.getModifiers();
        }
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            CertificateRequestForm.mainFrame.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            // A flag of 1 targets td_2_1, and any other value targets td_3_1. For example, flag 0
            // deselects td_1_1_rd, restores labelFont on td_1_1_a, focuses and selects td_3_1_rd,
            // and bolds td_3_1_a.
            if (CertificateRequestForm.environmentFlag == 1) {
                // Down always starts from td_1_1, whatever is currently selected. Each key used
                // must exist in radioButtonsByKey or labelMap, or get returns null and the call
                // throws NullPointerException.
                CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_1_1_rd").setSelected(false);
                CertificateRequestForm.labelMap.get("registr_table_10_td_1_1_a").setFont(CertificateRequestForm.labelFont);
                CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_2_1_rd").requestFocus();
                CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_2_1_rd").setSelected(true);
                CertificateRequestForm.labelMap.get("registr_table_10_td_2_1_a").setFont(CertificateRequestForm.boldFont2);
            } else {
                CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_1_1_rd").setSelected(false);
                CertificateRequestForm.labelMap.get("registr_table_10_td_1_1_a").setFont(CertificateRequestForm.labelFont);
                CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_3_1_rd").requestFocus();
                CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_3_1_rd").setSelected(true);
                CertificateRequestForm.labelMap.get("registr_table_10_td_3_1_a").setFont(CertificateRequestForm.boldFont2);
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT) {
            CertificateRequestForm.mainFrame.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_LEFT) {
            CertificateRequestForm.mainFrame.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter commits through saveNetworkConfig without changing the radio selection here.
            CertificateRequestForm.saveNetworkConfig();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            CertificateRequestForm.mainFrame.requestFocus();
        }
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        // no-op
    }
}
