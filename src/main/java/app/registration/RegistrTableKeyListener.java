package app.registration;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;

import static app.registration.CertificateRequestForm.*;

/**
 * Keys for the registration table. Escape and Up/Down move focus depending on which panel is
 * visible. Enter submits.
 */
final class RegistrTableKeyListener
        implements java.awt.event.KeyListener {

    @Override
    public final void keyTyped(final java.awt.event.KeyEvent e) {
    }

    @Override
    public final void keyPressed(final java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            mainFrame.requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_EQUALS) {
            e.getModifiers();
        }
        if (e.getKeyCode() == KeyEvent.VK_MINUS) {
            e.getModifiers();
        }
        // Up goes to the table 7 field when table7Panel is shown. Otherwise it goes to the frame
        // if table1Panel is shown. With neither shown, focus stays.
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            if (table7Panel.isVisible()) {
                fieldMap.get("registr_table_7_td_2_1_in").requestFocus();
            } else if (table1Panel.isVisible()) {
                mainFrame.requestFocus();
            }
        }
        // The two checks are separate. If both panels are visible, organizationField is requested
        // first and the table 1 field second, and the later request normally wins.
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            if (table7Panel.isVisible()) {
                organizationField.requestFocus();
            }
            if (table1Panel.isVisible()) {
                fieldMap.get("registr_table_1_td_3_1_in").requestFocus();
            }
        }
        e.getKeyCode();
        e.getKeyCode();
        // Same as the other key listeners: submitKind 1 or 2 picks the submit. Then, unless
        // message is "new", the owner list is loaded from typeCode's leading number.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            iconLabel.setIcon(new ImageIcon(startIconAlt));
            if (submitKind == 1) {
                submitRegistration3();
            } else if (submitKind == 2) {
                submitMigration();
            }
            if (!message.equals("new") && typeCode.split(fieldSeparator).length > 1) {
                loadOwnerCombo(Integer.parseInt(typeCode.split(fieldSeparator)[0]));
            }
        }
    }

    @Override
    public final void keyReleased(final java.awt.event.KeyEvent e) {
    }
}
