/*
 * Runnable that calls csr_qen_1_03_2.fetchSettings each time it runs.
 */
package app.registration;

final class UpdateTask implements Runnable {
	public final void run() {
		csr_qen_1_03_2.fetchSettings();
	}
}
