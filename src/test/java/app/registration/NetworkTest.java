package app.registration;

import static app.registration.TestProgram.click;
import static app.registration.TestProgram.onEdt;
import static app.registration.TestProgram.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class NetworkTest {

    @BeforeAll
    static void start() throws Exception {
        TestProgram.start();
    }

    /** A tiny HTTP proxy on 127.0.0.1: records each request line and fetches the absolute URL directly. */
    static ServerSocket startProxy(List<String> requests) throws Exception {
        ServerSocket proxy = new ServerSocket(0);
        Thread thread = new Thread(() -> {
            while (!proxy.isClosed()) {
                try (Socket socket = proxy.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                            StandardCharsets.ISO_8859_1));
                    String requestLine = in.readLine();
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        // skip the headers
                    }
                    synchronized (requests) {
                        requests.add(requestLine);
                    }
                    HttpURLConnection direct = (HttpURLConnection) new URL(requestLine.split(" ")[1])
                            .openConnection(Proxy.NO_PROXY);
                    byte[] body = direct.getInputStream().readAllBytes();
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.ISO_8859_1));
                    out.write(body);
                    out.flush();
                } catch (Exception ex) {
                    // closed by the test, or a request it does not serve
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return proxy;
    }

    static boolean seen(List<String> requests, String path) {
        synchronized (requests) {
            return requests.stream().anyMatch(line -> line.contains(path));
        }
    }

    @Test
    void theSavedNetworkChoiceRoutesTheNextServerCalls() throws Exception {
        List<String> requests = new ArrayList<>();
        try (ServerSocket proxy = startProxy(requests)) {
            click(CertificateRequestForm.networkTextLabel);
            onEdt(() -> {
                CertificateRequestForm.fieldMap.get("registr_table_10_td_4_1_in").setText("127.0.0.1");
                CertificateRequestForm.fieldMap.get("registr_table_10_td_5_1_in").setText("" + proxy.getLocalPort());
                CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_3_1_rd").doClick();
            });
            assertTrue(onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_10_td_5_1_in").isVisible()));
            click(CertificateRequestForm.networkSaveLabel);
            assertEquals("3", CertificateRequestForm.settings.getProperty("network"));
            assertTrue(onEdt(() -> CertificateRequestForm.leftPanel.isVisible()));
            waitFor(() -> seen(requests, "/settings"));   // the settings are read again over the new route
            assertEquals("ok", CertificateRequestForm.serverText("/ping"));
            assertTrue(seen(requests, "/ping"));

            click(CertificateRequestForm.networkTextLabel);
            assertTrue(onEdt(() -> CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_3_1_rd").isSelected()));
            onEdt(() -> CertificateRequestForm.radioButtonsByKey.get("registr_table_10_td_1_1_rd").doClick());
            assertFalse(onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_10_td_5_1_in").isVisible()));
            click(CertificateRequestForm.networkSaveLabel);
            assertEquals("1", CertificateRequestForm.settings.getProperty("network"));
        }
        assertEquals("ok", CertificateRequestForm.serverText("/ping"));   // direct again: the proxy is gone
        onEdt(CertificateRequestForm::resetToMenu);
    }

    /** Opens the modal drivers dialog from its tile without waiting for it, and returns it once shown. */
    static JDialog openDriverDialog() throws Exception {
        Component tile = CertificateRequestForm.labelTokenDriverTxt;
        EventQueue.invokeLater(() -> {
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
                tile.dispatchEvent(new MouseEvent(tile, id, System.currentTimeMillis(), 0, 1, 1, 1, false,
                        MouseEvent.BUTTON1));
            }
        });
        waitFor(() -> driverDialog() != null);
        return onEdt(NetworkTest::driverDialog);
    }

    static JDialog driverDialog() {
        return Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof JDialog && w.isShowing() && "driverDialog".equals(w.getName()))
                .map(w -> (JDialog) w).findFirst().orElse(null);
    }

    static void confirm(JDialog dialog, String expected) throws Exception {
        int before = TestProgram.dialogCount();
        JButton ok = (JButton) TestProgram.find(dialog, c -> "driverOk".equals(c.getName()));
        onEdt(() -> ok.doClick());
        waitFor(() -> TestProgram.dialogCount() > before && TestProgram.lastDialog().contains(expected));
    }

    @Test
    void theDriverDialogRunsTheChosenOptionForTheChosenToken() throws Exception {
        // the file DriverSelectListener checks for; the stand-in package makes it in the working directory
        File installed = new File("C:\\Program Files\\Advanced Card Systems Ltd\\ACOS5-CryptoMate Admin Client Kit"
                + "\\Tools\\ACSCMU.exe");
        installed.delete();
        try {
            JDialog dialog = openDriverDialog();
            onEdt(() -> CertificateRequestForm.driverCombo.setSelectedIndex(1));   // ACS CryptoMate, not installed
            assertEquals(1, CertificateRequestForm.selectedToken);
            assertEquals(1, CertificateRequestForm.installChosen);
            assertTrue(onEdt(() -> CertificateRequestForm.firstOptionButton.isSelected()));
            assertFalse(onEdt(() -> CertificateRequestForm.deleteButton.isVisible()));
            confirm(dialog, "ACS CryptoMate: inst done");
            assertTrue(new File(CertificateRequestForm.baseDir + "/" + CertificateRequestForm.appFolder + "/"
                    + CertificateRequestForm.cacheDir, "driver_1.sh").exists());
            assertTrue(installed.exists());

            dialog = openDriverDialog();
            assertEquals(0, CertificateRequestForm.selectedToken);
            onEdt(() -> CertificateRequestForm.driverCombo.setSelectedIndex(1));   // installed now
            assertTrue(onEdt(() -> !CertificateRequestForm.firstOptionButton.isVisible()
                    && CertificateRequestForm.secondOptionButton.isVisible()
                    && CertificateRequestForm.deleteButton.isVisible() && CertificateRequestForm.deleteButton.isSelected()
                    && CertificateRequestForm.fourthOptionButton.isVisible()));
            assertEquals(1, CertificateRequestForm.deleteChosen);
            // the chosen option keeps its choice when the focus leaves it for the combo
            onEdt(() -> CertificateRequestForm.deleteButton.requestFocusInWindow());
            waitFor(() -> CertificateRequestForm.deleteButton.isFocusOwner());
            onEdt(() -> CertificateRequestForm.driverCombo.requestFocusInWindow());
            waitFor(() -> CertificateRequestForm.driverCombo.isFocusOwner());
            assertEquals(1, CertificateRequestForm.deleteChosen + CertificateRequestForm.updateChosen
                    + CertificateRequestForm.repairChosen);
            confirm(dialog, "ACS CryptoMate: removed");
            assertFalse(installed.exists());
        } finally {
            installed.delete();
            onEdt(CertificateRequestForm::resetToMenu);
        }
    }

    @Test
    void theRootCheckAddsTheMissingRootsOnceAndHttpsTrustsThem() throws Exception {
        CertificateRequestForm.trustStoreFile().delete();
        List<X509Certificate> roots = new ArrayList<>();
        for (File pem : new File("stubs/data/rootcerts").listFiles()) {
            try (FileInputStream in = new FileInputStream(pem)) {
                roots.add((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in));
            }
        }
        assertEquals(2, roots.size());

        click(CertificateRequestForm.labelRootCertTxt);
        String first = TestProgram.lastDialog();
        for (X509Certificate root : roots) {
            assertTrue(first.contains(root.getSubjectX500Principal().getName()), first);
        }
        assertEquals(CertificateRequestForm.trustStoreFile().getPath(), System.getProperty("javax.net.ssl.trustStore"));
        List<X509Certificate> trusted = Arrays.asList(new DefaultCertificateTrustManager().getAcceptedIssuers());
        assertTrue(trusted.containsAll(roots));
        assertTrue(trusted.size() > 2);   // made from the JDK's cacerts

        click(CertificateRequestForm.labelRootCertTxt);
        String second = TestProgram.lastDialog();
        assertFalse(second.contains("Stand-in Root CA"), second);
        assertTrue(Arrays.asList(CertificateRequestForm.rootsPresentTexts).contains(second), second);
        onEdt(CertificateRequestForm::resetToMenu);
    }
}
