/*
 * Runnable that selects index 1 of regionCombo when run.
 */
package app.registration;

final class DistrictComboSelectFirstItemTask implements Runnable {

	public final void run() {
		csr_qen_1_03_2.regionCombo.setSelectedIndex(1);
	}
}
