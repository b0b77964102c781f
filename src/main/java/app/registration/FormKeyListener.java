/*
 * Key listener that moves focus on Escape, Up and Down. On Enter it submits by submitKind and then
 * either hides fields or reloads the owner list. It reads submitKind, message, typeCode and
 * fieldSeparator from the static members of CertificateRequestForm.
 */
package app.registration;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;

import static app.registration.CertificateRequestForm.*;

final class FormKeyListener
        implements java.awt.event.KeyListener {

    @Override
    public final void keyTyped(final KeyEvent e) {
    }

    @Override
    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            mainFrame.requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_EQUALS) {
            e.getModifiers();
        }
        if (e.getKeyCode() == KeyEvent.VK_MINUS) {
            e.getModifiers();
        }
        // submitKind 1 and 2 move Up to different table 1 fields. Any other value leaves focus
        // where it is.
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            if (submitKind == 1) {
                fieldMap.get("registr_table_1_td_2_1_in").requestFocus();
            } else if (submitKind == 2) {
                fieldMap.get("registr_table_1_td_2_11_in").requestFocus();
            }
        }
        if (e.getKeyCode() == KeyEvent.VK_DOWN | e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            mainFrame.requestFocus();
        }
        e.getKeyCode();
        e.getKeyCode();
        // Enter picks the submit by submitKind: 1 for a registration, 2 for a migration, and other
        // values submit nothing.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // The start icon switches to its alternate before any submit runs, even when
            // submitKind picks neither submit.
            iconLabel.setIcon(new ImageIcon(startIconAlt));
            if (submitKind == 1) {
                submitRegistration3();
            } else if (submitKind == 2) {
                submitMigration();
            }
            // message must not be null here. After the submit, a message of "new" hides fields
            // instead of loading owners.
            if (message.equals("new")) {
                hideFields();
            } else {
                // split treats fieldSeparator as a regular expression. With separator ";" and
                // typeCode "3;a" there are two parts, so loadOwnerCombo(3) runs. A first part that
                // is not an integer throws NumberFormatException.
                if (typeCode.split(fieldSeparator).length > 1) {
                    loadOwnerCombo(Integer.parseInt(typeCode.split(fieldSeparator)[0]));
                }
            }
        }
    }

    @Override
    public final void keyReleased(final KeyEvent e) {
    }
}
