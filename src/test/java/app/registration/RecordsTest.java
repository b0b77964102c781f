package app.registration;

import static app.registration.TestProgram.click;
import static app.registration.TestProgram.onEdt;
import static app.registration.TestProgram.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Table 1 by number, table 7's saved request with its status, and the certificate download onto the token. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class RecordsTest {

    static final String NUMBER = "2000000102";   // registrations.tsv: register, check code 5820
    static final String ALIAS = "records-test";

    @BeforeAll
    static void start() throws Exception {
        TestProgram.startWithToken();
    }

    static JTextField field(String key) {
        return CertificateRequestForm.fieldMap.get(key);
    }

    static JComboBox<String> combo(String key) {
        return CertificateRequestForm.comboMap.get(key);
    }

    static void press(JComponent component, int code, int modifiers) throws Exception {
        onEdt(() -> component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
                modifiers, code, code == KeyEvent.VK_ENTER ? '\n' : KeyEvent.CHAR_UNDEFINED)));
    }

    static boolean said(int k) {
        return Arrays.stream(CertificateRequestForm.recordTexts[k]).anyMatch(TestProgram.lastDialog()::startsWith);
    }

    @Test
    @Order(1)
    void aKnownNumberShowsItsRecordAndOwnersAndAnUnknownOneIsNew() throws Exception {
        onEdt(CertificateRequestForm::openRegistryCenter);
        assertEquals(4, (int) onEdt(() -> combo("registr_table_1_td_5_1_combo").getItemCount()));
        onEdt(() -> combo("registr_table_1_td_5_1_combo").setSelectedIndex(2));   // code 2: migration
        assertEquals(2, CertificateRequestForm.submitKind);
        assertTrue(onEdt(() -> field("registr_table_1_td_2_11_in").isShowing()
                && !field("registr_table_1_td_2_1_in").isVisible()));
        onEdt(() -> combo("registr_table_1_td_5_1_combo").setSelectedIndex(1));   // code 1: registration
        assertEquals(3, (int) onEdt(() -> combo("registr_table_1_td_5_2_combo").getItemCount()));
        onEdt(() -> {
            field("registr_table_1_td_2_1_in").setText("2000000101");
            field("registr_table_1_td_3_1_in").setText("4711");
        });
        press(field("registr_table_1_td_3_1_in"), KeyEvent.VK_ENTER, 0);
        assertEquals("2000000101", CertificateRequestForm.message);
        waitFor(() -> CertificateRequestForm.generationMode.startsWith("existonline")
                && CertificateRequestForm.contactDetailsPanel.isShowing());
        assertEquals("Məmmədov Elçin Rəşid oğlu",
                onEdt(() -> CertificateRequestForm.labelMap.get("registr_table_2_td_3_1_a_dt").getText()));
        assertTrue(onEdt(() -> combo("registr_table_6_td_4_32_combo").isShowing()
                && combo("registr_table_6_td_4_32_combo").getItemCount() == 3));
        // the same number with a wrong code: refused, and the record and its form go
        onEdt(() -> field("registr_table_1_td_3_1_in").setText("9999"));
        press(field("registr_table_1_td_3_1_in"), KeyEvent.VK_ENTER, 0);
        assertTrue(said(1));
        assertEquals("", onEdt(() -> CertificateRequestForm.labelMap.get("registr_table_2_td_3_1_a_dt").getText()));
        assertFalse(onEdt(() -> CertificateRequestForm.contactDetailsPanel.isShowing()));

        onEdt(CertificateRequestForm::openRegistryCenter);
        onEdt(() -> field("registr_table_1_td_2_1_in").setText("2999999999"));
        press(field("registr_table_1_td_2_1_in"), KeyEvent.VK_ENTER, 0);
        assertEquals("new", CertificateRequestForm.message);
        waitFor(() -> CertificateRequestForm.generationMode.startsWith("createonline")
                && CertificateRequestForm.contactDetailsPanel.isShowing());

        onEdt(CertificateRequestForm::openRegistryCenter);
        onEdt(() -> field("registr_table_1_td_2_1_in").setText("12"));
        press(field("registr_table_1_td_2_1_in"), KeyEvent.VK_ENTER, 0);
        assertTrue(said(0));
        onEdt(() -> {
            field("registr_table_1_td_2_1_in").setText("");
            field("registr_table_1_td_3_1_in").setText("");
            CertificateRequestForm.resetToMenu();
        });
    }

    @Test
    @Order(2)
    void table7SendsTheSavedRequestAndReportsItsStatus() throws Exception {
        saveRequest();
        onEdt(CertificateRequestForm::sendRequest);
        onEdt(() -> {
            field("registr_table_7_td_2_1_in").setText(NUMBER);
            CertificateRequestForm.captchaInputField.setText("00000");
        });
        press(field("registr_table_7_td_2_1_in"), KeyEvent.VK_ENTER, 0);
        waitFor(() -> said(7));
        assertEquals("unknown", CertificateRequestForm.serverText("/status?number=" + NUMBER));
        TestProgram.waitFor(() -> CertificateRequestForm.captchaInputField.getText().isEmpty());
        String answer = TestProgram.captchaAnswer();
        onEdt(() -> CertificateRequestForm.captchaInputField.setText(answer));
        press(field("registr_table_7_td_2_1_in"), KeyEvent.VK_ENTER, 0);
        waitFor(() -> CertificateRequestForm.dataStatus.equals("pending") && said(3));
        assertTrue(onEdt(() -> field("registr_table_7_td_2_11_in").getText()).endsWith("request.csr"));
        assertEquals("pending", CertificateRequestForm.serverText("/status?number=" + NUMBER));

        click(CertificateRequestForm.certLoadIconLabel);   // the certificate tile, before the issue
        assertTrue(said(5));

        assertEquals("issued", new String(CertificateRequestForm.serverCall("/issue?number=" + NUMBER, "")));
        click(CertificateRequestForm.footerLabel);
        waitFor(() -> CertificateRequestForm.dataStatus.equals("issued") && said(4));
    }

    @Test
    @Order(3)
    void theIssuedCertificateIsSavedAndInstalledOnTheToken() throws Exception {
        onEdt(() -> {
            CertificateRequestForm.registrationNumber = "";
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_3_1_in").setText("1234");
        });
        // Alt+S with the number field still holding the focus
        press(field("registr_table_7_td_2_1_in"), KeyEvent.VK_S, KeyEvent.ALT_DOWN_MASK);
        assertTrue(TestProgram.lastDialog().contains(ALIAS));
        assertTrue(new File(folder(), "certificate.pem").exists());
        X509Certificate installed = (X509Certificate) TokenTest.token().getCertificate(ALIAS);
        assertTrue(installed.getIssuerX500Principal().getName().contains("Stand-in Registration CA"));
        onEdt(() -> {
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_3_1_in").setText("");
            field("registr_table_7_td_2_1_in").setText("");
            CertificateRequestForm.resetToMenu();
        });
        assertFalse(onEdt(() -> CertificateRequestForm.table7Panel.isShowing()));
    }

    static File folder() {
        return new File(TestProgram.home, NUMBER);
    }

    /** A saved request as the submit leaves it: a key pair on the token, its PKCS#10 and the application. */
    static void saveRequest() throws Exception {
        KeyStore token = TokenTest.token();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", token.getProvider());
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair pair = generator.generateKeyPair();
        ContentSigner signer = new JcaContentSignerBuilder("SHA256withECDSA").setProvider(token.getProvider())
                .build(pair.getPrivate());
        X500Name subject = new X500Name("CN=Əliyeva Nərmin, SERIALNUMBER=" + NUMBER);
        Date now = new Date();
        Certificate placeholder = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                subject, BigInteger.ONE, now, new Date(now.getTime() + 86400000L), subject, pair.getPublic())
                .build(signer));
        token.setKeyEntry(ALIAS, pair.getPrivate(), null, new Certificate[] { placeholder });
        folder().mkdirs();
        try (JcaPEMWriter pem = new JcaPEMWriter(new FileWriter(new File(folder(), "request.csr")))) {
            pem.writeObject(new JcaPKCS10CertificationRequestBuilder(subject, pair.getPublic()).build(signer));
        }
        Properties application = new Properties();
        application.setProperty("mode", "existgenerate");
        application.setProperty("tokenAlias", ALIAS);
        application.setProperty("code", "5820");
        try (OutputStream out = new FileOutputStream(new File(folder(), "application.properties"))) {
            application.store(out, null);
        }
        assertTrue(Files.readString(new File(folder(), "request.csr").toPath()).startsWith("-----BEGIN CERTIFICATE REQUEST"));
    }
}
