/*
 * Key listener for a numeric text field. Typed keys check that the field's text still parses as a
 * whole number and clear it when it does not. Presses move focus or start background tasks. Most
 * key releases rewrite organizationField through formatFieldText, whichever field the listener is
 * attached to.
 */
package app.registration;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JTextField;

final class NumericFieldValidator implements KeyListener {
    NumericFieldValidator() {}

    /**
     * Clears the field when its text, with dots stripped, is not an integer.
     */
    @Override
    public final void keyTyped(final KeyEvent keyEvent) {
        // Swing notifies key listeners before the typed character is inserted, so getText returns
        // the text as it stood before this key. The component must be a JTextField or the cast
        // throws.
        final JTextField component = (JTextField) keyEvent.getComponent();

        try {
            // Long.parseLong accepts an optional sign and digits within long range, so if
            // stripDots yields "12a" or a value with more than 19 digits, the field is cleared.
            Long.parseLong(csr_qen_1_03_2.stripDots(component.getText()));
        } catch (NumberFormatException nfe) {
            component.setText("");
        }
    }

    /**
     * Handles Escape, Up (email or input field), Enter, Down (to captcha).
     */
    @Override
    public final void keyPressed(final KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            csr_qen_1_03_2.mainFrame.requestFocus();
            // Each handled key returns at once, so Escape never reaches the Up, Enter or Down
            // tests.
            return;
        }
        if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {
            if (csr_qen_1_03_2.emailField2.isVisible()) {
                csr_qen_1_03_2.emailField2.requestFocus();
                return;
            }
            // emailField2 wins when both are visible. If neither is visible, Up moves no focus.
            if (csr_qen_1_03_2.inputField.isVisible()) {
                csr_qen_1_03_2.inputField.requestFocus();
                return;
            }
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
            csr_qen_1_03_2.startBackgroundTasks();
            return;
        } else if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
            // Down focuses captchaInputField without checking whether it is visible.
            csr_qen_1_03_2.captchaInputField.requestFocus();
        }
    }

    @Override
    public final void keyReleased(final KeyEvent keyEvent) {
        // Backspace, Delete and the four arrow keys leave organizationField as it is. Every other
        // release, including Enter, Escape or Shift on its own, reformats it.
        if ((keyEvent.getKeyCode() != KeyEvent.VK_BACK_SPACE) && (keyEvent.getKeyCode() != KeyEvent.VK_DELETE) && (keyEvent.getKeyCode() != KeyEvent.VK_LEFT) && (keyEvent.getKeyCode() != KeyEvent.VK_UP) && (keyEvent.getKeyCode() != KeyEvent.VK_RIGHT) && (keyEvent.getKeyCode() != KeyEvent.VK_DOWN)) {
            final JTextField field = csr_qen_1_03_2.organizationField;
            field.setText(csr_qen_1_03_2.formatFieldText(field.getText()));
        }
    }
}
