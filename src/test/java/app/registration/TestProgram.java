package app.registration;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.text.JTextComponent;

/**
 * Starts the stand-in server from stubs/ and the program the way main starts it, once per test run,
 * and answers the program's dialogs, keeping their messages.
 */
final class TestProgram {

    static Process server;
    static int port;
    static File home;
    static File store;
    static final List<String> dialogs = new ArrayList<>();
    static volatile int answer = JOptionPane.NO_OPTION;

    static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        startServer();
        home = Files.createTempDirectory("crf-home").toFile();
        System.setProperty("registration.server", "http://127.0.0.1:" + port);
        System.setProperty("registration.home", home.getPath());
        Thread answering = new Thread(TestProgram::answerDialogs);
        answering.setDaemon(true);
        answering.start();
        CertificateRequestForm.main(new String[0]);
        waitFor(() -> CertificateRequestForm.mainFrame != null && CertificateRequestForm.mainFrame.isShowing()
                && !CertificateRequestForm.fizikiLabel.getText().startsWith("menu_"));
    }

    /** The SoftHSM2 token (stubs/softhsm-token.sh into target/softhsm, where surefire points SOFTHSM2_CONF), then the
     *  program. The token is made once per run: one made again under a loaded PKCS#11 module is not seen. */
    static void startWithToken() throws Exception {
        String[] tokens = new File("target/softhsm/tokens").list();
        if (tokens == null || tokens.length == 0) {
            assertTrue(new ProcessBuilder("sh", "stubs/softhsm-token.sh", "target/softhsm").start().waitFor() == 0);
        }
        start();
    }

    static void startServer() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        store = Files.createTempDirectory("crf-store").toFile();
        server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/RegistrationServer.java", "" + port, "stubs/data", store.getPath())
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.contains("listening")) {
            // wait for the ready line
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> server.destroy()));
    }

    /** The answer of the captcha shown, as the stand-in keeps it in its store. */
    static String captchaAnswer() throws Exception {
        return Files.readString(new File(store, "captcha/" + CertificateRequestForm.captchaId).toPath());
    }

    /** Closes every dialog the program opens, with the answer set for it, and keeps its text. */
    static void answerDialogs() {
        while (true) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    JOptionPane pane = (JOptionPane) find(window, c -> c instanceof JOptionPane);
                    if (pane != null) {
                        synchronized (dialogs) {
                            dialogs.add(String.valueOf(pane.getMessage()));
                        }
                        EventQueue.invokeLater(() -> {
                            pane.setValue(answer);
                            window.dispose();
                        });
                    }
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                return;
            }
        }
    }

    /** The form's combo of a row such as 6_td_4_3. */
    static JComboBox<String> combo(String row) {
        return CertificateRequestForm.comboMap.get("registr_table_" + row + "_combo");
    }

    /** The first component at or below root that matches. */
    static Component find(Component root, Predicate<Component> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                Component found = find(child, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newest dialog message (empty when there was none). */
    static String lastDialog() {
        synchronized (dialogs) {
            return dialogs.isEmpty() ? "" : dialogs.get(dialogs.size() - 1);
        }
    }

    static int dialogCount() {
        synchronized (dialogs) {
            return dialogs.size();
        }
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        EventQueue.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception ex) {
                failure.set(ex);
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    static void onEdt(Runnable task) throws Exception {
        EventQueue.invokeAndWait(task);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (onEdt(condition)) {
                return;
            }
            Thread.sleep(100);
        }
        assertTrue(onEdt(condition), "condition not reached in time");
    }

    /** A left click as the mouse gives it: press, release, click. */
    static void click(Component component) throws Exception {
        onEdt(() -> {
            for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED }) {
                component.dispatchEvent(new MouseEvent(component, id, System.currentTimeMillis(), 0, 1, 1, 1, false,
                        MouseEvent.BUTTON1));
            }
        });
    }

    static String text(Component component) {
        return component instanceof JLabel ? ((JLabel) component).getText() : ((JTextComponent) component).getText();
    }
}
