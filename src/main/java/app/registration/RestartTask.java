/*
 * Runnable that calls checkRequestStatus with dataStatus when message equals "new", and
 * refreshStatus otherwise.
 */
package app.registration;

final class RestartTask implements Runnable {
	public final void run() {
		// message must be non-null here, since equals is called on it.
		if (csr_qen_1_03_2.message.equals("new")) {
			csr_qen_1_03_2.checkRequestStatus(csr_qen_1_03_2.dataStatus);
		} else {
			csr_qen_1_03_2.refreshStatus();
		}
	}
}
