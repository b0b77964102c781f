package app.registration;

import static app.registration.TestProgram.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {

    @BeforeAll
    static void start() throws Exception {
        TestProgram.start();
    }

    @Test
    void theWindowOpensOnTheHomeMenuWithTextsFromTheServer() throws Exception {
        assertTrue(onEdt(() -> CertificateRequestForm.leftPanel.isShowing()));
        assertFalse(onEdt(() -> CertificateRequestForm.contentPanel.isVisible()));
        assertEquals(JFrame.DO_NOTHING_ON_CLOSE, (int) onEdt(() -> CertificateRequestForm.mainFrame.getDefaultCloseOperation()));
        assertTrue(onEdt(() -> CertificateRequestForm.mainFrame.getTitle().endsWith("1_1.03")));
        assertEquals(1, CertificateRequestForm.connectionState);
    }
}
