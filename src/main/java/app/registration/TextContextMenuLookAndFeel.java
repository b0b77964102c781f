/*
 * Minimal look and feel whose defaults table is a ContextMenuDefaults built with it, so UI lookups
 * on text components attach the context menu. Its ID, name and description all read
 * "TextContextMenu".
 */
package app.registration;

import javax.swing.UIDefaults;

final class TextContextMenuLookAndFeel
        extends javax.swing.LookAndFeel {

    private final UIDefaults defaults = new ContextMenuDefaults(this);

    @Override
    public final UIDefaults getDefaults() {
        return defaults;
    }

    @Override
    public final String getID() {
        return "TextContextMenu";
    }

    @Override
    public final String getName() {
        return getID();
    }

    @Override
    public final String getDescription() {
        return getID();
    }

    @Override
    public final boolean isNativeLookAndFeel() {
        return false;
    }

    @Override
    public final boolean isSupportedLookAndFeel() {
        return true;
    }
}
