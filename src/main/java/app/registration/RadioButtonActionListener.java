package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * Maps a clicked button name to an editionLevel and passes it to setRegistrationStep: td_1_1 gives
 * 1, td_2_1 gives 2, td_3_1 gives 4.
 */
final class RadioButtonActionListener
        implements ActionListener {
    public final void actionPerformed(ActionEvent e) {
        JRadioButton radioButton = (JRadioButton) e.getSource();
        String btnName = radioButton.getName();
         // While editionLevel is 3, clicks change nothing. No button here sets 3, and unknown
         // names are ignored.
         if (csr_qen_1_03_2.editionLevel != 3) {
        if (btnName.equals("registr_table_10_td_1_1_rd")) {
            csr_qen_1_03_2.editionLevel = 1;
            csr_qen_1_03_2.setRegistrationStep(csr_qen_1_03_2.editionLevel);
        } else if (btnName.equals("registr_table_10_td_3_1_rd")) {
            csr_qen_1_03_2.editionLevel = 4;
            csr_qen_1_03_2.setRegistrationStep(csr_qen_1_03_2.editionLevel);
        } else if (btnName.equals("registr_table_10_td_2_1_rd")) {
            csr_qen_1_03_2.editionLevel = 2;
            csr_qen_1_03_2.setRegistrationStep(csr_qen_1_03_2.editionLevel);
        }
        }

    }

}
