package app.registration;

import static app.registration.TestProgram.click;
import static app.registration.TestProgram.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MenuTreeTest {

    @BeforeAll
    static void start() throws Exception {
        TestProgram.start();
    }

    @Test
    void categoryThenOperationThenBackThenHome() throws Exception {
        click(CertificateRequestForm.labelHuquqiImg);
        assertTrue(onEdt(() -> CertificateRequestForm.centerPanel.isVisible()));
        assertEquals(onEdt(() -> CertificateRequestForm.labelHuquqiTxt.getText()) + "  >>>  ",
                onEdt(() -> CertificateRequestForm.infoLabel.getText()));

        click(CertificateRequestForm.clerkIconLabel);
        assertTrue(onEdt(() -> CertificateRequestForm.contentPanel.isVisible()));
        assertTrue(onEdt(() -> CertificateRequestForm.detailPanel.isVisible()));
        assertTrue(CertificateRequestForm.generationMode.startsWith("createonline"));
        assertEquals(onEdt(() -> CertificateRequestForm.applicationTitle.getText()) + "  >>>  ",
                onEdt(() -> CertificateRequestForm.menuTree2Title.getText()));

        click(CertificateRequestForm.backButtonLabel);
        assertTrue(onEdt(() -> CertificateRequestForm.centerPanel.isVisible()));
        assertFalse(onEdt(() -> CertificateRequestForm.contentPanel.isVisible()));

        click(CertificateRequestForm.sendRequestIconLabel);
        assertTrue(onEdt(() -> CertificateRequestForm.table7Panel.isVisible()));
        File cache = new File(CertificateRequestForm.baseDir + File.separator + CertificateRequestForm.appFolder
                + File.separator + CertificateRequestForm.cacheDir, "cashmemory");
        assertTrue(cache.exists());   // the texts loaded so far
        click(CertificateRequestForm.homeButtonLabel);
        assertTrue(onEdt(() -> CertificateRequestForm.leftPanel.isVisible()));
        assertEquals("", onEdt(() -> CertificateRequestForm.infoLabel.getText()));
        assertEquals("none", CertificateRequestForm.generationMode);
        assertFalse(cache.exists());
    }
}
