package app.registration;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Acts on link clicks only. Descriptions match case-insensitively, and anything other than docx or
 * down is ignored.
 */
final class LinkActivationListener implements HyperlinkListener {
    @Override
    public final void hyperlinkUpdate(HyperlinkEvent event) {
        if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            if (event.getDescription().equalsIgnoreCase("docx")) {
                csr_qen_1_03_2.openDocx(csr_qen_1_03_2.registrationNumber);
            } else if (event.getDescription().equalsIgnoreCase("down")) {
                // certState is set to 1 before the certificate upload is opened.
                csr_qen_1_03_2.certState = 1;
                csr_qen_1_03_2.openCertificateUpload();
            }
        }
    }
}
