/*
 * Places a string on the system clipboard as plain text and registers itself as the owner of those
 * contents.
 */
package app.registration;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

final class ClipboardCopier implements ClipboardOwner {
    @Override
    public final void lostOwnership(Clipboard clipboard, Transferable contents) {
    }

    public final void copyToClipboard(String string) {
        StringSelection selection = new StringSelection(string);
        Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        // Passing this as owner makes lostOwnership the callback when something else replaces the
        // contents. That method is empty, so nothing happens then.
        systemClipboard.setContents(selection, this);
    }
}
