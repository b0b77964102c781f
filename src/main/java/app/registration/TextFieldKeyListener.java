package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

/**
 * KeyListener for text fields in the certificate request form.
 * Handles focus navigation and resets the field background on input.
 */
final class TextFieldKeyListener implements KeyListener {

    @Override
    public final void keyTyped(KeyEvent evt) {
        // no-op
    }

    @Override
    public final void keyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_EQUALS) {
            evt.getModifiers();
        }
        if (evt.getKeyCode() == KeyEvent.VK_MINUS) {
            evt.getModifiers();
        }
        // Up jumps to the field stored under "registr_table_10_td_4_1_in"; that entry must exist,
        // or the call fails.
        if (evt.getKeyCode() == KeyEvent.VK_UP) {
            CertificateRequestForm.fieldMap.get("registr_table_10_td_4_1_in").requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            CertificateRequestForm.mainFrame.requestFocus();
        }
        // Only Alt+Right and Alt+Left leave the field; plain arrows stay with the text field.
        if (evt.getKeyCode() == KeyEvent.VK_RIGHT && (evt.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            CertificateRequestForm.mainFrame.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_LEFT && (evt.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            CertificateRequestForm.mainFrame.requestFocus();
        }
        // The checks are independent ifs, so after Enter saves the network config, the background
        // reset below still runs.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            CertificateRequestForm.saveNetworkConfig();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
            CertificateRequestForm.mainFrame.requestFocus();
        }

        // Any key other than Escape or an undefined char clears the field highlight
        if (evt.getKeyChar() != '\u001b' && evt.getKeyChar() != '\uffff') {
            JTextField src = (JTextField) evt.getSource();
            src.setBackground(Color.white);
        }
    }

    @Override
    public final void keyReleased(KeyEvent evt) {
        // no-op
    }
}
