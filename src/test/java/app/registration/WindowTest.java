package app.registration;

import static app.registration.TestProgram.click;
import static app.registration.TestProgram.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Permission;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WindowTest {

    @BeforeAll
    static void start() throws Exception {
        TestProgram.start();
    }

    @Test
    void zoomInTwiceOutAndResetScaleTheFormsFonts() throws Exception {
        float start = onEdt(() -> CertificateRequestForm.fizikiLabel.getFont().getSize2D());
        click(CertificateRequestForm.zoomInLabel);
        click(CertificateRequestForm.zoomInLabel);
        float bigger = onEdt(() -> CertificateRequestForm.fizikiLabel.getFont().getSize2D());
        assertTrue(bigger > start);
        click(CertificateRequestForm.zoomOutLabel);
        float smaller = onEdt(() -> CertificateRequestForm.fizikiLabel.getFont().getSize2D());
        assertTrue(smaller < bigger && smaller > start);
        onEdt(() -> CertificateRequestForm.adjustZoom(0));
        assertEquals(start, onEdt(() -> CertificateRequestForm.fizikiLabel.getFont().getSize2D()));
    }

    @Test
    @SuppressWarnings("removal")
    void closingAsksAndOnYesCleansUpBeforeExit() throws Exception {
        String folder = CertificateRequestForm.baseDir + File.separator + CertificateRequestForm.appFolder;
        File gif = new File(folder + File.separator + CertificateRequestForm.cacheDir, "wait.gif");
        assertTrue(gif.createNewFile());
        WindowEvent closing = new WindowEvent(CertificateRequestForm.mainFrame, WindowEvent.WINDOW_CLOSING);

        TestProgram.answer = JOptionPane.NO_OPTION;
        onEdt(() -> CertificateRequestForm.mainFrame.dispatchEvent(closing));
        assertTrue(onEdt(() -> CertificateRequestForm.mainFrame.isShowing()));
        assertTrue(gif.exists());

        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                // setDefaultCloseOperation(EXIT_ON_CLOSE) asks too; only System.exit is stopped
                for (StackTraceElement frame : new Throwable().getStackTrace()) {
                    if (frame.getClassName().equals("java.lang.Runtime") && frame.getMethodName().equals("exit")) {
                        throw new SecurityException("exit " + status);
                    }
                }
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            TestProgram.answer = JOptionPane.YES_OPTION;
            Exception exit = assertThrows(Exception.class,
                    () -> onEdt(() -> CertificateRequestForm.mainFrame.dispatchEvent(closing)));
            assertTrue(String.valueOf(exit.getMessage()).contains("exit 0") || exit.getCause() != null);
            assertFalse(gif.exists());
            // No after a Yes whose exit was stopped keeps the window open rather than exiting
            TestProgram.answer = JOptionPane.NO_OPTION;
            onEdt(() -> CertificateRequestForm.mainFrame.dispatchEvent(closing));
            assertEquals(JFrame.DO_NOTHING_ON_CLOSE, (int) onEdt(() -> CertificateRequestForm.mainFrame.getDefaultCloseOperation()));
        } finally {
            System.setSecurityManager(previous);
            TestProgram.answer = JOptionPane.NO_OPTION;
            onEdt(() -> CertificateRequestForm.mainFrame.setDefaultCloseOperation(0));
        }
    }
}
