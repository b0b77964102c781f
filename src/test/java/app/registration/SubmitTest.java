package app.registration;

import static app.registration.TestProgram.click;
import static app.registration.TestProgram.combo;
import static app.registration.TestProgram.onEdt;
import static app.registration.TestProgram.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.security.PublicKey;
import java.util.Arrays;

import javax.swing.JTextField;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Generate and submit in the online mode against the stand-in and the SoftHSM2 token; the refusals. */
class SubmitTest {

    @BeforeAll
    static void start() throws Exception {
        TestProgram.startWithToken();
    }

    static JTextField field(String key) {
        return CertificateRequestForm.fieldMap.get(key);
    }

    /** Picks the first entry of a cascade combo (its listener loads the next list) unless a task already did. */
    static void pick(String row) throws Exception {
        waitFor(() -> combo(row).isShowing() && combo(row).getItemCount() > 1);
        onEdt(() -> {
            if (combo(row).getSelectedIndex() <= 0) {
                combo(row).setSelectedIndex(1);
            }
        });
    }

    static void fillForm(String pinRepeat) throws Exception {
        fillForm(pinRepeat, 1, "createkey");
    }

    /**
     * The online form of a natural person, filled through the combos' listeners: the entry-th certificate and key
     * template, and the key action of that key type (createkey makes the key pair on the token).
     */
    static void fillForm(String pinRepeat, int entry, String keyType) throws Exception {
        onEdt(CertificateRequestForm::showFizikiMode);
        onEdt(CertificateRequestForm::submitOnlineApplication);
        onEdt(() -> {
            field("registr_table_3_td_2_1_in").setText("aysel.mammadova@example.az");
            field("registr_table_3_td_3_1_in").setText("Aysel Məmmədova");
            combo("3_td_4_1").setSelectedIndex(1);
            field("registr_table_3_td_4_1_in").setText("501234567");
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_3_1_in").setText("1234");
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_4_1_in").setText(pinRepeat);
        });
        for (String row : new String[] { "6_td_2_1", "6_td_4_32", "6_td_4_33", "6_td_4_34", "6_td_3_3", "6_td_2_3",
            "4_td_5_1" }) {
            pick(row);
            if (entry > 1 && (row.equals("6_td_3_3") || row.equals("4_td_5_1"))) {
                onEdt(() -> combo(row).setSelectedIndex(entry));
            }
        }
        waitFor(() -> combo("6_td_4_3").isShowing());
        // the captcha comes with the token row
        waitFor(() -> CertificateRequestForm.captchaPanel.isShowing() && CertificateRequestForm.captchaLabel.getIcon() != null);
        onEdt(() -> {
            field("registr_table_4_td_6_1_in").setText("crf.example.az");
            field("registr_table_4_td_6_100_in").setText("10.0.0.1");
            combo("6_td_4_3").setSelectedIndex(Arrays.asList(CertificateRequestForm.keyTypeNames).indexOf(keyType));
        });
        assertEquals(keyType, CertificateRequestForm.keyTypeNames[onEdt(() -> combo("6_td_4_3").getSelectedIndex())]);
        assertEquals(keyType.equals("createkey") ? "RSA-2048" : "", CertificateRequestForm.extraArgs);
    }


    static void removeKey() throws Exception {
        TokenTest.token().deleteEntry("RSA-2048");
    }

    @Test
    void anOnlineSubmitIsNumberedSavedAndSignedByTheTokensKey() throws Exception {
        fillForm("1234");
        String answer = TestProgram.captchaAnswer();
        onEdt(() -> field("captchaField").setText(answer));
        click(CertificateRequestForm.submitIconLabel);

        String number = CertificateRequestForm.registrationNumber;
        assertTrue(number.matches("\\d{10}"), number);
        assertTrue(onEdt(() -> CertificateRequestForm.bottomPanel.isShowing()
                && CertificateRequestForm.labelMap.get("registr_table_11_td_1_1_a").isShowing()
                && !CertificateRequestForm.labelMap.get("registr_table_11_td_1_all_a").isVisible()));
        String shown = onEdt(() -> CertificateRequestForm.labelMap.get("registr_table_11_td_1_1_a").getText());
        File folder = new File(TestProgram.home, number);
        assertTrue(shown.contains(folder.getPath()), shown);
        assertEquals(number, java.awt.Toolkit.getDefaultToolkit().getSystemClipboard()
                .getData(java.awt.datatransfer.DataFlavor.stringFlavor));

        PKCS10CertificationRequest csr;
        try (PEMParser pem = new PEMParser(new FileReader(new File(folder, "request.csr")))) {
            csr = (PKCS10CertificationRequest) pem.readObject();
        }
        PublicKey tokenKey = TokenTest.token().getCertificate("RSA-2048").getPublicKey();
        assertArrayEquals(tokenKey.getEncoded(), csr.getSubjectPublicKeyInfo().getEncoded());
        assertTrue(csr.isSignatureValid(new JcaContentVerifierProviderBuilder()
                .build(SubjectPublicKeyInfo.getInstance(tokenKey.getEncoded()))));
        assertTrue(csr.getSubject().toString().contains("CN=Aysel Məmmədova"), csr.getSubject().toString());
        assertTrue(csr.getSubject().toString().contains("C=AZ"));
        assertTrue(Files.readString(new File(folder, "application.properties").toPath()).contains("tokenAlias=RSA-2048"));
        assertTrue(new File(TestProgram.store, "applications/" + number + ".csr").exists());

        int before = TestProgram.dialogs.size();
        click(CertificateRequestForm.labelMap.get("registr_table_11_td_1_1_a"));   // the document, fetched and opened once
        assertTrue(new File(folder, "application.docx").length() > 0);
        assertTrue(TestProgram.dialogs.size() <= before + 1);   // at most one "could not be opened" where no viewer exists

        String oldCaptcha = CertificateRequestForm.captchaId;
        click(CertificateRequestForm.newApplicationLabel);
        assertEquals("", CertificateRequestForm.registrationNumber);
        assertTrue(onEdt(() -> CertificateRequestForm.contactDetailsPanel.isShowing()
                && field("registr_table_3_td_2_1_in").getText().isEmpty() && !combo("6_td_4_32").isVisible()));
        assertNotEquals(oldCaptcha, CertificateRequestForm.captchaId);
        removeKey();

        // the Windows certificate store: the choice stays, and the key goes into a key file beside the request
        fillForm("1234", 2, "windows");
        assertEquals("Windows", field("registr_table_6_td_2_11_in").getText());
        String windowsAnswer = TestProgram.captchaAnswer();
        onEdt(() -> field("captchaField").setText(windowsAnswer));
        click(CertificateRequestForm.submitIconLabel);
        assertTrue(CertificateRequestForm.registrationNumber.matches("\\d{10}"), CertificateRequestForm.registrationNumber);
        assertTrue(new File(new File(TestProgram.home, CertificateRequestForm.registrationNumber), "key.p12").length() > 0);
        onEdt(CertificateRequestForm::resetToMenu);
    }

    @Test
    void anEmptyFieldAPinMismatchAndAWrongCaptchaAreRefusedAndMarked() throws Exception {
        onEdt(CertificateRequestForm::showFizikiMode);
        onEdt(CertificateRequestForm::submitOnlineApplication);
        click(CertificateRequestForm.submitIconLabel);
        assertEquals(CertificateRequestForm.submitTexts[0][0], TestProgram.lastDialog());
        assertEquals(Color.red, onEdt(() -> field("registr_table_3_td_2_1_in").getBackground()));
        assertEquals(Color.red, onEdt(() -> combo("6_td_2_1").getBackground()));
        assertEquals("", CertificateRequestForm.registrationNumber);

        fillForm("4321");
        String answer = TestProgram.captchaAnswer();
        onEdt(() -> field("captchaField").setText(answer));
        click(CertificateRequestForm.submitIconLabel);
        assertEquals(CertificateRequestForm.submitTexts[1][0], TestProgram.lastDialog());
        assertEquals(Color.red, onEdt(() -> CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_4_1_in")
                .getBackground()));
        assertEquals("", CertificateRequestForm.registrationNumber);

        String wrong = answer.substring(0, 4) + (answer.charAt(4) == '0' ? '1' : '0');
        String oldCaptcha = CertificateRequestForm.captchaId;
        onEdt(() -> {
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_4_1_in").setText("1234");
            field("captchaField").setText(wrong);
        });
        click(CertificateRequestForm.submitIconLabel);
        assertEquals(CertificateRequestForm.submitTexts[2][0], TestProgram.lastDialog());
        assertEquals(Color.red, onEdt(() -> field("captchaField").getBackground()));
        assertNotEquals(oldCaptcha, CertificateRequestForm.captchaId);
        assertEquals("", CertificateRequestForm.registrationNumber);
        assertTrue(onEdt(() -> CertificateRequestForm.captchaPanel.isShowing()));
        removeKey();
        onEdt(CertificateRequestForm::resetToMenu);
    }
}
