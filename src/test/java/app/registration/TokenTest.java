package app.registration;

import static app.registration.TestProgram.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Collections;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The token on SoftHSM2: type pick with login and serial (variant B), key pair made and removed (variant A). */
class TokenTest {

    static String serial;

    @BeforeAll
    static void start() throws Exception {
        TestProgram.startWithToken();
        Process slots = new ProcessBuilder("softhsm2-util", "--show-slots").start();
        String shown = new String(slots.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        slots.waitFor();
        serial = shown.replaceFirst("(?s).*?Serial number:\\s*(\\S+).*", "$1");
    }

    static JComboBox<String> tokenCombo() {
        return CertificateRequestForm.comboMap.get("registr_table_6_td_4_3_combo");
    }

    static JTextField serialField() {
        return CertificateRequestForm.fieldMap.get("registr_table_6_td_2_11_in");
    }

    /** The rows of a stand-in list as the server gives them: header first, then one row per entry. */
    static String[][] rows(String query) {
        String[] lines = CertificateRequestForm.serverText(query).split("\n");
        String[][] rows = new String[lines.length][];
        for (int i = 0; i < lines.length; i++) {
            rows[i] = lines[i].split("\t");
        }
        return rows;
    }

    static int column(String[][] rows, String name) {
        return java.util.Arrays.asList(rows[0]).indexOf(name);
    }

    @Test
    void aTokenTypePickLogsInAndShowsTheSerialAndAWrongPinIsRefused() throws Exception {
        String[][] rows = rows("/list?name=tokentypes&regcenter=2");
        int n = rows.length;
        int[] codes = new int[n];
        String[] names = new String[n];
        String[] platforms = new String[n];
        int jacarta = 0;
        int other = 0;
        for (int i = 1; i < n; i++) {
            codes[i] = Integer.parseInt(rows[i][column(rows, "code")]);
            names[i] = rows[i][column(rows, "name")];
            platforms[i] = rows[i][column(rows, "platform")];
            jacarta = codes[i] == 16 ? i : jacarta;
            other = codes[i] == 21 ? i : other;
        }
        int pick = jacarta;
        int otherPick = other;
        onEdt(() -> {
            CertificateRequestForm.attachCascadeB();
            CertificateRequestForm.codeValues = codes;
            CertificateRequestForm.tokenTypeNames = names;
            CertificateRequestForm.tokenTypePlatforms = platforms;
            CertificateRequestForm.fillCombo(tokenCombo(), names);
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_3_1_in").setText("0000");
        });
        int before = TestProgram.dialogCount();
        onEdt(() -> tokenCombo().setSelectedIndex(pick));
        assertEquals(before + 1, TestProgram.dialogCount());
        assertTrue(java.util.Arrays.asList(CertificateRequestForm.tokenTexts[1]).contains(TestProgram.lastDialog()));
        assertEquals("", onEdt(() -> serialField().getText()));

        onEdt(() -> {
            tokenCombo().setSelectedIndex(0);
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_3_1_in").setText("1234");
            tokenCombo().setSelectedIndex(pick);
        });
        assertEquals(serial, onEdt(() -> serialField().getText()));
        assertFalse(onEdt(() -> serialField().isEditable()));
        assertEquals(16, CertificateRequestForm.tokenTypeCode);
        assertTrue(CertificateRequestForm.tokenTypeValue.startsWith("16" + CertificateRequestForm.fieldSeparator));

        // code 21 ("other") finds its row through parseRowsForMode and reads the serial with readTokenSerial2
        onEdt(() -> {
            tokenCombo().setSelectedIndex(0);
            tokenCombo().setSelectedIndex(otherPick);
        });
        assertEquals(serial, onEdt(() -> serialField().getText()));
        assertEquals(21, CertificateRequestForm.tokenTypeCode);

        onEdt(() -> tokenCombo().setSelectedIndex(0));
        assertEquals("", onEdt(() -> serialField().getText()));
        assertTrue(onEdt(() -> serialField().isEditable()));
        onEdt(() -> {
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_3_1_in").setText("");
            CertificateRequestForm.attachCascadeA();
            CertificateRequestForm.resetToMenu();
        });
    }

    @Test
    void aKeyTemplatePickMakesTheKeyPairOnTheTokenAndRemovesIt() throws Exception {
        String[][] rows = rows("/list?name=templates&filetype=606");
        int n = rows.length;
        String[] names = new String[n];
        int[] lengths = new int[n];
        String[] templates = new String[n];
        int[] templateCodes = new int[n];
        String[] curves = new String[n];
        String[] sizes = new String[n];
        String[] keyTypes = new String[n];
        int[] weights = new int[n];
        int create = 0;
        int remove = 0;
        for (int i = 1; i < n; i++) {
            names[i] = rows[i][column(rows, "name")];
            lengths[i] = Integer.parseInt(rows[i][column(rows, "keylength")]);
            templates[i] = rows[i][column(rows, "templatename")];
            templateCodes[i] = Integer.parseInt(rows[i][column(rows, "templatecode")]);
            curves[i] = rows[i][column(rows, "curve")];
            sizes[i] = rows[i][column(rows, "keysize")];
            keyTypes[i] = rows[i][column(rows, "keytype")];
            weights[i] = Integer.parseInt(rows[i][column(rows, "weight")]);
            create = keyTypes[i].equals("createkey") ? i : create;
            remove = keyTypes[i].equals("remove") ? i : remove;
        }
        String alias = templates[create];
        int createIndex = create;
        int removeIndex = remove;
        onEdt(() -> {
            CertificateRequestForm.keyLengths = lengths;
            CertificateRequestForm.templateNames = templates;
            CertificateRequestForm.templateCodes = templateCodes;
            CertificateRequestForm.curveNames = curves;
            CertificateRequestForm.keySizes = sizes;
            CertificateRequestForm.keyTypeNames = keyTypes;
            CertificateRequestForm.comboWeights = weights;
            CertificateRequestForm.fillCombo(tokenCombo(), names);
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_3_1_in").setText("1234");
        });
        onEdt(() -> tokenCombo().setSelectedIndex(createIndex));
        assertTrue(TestProgram.lastDialog().endsWith(alias));
        assertEquals(serial, onEdt(() -> serialField().getText()));
        assertFalse(onEdt(() -> serialField().isEditable()));
        assertEquals(alias, CertificateRequestForm.extraArgs);
        KeyStore token = token();
        assertTrue(token.isKeyEntry(alias));
        assertEquals("EC", token.getKey(alias, null).getAlgorithm());

        onEdt(() -> tokenCombo().setSelectedIndex(removeIndex));
        assertTrue(TestProgram.lastDialog().endsWith(alias));
        assertFalse(Collections.list(token().aliases()).contains(alias));

        onEdt(() -> {
            tokenCombo().setSelectedIndex(0);
            CertificateRequestForm.passwordFieldMap.get("registr_table_6_td_3_1_in").setText("");
            CertificateRequestForm.resetToMenu();
        });
        assertTrue(onEdt(() -> serialField().isEditable()));
    }

    /** The SoftHSM2 token seen through a provider of the test's own, logged in with the user PIN. */
    static KeyStore token() throws Exception {
        Provider provider = Security.getProvider("SunPKCS11")
                .configure("--name=tokentest\nlibrary=/usr/lib/softhsm/libsofthsm2.so\nslotListIndex=0\n");
        KeyStore store = KeyStore.getInstance("PKCS11", provider);
        store.load(null, "1234".toCharArray());
        return store;
    }
}
