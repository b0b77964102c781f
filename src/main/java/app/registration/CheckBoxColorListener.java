/*
 * On any action, sets the backgrounds of both row 22 checkboxes to the same light blue; both keys
 * must be present in checkBoxMap.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.ActionListener;

import static app.registration.CertificateRequestForm.*;

final class CheckBoxColorListener
        implements ActionListener {

    @Override
    public final void actionPerformed(final java.awt.event.ActionEvent e) {
        checkBoxMap.get("registr_table_3_td_22_1_ch").setBackground(Color.decode("#EFF5FD"));
        checkBoxMap.get("registr_table_3_td_22_2_ch").setBackground(Color.decode("#EFF5FD"));
    }
}
