/*
 * A UIDefaults whose UI lookup gives each text component the shared context menu and always
 * returns null instead of a delegate.
 */
package app.registration;

import javax.swing.JComponent;
import javax.swing.UIDefaults;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.JTextComponent;

import static app.registration.CertificateRequestForm.*;

final class ContextMenuDefaults
        extends UIDefaults {

    ContextMenuDefaults(final TextContextMenuLookAndFeel l) {
    }

    /**
     * Attaches the shared context menu to each text component once; supplies no UI delegate.
     */
    @Override
    public final ComponentUI getUI(final JComponent component) {
        if (component instanceof JTextComponent) {
            // The defaults object itself is the client-property key, so a repeated lookup for the
            // same component skips setting the popup again.
            if (component.getClientProperty(this) == null) {
                component.setComponentPopupMenu(contextMenu);
                component.putClientProperty(this, Boolean.TRUE);
            }
        }
        return null;
    }
}
