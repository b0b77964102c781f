/*
 * Calls runStep when the shared message equals "new", otherwise processPending. message must be
 * non-null.
 */
package app.registration;

final class ModeSwitchTask implements Runnable {

    @Override
    public final void run() {
        if (csr_qen_1_03_2.message.equals("new")) {
            csr_qen_1_03_2.runStep();
        } else {
            csr_qen_1_03_2.processPending();
        }
    }
}
