/*
 * Deferred job that casts its stored popup to BasicComboPopup and has the owning adjuster resize
 * and place it. It then moves focus to the main frame.
 */
package app.registration;

import javax.swing.plaf.basic.BasicComboPopup;

final class PopupAdjustTask
        implements Runnable {
    private PopupScrollAdjuster owner;
    private Object popup;

    PopupAdjustTask(PopupScrollAdjuster owner, Object popup) {
        this.owner = owner;
        this.popup = popup;
    }

    public final void run() {
        owner.adjustPopup((BasicComboPopup) popup);
        csr_qen_1_03_2.mainFrame.requestFocus();

    }
}
