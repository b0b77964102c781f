package app.registration;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JComboBox;

/**
 * Reacts to a choice in the token driver combo box. It stores the chosen code and label in shared
 * state and decides which of the four action buttons are shown and preselected. Index 0 is treated
 * as the placeholder entry, not a real choice.
 */
final class DriverSelectListener implements ActionListener {
    private JComboBox comboBox;
    private int[] codes;
    private String[] labels;

    /**
     * codes and labels are read at the combo box index, so both arrays must be parallel to the
     * combo items (placeholder included) and at least as long.
     */
    DriverSelectListener(JComboBox comboBox, int[] codes, String[] labels) {
        this.comboBox = comboBox;
        this.codes = codes;
        this.labels = labels;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // getSelectedIndex gives -1 when nothing is selected, so the check below rejects both -1
        // and the placeholder at 0.
        int selectedIndex = comboBox.getSelectedIndex();
        boolean selectionValid = false;
        if (selectedIndex > 0) {
            selectionValid = true;
        }

        if (selectionValid) {
            // Capture token selection
            csr_qen_1_03_2.driverValue = String.valueOf(codes[selectedIndex]) + csr_qen_1_03_2.fieldSeparator + labels[selectedIndex];
            // The code is read back with String.split, which treats fieldSeparator as a regular
            // expression. The first piece is the code as text.
            csr_qen_1_03_2.selectedDriver = csr_qen_1_03_2.driverValue.split(csr_qen_1_03_2.fieldSeparator)[0];
            // Reset before parsing, so a non-numeric code leaves selectedToken at 0 and no button
            // is changed.
            csr_qen_1_03_2.selectedToken = 0;
            if (csr_qen_1_03_2.isNumeric(csr_qen_1_03_2.selectedDriver)) {
                csr_qen_1_03_2.selectedToken = Integer.parseInt(csr_qen_1_03_2.selectedDriver);
                // These paths are only checked with exists(). A present file is read as the
                // token's software being installed.
                File acsInstaller = new File("C:\\Program Files\\Advanced Card Systems Ltd\\ACOS5-CryptoMate Admin Client Kit\\Tools\\ACSCMU.exe");
                File safeNetInstaller = new File("C:\\Program Files\\SafeNet\\Authentication\\SAC\\SACHelp.pdf");
                File jacartaInstaller = new File("C:\\Program Files\\JaCarta Unified Client\\JaCartaUC.exe");
                // The preselected option depends on whether the token's software is already present
                if (csr_qen_1_03_2.selectedToken == 1) {
                    // Installed: install is hidden, update is shown unselected, and delete is
                    // shown preselected in red with boldFont2. Each Chosen flag is written next to
                    // its button's setSelected so the two agree.
                    if (acsInstaller.exists()) {
                        csr_qen_1_03_2.firstOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.firstOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.firstOptionButton.setSelected(false);
                        csr_qen_1_03_2.installChosen = 0;
                        csr_qen_1_03_2.firstOptionButton.setVisible(false);
                        csr_qen_1_03_2.secondOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.secondOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.secondOptionButton.setSelected(false);
                        csr_qen_1_03_2.updateChosen = 0;
                        csr_qen_1_03_2.secondOptionButton.setVisible(true);
                        csr_qen_1_03_2.deleteButton.setForeground(Color.RED);
                        csr_qen_1_03_2.deleteButton.setFont(csr_qen_1_03_2.boldFont2);
                        csr_qen_1_03_2.deleteButton.setSelected(true);
                        csr_qen_1_03_2.deleteChosen = 1;
                        csr_qen_1_03_2.deleteButton.setVisible(true);
                        csr_qen_1_03_2.fourthOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.fourthOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.fourthOptionButton.setSelected(false);
                        csr_qen_1_03_2.repairChosen = 0;
                        // Token 1 is the only one that shows the repair button when installed.
                        csr_qen_1_03_2.fourthOptionButton.setVisible(true);
                    } else {
                        // Not installed: only install is shown, preselected and in red. The others
                        // are hidden and cleared so nothing from an earlier choice stays selected.
                        csr_qen_1_03_2.firstOptionButton.setForeground(Color.RED);
                        csr_qen_1_03_2.firstOptionButton.setFont(csr_qen_1_03_2.boldFont2);
                        csr_qen_1_03_2.firstOptionButton.setSelected(true);
                        csr_qen_1_03_2.installChosen = 1;
                        csr_qen_1_03_2.firstOptionButton.setVisible(true);
                        csr_qen_1_03_2.secondOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.secondOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.secondOptionButton.setSelected(false);
                        csr_qen_1_03_2.updateChosen = 0;
                        csr_qen_1_03_2.secondOptionButton.setVisible(false);
                        csr_qen_1_03_2.deleteButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.deleteButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.deleteButton.setSelected(false);
                        csr_qen_1_03_2.deleteChosen = 0;
                        csr_qen_1_03_2.deleteButton.setVisible(false);
                        csr_qen_1_03_2.fourthOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.fourthOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.fourthOptionButton.setSelected(false);
                        csr_qen_1_03_2.repairChosen = 0;
                        csr_qen_1_03_2.fourthOptionButton.setVisible(false);
                    }
                } else if (csr_qen_1_03_2.selectedToken == 2) {
                    // Same installed layout as token 1, except repair stays hidden.
                    if (safeNetInstaller.exists()) {
                        csr_qen_1_03_2.firstOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.firstOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.firstOptionButton.setSelected(false);
                        csr_qen_1_03_2.installChosen = 0;
                        csr_qen_1_03_2.firstOptionButton.setVisible(false);
                        csr_qen_1_03_2.secondOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.secondOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.secondOptionButton.setSelected(false);
                        csr_qen_1_03_2.updateChosen = 0;
                        csr_qen_1_03_2.secondOptionButton.setVisible(true);
                        csr_qen_1_03_2.deleteButton.setForeground(Color.RED);
                        csr_qen_1_03_2.deleteButton.setFont(csr_qen_1_03_2.boldFont2);
                        csr_qen_1_03_2.deleteButton.setSelected(true);
                        csr_qen_1_03_2.deleteChosen = 1;
                        csr_qen_1_03_2.deleteButton.setVisible(true);
                        csr_qen_1_03_2.fourthOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.fourthOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.fourthOptionButton.setSelected(false);
                        csr_qen_1_03_2.repairChosen = 0;
                        csr_qen_1_03_2.fourthOptionButton.setVisible(false);
                    } else {
                        // Same not-installed layout as token 1.
                        csr_qen_1_03_2.firstOptionButton.setForeground(Color.RED);
                        csr_qen_1_03_2.firstOptionButton.setFont(csr_qen_1_03_2.boldFont2);
                        csr_qen_1_03_2.firstOptionButton.setSelected(true);
                        csr_qen_1_03_2.installChosen = 1;
                        csr_qen_1_03_2.firstOptionButton.setVisible(true);
                        csr_qen_1_03_2.secondOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.secondOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.secondOptionButton.setSelected(false);
                        csr_qen_1_03_2.updateChosen = 0;
                        csr_qen_1_03_2.secondOptionButton.setVisible(false);
                        csr_qen_1_03_2.deleteButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.deleteButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.deleteButton.setSelected(false);
                        csr_qen_1_03_2.deleteChosen = 0;
                        csr_qen_1_03_2.deleteButton.setVisible(false);
                        csr_qen_1_03_2.fourthOptionButton.setForeground(Color.decode("#09478C"));
                        csr_qen_1_03_2.fourthOptionButton.setFont(csr_qen_1_03_2.boldFont);
                        csr_qen_1_03_2.fourthOptionButton.setSelected(false);
                        csr_qen_1_03_2.repairChosen = 0;
                        csr_qen_1_03_2.fourthOptionButton.setVisible(false);
                    }
                } else {
                    if (csr_qen_1_03_2.selectedToken == 3) {
                        // Same installed layout as token 2, with repair hidden.
                        if (jacartaInstaller.exists()) {
                            csr_qen_1_03_2.firstOptionButton.setForeground(Color.decode("#09478C"));
                            csr_qen_1_03_2.firstOptionButton.setFont(csr_qen_1_03_2.boldFont);
                            csr_qen_1_03_2.firstOptionButton.setSelected(false);
                            csr_qen_1_03_2.installChosen = 0;
                            csr_qen_1_03_2.firstOptionButton.setVisible(false);
                            csr_qen_1_03_2.secondOptionButton.setForeground(Color.decode("#09478C"));
                            csr_qen_1_03_2.secondOptionButton.setFont(csr_qen_1_03_2.boldFont);
                            csr_qen_1_03_2.secondOptionButton.setSelected(false);
                            csr_qen_1_03_2.updateChosen = 0;
                            csr_qen_1_03_2.secondOptionButton.setVisible(true);
                            csr_qen_1_03_2.deleteButton.setForeground(Color.RED);
                            csr_qen_1_03_2.deleteButton.setFont(csr_qen_1_03_2.boldFont2);
                            csr_qen_1_03_2.deleteButton.setSelected(true);
                            csr_qen_1_03_2.deleteChosen = 1;
                            csr_qen_1_03_2.deleteButton.setVisible(true);
                            csr_qen_1_03_2.fourthOptionButton.setForeground(Color.decode("#09478C"));
                            csr_qen_1_03_2.fourthOptionButton.setFont(csr_qen_1_03_2.boldFont);
                            csr_qen_1_03_2.fourthOptionButton.setSelected(false);
                            csr_qen_1_03_2.repairChosen = 0;
                            csr_qen_1_03_2.fourthOptionButton.setVisible(false);
                        } else {
                            csr_qen_1_03_2.firstOptionButton.setForeground(Color.RED);
                            csr_qen_1_03_2.firstOptionButton.setFont(csr_qen_1_03_2.boldFont2);
                            csr_qen_1_03_2.firstOptionButton.setSelected(true);
                            csr_qen_1_03_2.installChosen = 1;
                            csr_qen_1_03_2.firstOptionButton.setVisible(true);
                            csr_qen_1_03_2.secondOptionButton.setForeground(Color.decode("#09478C"));
                            csr_qen_1_03_2.secondOptionButton.setFont(csr_qen_1_03_2.boldFont);
                            csr_qen_1_03_2.secondOptionButton.setSelected(false);
                            csr_qen_1_03_2.updateChosen = 0;
                            csr_qen_1_03_2.secondOptionButton.setVisible(false);
                            csr_qen_1_03_2.deleteButton.setForeground(Color.decode("#09478C"));
                            csr_qen_1_03_2.deleteButton.setFont(csr_qen_1_03_2.boldFont);
                            csr_qen_1_03_2.deleteButton.setSelected(false);
                            csr_qen_1_03_2.deleteChosen = 0;
                            csr_qen_1_03_2.deleteButton.setVisible(false);
                            csr_qen_1_03_2.fourthOptionButton.setForeground(Color.decode("#09478C"));
                            csr_qen_1_03_2.fourthOptionButton.setFont(csr_qen_1_03_2.boldFont);
                            csr_qen_1_03_2.fourthOptionButton.setSelected(false);
                            csr_qen_1_03_2.repairChosen = 0;
                            csr_qen_1_03_2.fourthOptionButton.setVisible(false);
                        }
                    } else {
                        // Any other numeric code changes no button or flag, so the previous
                        // selection's state remains.
                    }
                }
            }
        } else {
            // No valid selection: all four buttons are hidden and deselected, their flags are
            // cleared, and the normal color and font come back.
            csr_qen_1_03_2.firstOptionButton.setVisible(false);
            csr_qen_1_03_2.secondOptionButton.setVisible(false);
            csr_qen_1_03_2.deleteButton.setVisible(false);
            csr_qen_1_03_2.fourthOptionButton.setVisible(false);
            csr_qen_1_03_2.firstOptionButton.setSelected(false);
            csr_qen_1_03_2.secondOptionButton.setSelected(false);
            csr_qen_1_03_2.deleteButton.setSelected(false);
            csr_qen_1_03_2.fourthOptionButton.setSelected(false);
            csr_qen_1_03_2.installChosen = 0;
            csr_qen_1_03_2.updateChosen = 0;
            csr_qen_1_03_2.deleteChosen = 0;
            csr_qen_1_03_2.repairChosen = 0;
            csr_qen_1_03_2.firstOptionButton.setForeground(Color.decode("#09478C"));
            csr_qen_1_03_2.secondOptionButton.setForeground(Color.decode("#09478C"));
            csr_qen_1_03_2.deleteButton.setForeground(Color.decode("#09478C"));
            csr_qen_1_03_2.fourthOptionButton.setForeground(Color.decode("#09478C"));
            csr_qen_1_03_2.firstOptionButton.setFont(csr_qen_1_03_2.boldFont);
            csr_qen_1_03_2.secondOptionButton.setFont(csr_qen_1_03_2.boldFont);
            csr_qen_1_03_2.deleteButton.setFont(csr_qen_1_03_2.boldFont);
            csr_qen_1_03_2.fourthOptionButton.setFont(csr_qen_1_03_2.boldFont);
            // driverValue keeps the code, separator, label shape with code 0, but selectedDriver
            // becomes "none" rather than the code text.
            csr_qen_1_03_2.driverValue = "0" + csr_qen_1_03_2.fieldSeparator + "none";
            csr_qen_1_03_2.selectedDriver = "none";
            csr_qen_1_03_2.selectedToken = 0;
        }

        // Close the popup if open
        if (csr_qen_1_03_2.comboPopup != null) {
            // This runs after either branch. Clearing the reference means the next event skips
            // this until comboPopup is set again.
            csr_qen_1_03_2.comboPopup.setVisible(false);
            csr_qen_1_03_2.comboPopup = null;
        }
    }
}
