package app.registration;

import static app.registration.TestProgram.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LanguageTest {

    @BeforeAll
    static void start() throws Exception {
        TestProgram.start();
    }

    @Test
    void theLanguageComboRelabelsTheFormAndIsRemembered() throws Exception {
        String azerbaijani = onEdt(() -> CertificateRequestForm.fizikiLabel.getText());
        onEdt(CertificateRequestForm::showAktgenerMode);
        onEdt(() -> CertificateRequestForm.languageCombo.setSelectedIndex(1));
        String english = onEdt(() -> CertificateRequestForm.fizikiLabel.getText());
        assertNotEquals(azerbaijani, english);
        // the breadcrumbs and every combo's placeholder follow too
        assertEquals(onEdt(() -> CertificateRequestForm.actGenTextLabel.getText()) + "  >>>  ",
                onEdt(() -> CertificateRequestForm.menuTree2Title.getText()));
        assertEquals("--- select ---",
                onEdt(() -> CertificateRequestForm.comboMap.get("registr_table_6_td_2_1_combo").getItemAt(0)));
        onEdt(CertificateRequestForm::resetToMenu);
        assertNotEquals("", onEdt(() -> CertificateRequestForm.labelMap.get("registr_table_3_td_2_1_a").getText()));
        assertTrue(onEdt(() -> CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_1_1_rd").getText()
                .length() > 0));
        assertEquals("1", CertificateRequestForm.settings.getProperty("language"));
        onEdt(() -> CertificateRequestForm.languageCombo.setSelectedIndex(2));
        assertNotEquals(english, onEdt(() -> CertificateRequestForm.fizikiLabel.getText()));
        onEdt(() -> CertificateRequestForm.languageCombo.setSelectedIndex(0));
        assertEquals(azerbaijani, onEdt(() -> CertificateRequestForm.fizikiLabel.getText()));
    }

    @Test
    void aSwitchWithoutTheServerIsCountedAndReportedInTheCurrentLanguage() throws Exception {
        onEdt(() -> CertificateRequestForm.languageCombo.setSelectedIndex(1));
        int failures = CertificateRequestForm.failedLanguageChanges;
        String address = System.getProperty("registration.server");
        System.setProperty("registration.server", "http://127.0.0.1:1");
        try {
            TestProgram.dialogs.clear();
            onEdt(() -> CertificateRequestForm.languageCombo.setSelectedIndex(2));
            TestProgram.waitFor(() -> !TestProgram.dialogs.isEmpty());
            assertEquals("There is no connection to the server.", TestProgram.dialogs.get(0));
            assertEquals(failures + 1, CertificateRequestForm.failedLanguageChanges);
            assertEquals(0, CertificateRequestForm.connectionState);
        } finally {
            System.setProperty("registration.server", address);
            onEdt(() -> CertificateRequestForm.languageCombo.setSelectedIndex(0));
        }
        assertEquals(1, CertificateRequestForm.connectionState);
    }

    @Test
    void shortTextBlocksAndAWindowsFolderStillRelabelTheForm() throws Exception {
        // the menu texts and table 4 come with two records each; the rest from the stand-in
        String address = System.getProperty("registration.server");
        HttpServer shortTexts = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        shortTexts.createContext("/", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            byte[] body = query.endsWith("op=mnu&table=1") || query.endsWith("op=tbl&table=4")
                    ? "first\nmenu\nFirst;second\nmenu\nSecond".getBytes(StandardCharsets.UTF_8)
                    : new URL(address + exchange.getRequestURI()).openStream().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        shortTexts.start();
        String baseDir = CertificateRequestForm.baseDir;
        String windowsDir = "C:\\Users\\Aysel\\CertificateRequests";
        System.setProperty("registration.server", "http://127.0.0.1:" + shortTexts.getAddress().getPort());
        CertificateRequestForm.baseDir = windowsDir;
        try {
            onEdt(() -> CertificateRequestForm.languageCombo.setSelectedIndex(1));
            assertEquals("Second", onEdt(() -> CertificateRequestForm.labelQeydMerkeziTxt.getText()));
            assertEquals(0, CertificateRequestForm.languageChangeFlag);
            assertTrue(onEdt(() -> CertificateRequestForm.labelMap.get("registr_table_11_td_1_all_a").getText())
                    .contains(windowsDir));
        } finally {
            CertificateRequestForm.baseDir = baseDir;
            System.setProperty("registration.server", address);
            shortTexts.stop(0);
            onEdt(() -> CertificateRequestForm.languageCombo.setSelectedIndex(0));
        }
    }
}
