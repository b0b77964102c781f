/*
 * Handles key presses in a text area of the form. Up goes to the 5_3 field, and Down goes to the
 * main frame only while detailPanel shows. Alt+Left goes to 3_3, while Alt+Right and Escape go to
 * the main frame.
 */
package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextArea;

final class GridNavKeyListenerB implements KeyListener {
    public final void keyTyped(KeyEvent e) {
    }

    public final void keyPressed(final KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_EQUALS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_MINUS)
            e.getModifiers();

        if (e.getKeyCode() == KeyEvent.VK_UP)
        {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_5_3_in").requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_DOWN)
            if (CertificateRequestForm.detailPanel.isVisible() == true) {
                CertificateRequestForm.mainFrame.requestFocus();
            }

        if ((e.getKeyCode() == KeyEvent.VK_RIGHT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.mainFrame.requestFocus();
        }
        if ((e.getKeyCode() == KeyEvent.VK_LEFT) && ((e.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
            CertificateRequestForm.fieldMap.get("registr_table_5_td_3_3_in").requestFocus();
        }

        // The event is not consumed, so after submitApplication(0) returns, the text area's own
        // Enter binding still runs.
        if (e.getKeyCode() == KeyEvent.VK_ENTER)
            CertificateRequestForm.submitApplication(0);

        if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
            CertificateRequestForm.mainFrame.requestFocus();

        // The source is cast to JTextArea, so this listener belongs only on a text area; character
        // keys reset its background to white.
        if (e.getKeyChar() != KeyEvent.VK_ESCAPE && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED) {
            JTextArea source = (JTextArea)e.getSource();
            source.setBackground(Color.white);
        }
    }

    public final void keyReleased(KeyEvent e) {
    }
}
