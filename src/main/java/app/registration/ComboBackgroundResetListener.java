package app.registration;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;

final class ComboBackgroundResetListener extends MouseAdapter {
    private JComboBox comboBox;

    ComboBackgroundResetListener(JComboBox comboBox) {
        this.comboBox = comboBox;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        // Only a left click sets the combo box background back to white. Other buttons leave it
        // unchanged.
        if (event.getButton() == MouseEvent.BUTTON1) {
            comboBox.setBackground(Color.white);
            return;
        }
    }
}
