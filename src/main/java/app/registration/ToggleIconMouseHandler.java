package app.registration;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

/**
 * A left-button press flips toggleState between 0 and 1, swapping the serverLabel icon and setting
 * iconFlag to match. Any other toggleState value is ignored.
 */
final class ToggleIconMouseHandler extends MouseAdapter
{
    @Override
    public final void mouseClicked(final MouseEvent event) {
        event.getButton();
    }
    
    @Override
    public final void mousePressed(final MouseEvent event) {
        if (event.getButton() == MouseEvent.BUTTON1) {
            if (csr_qen_1_03_2.toggleState == 0) {
                csr_qen_1_03_2.serverLabel.setIcon(new ImageIcon(csr_qen_1_03_2.emailCheckIconAlt));
                csr_qen_1_03_2.toggleState = 1;
                // The wait cursor covers the synchronous validateEmail call and is reset to the
                // default cursor right after it returns.
                csr_qen_1_03_2.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // iconFlag is set before validateEmail runs, so the call sees the new state.
                csr_qen_1_03_2.iconFlag = 1;
                csr_qen_1_03_2.validateEmail();
                csr_qen_1_03_2.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
            else if (csr_qen_1_03_2.toggleState == 1) {
                csr_qen_1_03_2.serverLabel.setIcon(new ImageIcon(csr_qen_1_03_2.emailCheckIcon));
                csr_qen_1_03_2.toggleState = 0;
                csr_qen_1_03_2.iconFlag = 0;
                csr_qen_1_03_2.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }
    
    @Override
    public final void mouseReleased(final MouseEvent event) {
    }
    
    @Override
    public final void mouseExited(final MouseEvent event) {
    }
    
    @Override
    public final void mouseEntered(final MouseEvent event) {
    }
}
