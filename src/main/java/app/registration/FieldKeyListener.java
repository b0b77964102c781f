package app.registration;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

import static app.registration.CertificateRequestForm.*;

final class FieldKeyListener
        implements KeyListener {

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
        // Up and Escape give focus back to the frame. Down moves to the next table 3 field.
        if (e.getKeyCode() == KeyEvent.VK_UP | e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            mainFrame.requestFocus();
        }
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            fieldMap.get("registr_table_3_td_3_1_in").requestFocus();
        }
        e.getKeyCode();
        e.getKeyCode();
        // Enter calls submitApplication(0). The highlight reset below still runs for it.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            submitApplication(0);
        }
        if (e.getKeyChar() != '\u001B' & e.getKeyChar() != '\uFFFF') {
            final JTextField source = (JTextField) e.getSource();
            source.setBackground(Color.white);
        }
    }

    @Override
    public final void keyReleased(final KeyEvent e) {
    }
}
