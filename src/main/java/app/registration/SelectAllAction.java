/*
 * Text action labelled Select All that selects every character in the focused text component and
 * then hands focus back to that component.
 */
package app.registration;

import java.awt.event.ActionEvent;

import javax.swing.KeyStroke;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

final class SelectAllAction
    extends TextAction {
    /**
     * Create a new <code>SelectAllAction</code>.
     */
    public SelectAllAction() {
        super("Select All");
        // The accelerator takes effect where the action is set on a menu item; by itself it binds
        // no key.
        putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke("control A"));
    }

    /**
     * The operation to perform when this action is triggered.
     */
    public final void actionPerformed(ActionEvent e) {
        JTextComponent component = getFocusedComponent();
        if (component != null) {
            component.selectAll();
            component.requestFocusInWindow();
        }
    }

}
