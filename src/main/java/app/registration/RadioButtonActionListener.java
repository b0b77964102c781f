package app.registration;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * Maps a clicked button name to a networkChoice and passes it to setNetworkChoice: td_1_1 gives
 * 1, td_2_1 gives 2, td_3_1 gives 4.
 */
final class RadioButtonActionListener
        implements ActionListener {
    public final void actionPerformed(ActionEvent e) {
        JRadioButton radioButton = (JRadioButton) e.getSource();
        String btnName = radioButton.getName();
         // While networkChoice is 3, clicks change nothing. No button here sets 3, and unknown
         // names are ignored.
         if (csr_qen_1_03_2.networkChoice != 3) {
        if (btnName.equals("registr_table_10_td_1_1_rd")) {
            csr_qen_1_03_2.networkChoice = 1;
            csr_qen_1_03_2.setNetworkChoice(csr_qen_1_03_2.networkChoice);
        } else if (btnName.equals("registr_table_10_td_3_1_rd")) {
            csr_qen_1_03_2.networkChoice = 4;
            csr_qen_1_03_2.setNetworkChoice(csr_qen_1_03_2.networkChoice);
        } else if (btnName.equals("registr_table_10_td_2_1_rd")) {
            csr_qen_1_03_2.networkChoice = 2;
            csr_qen_1_03_2.setNetworkChoice(csr_qen_1_03_2.networkChoice);
        }
        }

    }

}
