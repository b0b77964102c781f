/*
 * Runnable that calls initialize() and logs an IOException at SEVERE on CertificateRequestForm's
 * logger; other exceptions are not caught and leave run.
 */
package app.registration;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import static app.registration.CertificateRequestForm.*;

final class InitTask implements Runnable {

    @Override
    public final void run() {

        try {

            initialize();

        } catch (IOException ex) {
            Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
