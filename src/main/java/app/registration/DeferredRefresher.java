/*
 * Runnable whose only work, when run, is calling csr_qen_1_03_2.fetchSettings.
 */
package app.registration;

final class DeferredRefresher implements Runnable {

    @Override
    public final void run() {
        csr_qen_1_03_2.fetchSettings();
    }
}
