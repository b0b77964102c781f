/*
 * Runnable that selects index 1 of certificateCombo when run.
 */
package app.registration;

final class TypeComboSelectFirstItemTask implements Runnable {

	public final void run() {
		csr_qen_1_03_2.certificateCombo.setSelectedIndex(1);
	}
}
