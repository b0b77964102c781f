/*
 * Keeps four radio buttons, named optionInst, optionUpd, optionDel and optionRep, in step with the
 * shared static flags installChosen, updateChosen, deleteChosen and repairChosen. The choice
 * follows focus. focusGained selects the button whose name arrived, gives it boldFont2, red text
 * and flag 1, and resets the other three to boldFont, the #09478C color and flag 0. focusLost acts
 * only for a button that is no longer showing. The button fields, fonts and flags are static state
 * shared with the rest of the program.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.boldFont;
import static csr_qen_1_03.csr_qen_1_03_2.boldFont2;
import static csr_qen_1_03.csr_qen_1_03_2.deleteButton;
import static csr_qen_1_03.csr_qen_1_03_2.deleteChosen;
import static csr_qen_1_03.csr_qen_1_03_2.firstOptionButton;
import static csr_qen_1_03.csr_qen_1_03_2.fourthOptionButton;
import static csr_qen_1_03.csr_qen_1_03_2.installChosen;
import static csr_qen_1_03.csr_qen_1_03_2.repairChosen;
import static csr_qen_1_03.csr_qen_1_03_2.secondOptionButton;
import static csr_qen_1_03.csr_qen_1_03_2.updateChosen;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JRadioButton;

final class OptionRadioFocusHandler implements FocusListener {
    @Override
    public final void focusGained(FocusEvent focusEvent) {
        // Register this listener only on JRadioButton instances that have a name set, since
        // getName() is dereferenced at once. A name that matches none of the four branches leaves
        // everything unchanged.
        JRadioButton radioButton = (JRadioButton)focusEvent.getSource();
        String radioName;
        // The name is read once into radioName, so every later else-if test compares the same
        // value.
        if ((radioName = radioButton.getName()).equals("optionInst")) {
            // The branch works on the static firstOptionButton rather than the event source, so
            // the outcome is the same whichever component named optionInst fired the event.
            firstOptionButton.requestFocus();
            firstOptionButton.setSelected(true);
            firstOptionButton.setFont(boldFont2);
            installChosen = 1;
            firstOptionButton.setForeground(Color.RED);
            // installChosen was just set to 1, so this test always passes, and every install
            // choice prints 1 to standard output.
            if (installChosen == 1) {
                System.out.println("optionInstS = " + installChosen);
            }
            // Clearing the other three buttons and their flags leaves exactly one flag at 1 after
            // any matching focusGained. For example, choosing install gives install 1 and update,
            // delete and repair 0.
            secondOptionButton.setSelected(false);
            secondOptionButton.setFont(boldFont);
            secondOptionButton.setForeground(Color.decode("#09478C"));
            updateChosen = 0;
            deleteButton.setSelected(false);
            deleteButton.setFont(boldFont);
            deleteButton.setForeground(Color.decode("#09478C"));
            deleteChosen = 0;
            fourthOptionButton.setSelected(false);
            fourthOptionButton.setFont(boldFont);
            fourthOptionButton.setForeground(Color.decode("#09478C"));
            repairChosen = 0;
        } else if (radioName.equals("optionUpd")) {
            secondOptionButton.requestFocus();
            secondOptionButton.setSelected(true);
            secondOptionButton.setFont(boldFont2);
            updateChosen = 1;
            secondOptionButton.setForeground(Color.RED);
            firstOptionButton.setSelected(false);
            firstOptionButton.setFont(boldFont);
            firstOptionButton.setForeground(Color.decode("#09478C"));
            installChosen = 0;
            deleteButton.setSelected(false);
            deleteButton.setFont(boldFont);
            deleteButton.setForeground(Color.decode("#09478C"));
            deleteChosen = 0;
            fourthOptionButton.setSelected(false);
            fourthOptionButton.setFont(boldFont);
            fourthOptionButton.setForeground(Color.decode("#09478C"));
            repairChosen = 0;
            if (updateChosen == 1) {
                System.out.println("optionUpdS = " + updateChosen);
            }
        } else if (radioName.equals("optionDel")) {
            deleteButton.requestFocus();
            deleteButton.setSelected(true);
            deleteButton.setFont(boldFont2);
            deleteChosen = 1;
            deleteButton.setForeground(Color.RED);
            if (deleteChosen == 1) {
                System.out.println("optionDelS = " + deleteChosen);
            }
            firstOptionButton.setSelected(false);
            firstOptionButton.setFont(boldFont);
            firstOptionButton.setForeground(Color.decode("#09478C"));
            installChosen = 0;
            secondOptionButton.setSelected(false);
            secondOptionButton.setFont(boldFont);
            secondOptionButton.setForeground(Color.decode("#09478C"));
            updateChosen = 0;
            fourthOptionButton.setSelected(false);
            fourthOptionButton.setFont(boldFont);
            fourthOptionButton.setForeground(Color.decode("#09478C"));
            repairChosen = 0;
        } else if (radioName.equals("optionRep")) {
            fourthOptionButton.requestFocus();
            fourthOptionButton.setSelected(true);
            fourthOptionButton.setFont(boldFont2);
            repairChosen = 1;
            fourthOptionButton.setForeground(Color.RED);
            if (repairChosen == 1) {
                System.out.println("optionRepS = " + repairChosen);
            }
            firstOptionButton.setSelected(false);
            firstOptionButton.setFont(boldFont);
            firstOptionButton.setForeground(Color.decode("#09478C"));
            installChosen = 0;
            secondOptionButton.setSelected(false);
            secondOptionButton.setFont(boldFont);
            secondOptionButton.setForeground(Color.decode("#09478C"));
            updateChosen = 0;
            deleteButton.setSelected(false);
            deleteButton.setFont(boldFont);
            deleteButton.setForeground(Color.decode("#09478C"));
            deleteChosen = 0;
        }
    }

    /**
     * A button still shown keeps its choice when it loses focus: the option that gains it sets the
     * flags in focusGained. Only a button no longer shown (hidden, or its dialog closed) is
     * deselected with flag 0, and the other three are selected with flag 1.
     */
    @Override
    public final void focusLost(FocusEvent focusEvent) {
        // The cast happens before the showing test, so a non-radio source throws
        // ClassCastException even while it is still visible.
        JRadioButton radioButton = (JRadioButton)focusEvent.getSource();
        // isShowing is false when the button or any ancestor is hidden or not displayed, so
        // ordinary focus moves between visible options return here.
        if (radioButton.isShowing()) {
            return;
        }
        String name;
        // Each branch first resets the hidden button to boldFont, #09478C and flag 0. It then
        // takes the other three in a fixed order, calling requestFocus on each and giving it
        // boldFont2 and red. For example, a hidden optionInst leaves update, delete and repair at
        // 1.
        if ((name = radioButton.getName()).equals("optionInst")) {
            firstOptionButton.setSelected(false);
            firstOptionButton.setFont(boldFont);
            firstOptionButton.setForeground(Color.decode("#09478C"));
            installChosen = 0;
            secondOptionButton.requestFocus();
            secondOptionButton.setSelected(true);
            secondOptionButton.setFont(boldFont2);
            updateChosen = 1;
            secondOptionButton.setForeground(Color.RED);
            deleteButton.requestFocus();
            deleteButton.setSelected(true);
            deleteButton.setFont(boldFont2);
            deleteChosen = 1;
            deleteButton.setForeground(Color.RED);
            fourthOptionButton.requestFocus();
            fourthOptionButton.setSelected(true);
            fourthOptionButton.setFont(boldFont2);
            repairChosen = 1;
            fourthOptionButton.setForeground(Color.RED);
        } else if (name.equals("optionUpd")) {
            secondOptionButton.setSelected(false);
            secondOptionButton.setFont(boldFont);
            secondOptionButton.setForeground(Color.decode("#09478C"));
            updateChosen = 0;
            firstOptionButton.requestFocus();
            firstOptionButton.setSelected(true);
            firstOptionButton.setFont(boldFont2);
            installChosen = 1;
            firstOptionButton.setForeground(Color.RED);
            deleteButton.requestFocus();
            deleteButton.setSelected(true);
            deleteButton.setFont(boldFont2);
            deleteChosen = 1;
            deleteButton.setForeground(Color.RED);
            fourthOptionButton.requestFocus();
            fourthOptionButton.setSelected(true);
            fourthOptionButton.setFont(boldFont2);
            repairChosen = 1;
            fourthOptionButton.setForeground(Color.RED);
        } else if (name.equals("optionDel")) {
            deleteButton.setSelected(false);
            deleteButton.setFont(boldFont);
            deleteButton.setForeground(Color.decode("#09478C"));
            deleteChosen = 0;
            firstOptionButton.requestFocus();
            firstOptionButton.setSelected(true);
            firstOptionButton.setFont(boldFont2);
            installChosen = 1;
            firstOptionButton.setForeground(Color.RED);
            secondOptionButton.requestFocus();
            secondOptionButton.setSelected(true);
            secondOptionButton.setFont(boldFont2);
            updateChosen = 1;
            secondOptionButton.setForeground(Color.RED);
            fourthOptionButton.requestFocus();
            fourthOptionButton.setSelected(true);
            fourthOptionButton.setFont(boldFont2);
            repairChosen = 1;
            fourthOptionButton.setForeground(Color.RED);
        } else if (name.equals("optionRep")) {
            fourthOptionButton.setSelected(false);
            fourthOptionButton.setFont(boldFont);
            fourthOptionButton.setForeground(Color.decode("#09478C"));
            repairChosen = 0;
            firstOptionButton.requestFocus();
            firstOptionButton.setSelected(true);
            firstOptionButton.setFont(boldFont2);
            installChosen = 1;
            firstOptionButton.setForeground(Color.RED);
            secondOptionButton.requestFocus();
            secondOptionButton.setSelected(true);
            secondOptionButton.setFont(boldFont2);
            updateChosen = 1;
            secondOptionButton.setForeground(Color.RED);
            deleteButton.requestFocus();
            deleteButton.setSelected(true);
            deleteButton.setFont(boldFont2);
            deleteChosen = 1;
            deleteButton.setForeground(Color.RED);
        }
    }
}
