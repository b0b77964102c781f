/*
 * A left click reads the registr_table_5_td_6_1_ch check box in checkBoxMap and runs
 * handleTableAction with 1 or 0 to match its state, setting the main frame's cursor around the
 * selected-case call.
 */
package app.registration;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CheckBoxToggleClickListener extends MouseAdapter {
    CheckBoxToggleClickListener() {}

    /**
     * Calls handleTableAction(1) under a wait cursor when the box is checked, else handleTableAction(0).
     */
    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == MouseEvent.BUTTON1) {
            // The key must be present in checkBoxMap, because a missing entry yields null and the
            // click then throws.
            if ((csr_qen_1_03_2.checkBoxMap.get("registr_table_5_td_6_1_ch").isSelected())) {
                // The cursor goes back to default only after handleTableAction returns, so if that
                // call throws, the wait cursor stays.
                csr_qen_1_03_2.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                csr_qen_1_03_2.handleTableAction(1);
                csr_qen_1_03_2.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            } else {
                // This branch runs only when the box is already unselected, so this call leaves
                // its state unchanged.
                csr_qen_1_03_2.checkBoxMap.get("registr_table_5_td_6_1_ch").setSelected(false);
                csr_qen_1_03_2.handleTableAction(0);
                // The cursor is set to default here even though this branch never switched it to
                // the wait cursor.
                csr_qen_1_03_2.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    @Override
    public final void mousePressed(final MouseEvent mouseEvent) {
        mouseEvent.getButton();
    }

    @Override
    public final void mouseReleased(final MouseEvent mouseEvent) {
        mouseEvent.getButton();
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {}

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {}
}
