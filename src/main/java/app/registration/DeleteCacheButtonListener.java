/*
 * Handles the home button: a left click first returns the form to its menu through resetToMenu,
 * then deletes the file cashmemory inside baseDir/appFolder/cacheDir. A left press and release
 * swap homeButtonLabel between homeIconAlt and homeIcon, and hover events are ignored.
 */
package app.registration;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.ImageIcon;

/**
 * Resets to the menu and deletes the cache file on a left click.
 */
final class DeleteCacheButtonListener extends MouseAdapter {

    @Override
    public final void mouseClicked(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.resetToMenu();
            // Delete the cache file (cashmemory)
            String cachePath = CertificateRequestForm.baseDir + File.separator + CertificateRequestForm.appFolder + File.separator + CertificateRequestForm.cacheDir + File.separator + "cashmemory";
            File cacheFile = new File(cachePath);
            // If the file is absent, the click does nothing beyond the menu reset.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
        }
    }

    @Override
    public final void mousePressed(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // homeButtonLabel is used without a null check here, so it must be created before any
            // press reaches this listener.
            CertificateRequestForm.homeButtonLabel.setIcon(new ImageIcon(CertificateRequestForm.homeIconAlt));
        }
    }

    @Override
    public final void mouseReleased(MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            CertificateRequestForm.homeButtonLabel.setIcon(new ImageIcon(CertificateRequestForm.homeIcon));
        }
    }

    @Override
    public final void mouseExited(MouseEvent evt) {
        // no-op
    }

    @Override
    public final void mouseEntered(MouseEvent evt) {
        // no-op
    }
}
