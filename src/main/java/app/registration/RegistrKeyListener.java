/*
 * Key listener for a table 1 field. Up and Escape return focus to the frame, Down moves to the
 * next table 1 field, and Enter submits by submitKind and then may reload the owner list.
 */
package app.registration;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;

import static app.registration.CertificateRequestForm.*;

final class RegistrKeyListener
        implements java.awt.event.KeyListener {

    @Override
    public final void keyTyped(final java.awt.event.KeyEvent e) {
    }

    @Override
    public final void keyPressed(final java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS) {
            e.getModifiers();
        }
        if (e.getKeyCode() == KeyEvent.VK_MINUS) {
            e.getModifiers();
        }
        if (e.getKeyCode() == KeyEvent.VK_UP | e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            mainFrame.requestFocus();
        }
        // The "registr_table_1_td_3_1_in" entry must be present.
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            fieldMap.get("registr_table_1_td_3_1_in").requestFocus();
        }
        e.getKeyCode();
        e.getKeyCode();
        // A submitKind of 1 submits a registration and 2 a migration. Any other value submits
        // nothing.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // The alternate start icon is set on every Enter, before the submit choice.
            iconLabel.setIcon(new ImageIcon(startIconAlt));
            if (submitKind == 1) {
                submitRegistration3();
            } else if (submitKind == 2) {
                submitMigration();
            }
            // && skips the split when message is "new". Otherwise, with separator ";", a typeCode
            // such as "5;x" splits into two parts and calls loadOwnerCombo(5).
            if (!message.equals("new") && typeCode.split(fieldSeparator).length > 1) {
                loadOwnerCombo(Integer.parseInt(typeCode.split(fieldSeparator)[0]));
            }
        }
    }

    @Override
    public final void keyReleased(final java.awt.event.KeyEvent e) {
    }
}
