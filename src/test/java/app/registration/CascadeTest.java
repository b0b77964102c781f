package app.registration;

import static app.registration.TestProgram.combo;
import static app.registration.TestProgram.onEdt;
import static app.registration.TestProgram.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CascadeTest {

    @BeforeAll
    static void start() throws Exception {
        TestProgram.start();
    }

    @Test
    void variantAPickLoadsTheTypesCategoriesAndThePlaceholderHidesThem() throws Exception {
        onEdt(CertificateRequestForm::generateRequest);
        assertTrue(onEdt(() -> combo("6_td_2_1").isShowing() && combo("6_td_2_1").getItemCount() == 4));
        assertFalse(onEdt(() -> combo("6_td_4_32").isVisible()));

        onEdt(() -> combo("6_td_2_1").setSelectedIndex(1));   // type 101: its two categories
        assertTrue(onEdt(() -> combo("6_td_4_32").isShowing()));
        assertEquals(3, (int) onEdt(() -> combo("6_td_4_32").getItemCount()));
        assertEquals("Autentifikasiya", onEdt(() -> combo("6_td_4_32").getItemAt(2)));

        onEdt(() -> combo("6_td_2_1").setSelectedIndex(3));   // type 103: one category, pre-selected
        waitFor(() -> combo("6_td_4_32").getSelectedIndex() == 1 && combo("6_td_4_33").isShowing());

        onEdt(() -> combo("6_td_2_1").setSelectedIndex(0));
        assertFalse(onEdt(() -> combo("6_td_4_32").isVisible() || combo("6_td_4_33").isVisible()));
        assertEquals(1, (int) onEdt(() -> combo("6_td_4_32").getItemCount()));
        onEdt(CertificateRequestForm::resetToMenu);
    }

    @Test
    void variantBPicksWalkTheOwnerChainAndThePlaceholderHidesIt() throws Exception {
        onEdt(CertificateRequestForm::openRegistryCenter);
        onEdt(() -> {
            CertificateRequestForm.typeCode = "1;Fiziki şəxs";   // as a table-1 answer sets it
            CertificateRequestForm.loadOwnerCombo(1);
        });
        assertTrue(onEdt(() -> combo("6_td_4_32").isShowing() && combo("6_td_4_32").getItemCount() == 3));
        assertFalse(onEdt(() -> combo("6_td_4_33").isVisible()));

        onEdt(() -> combo("6_td_4_32").setSelectedIndex(1));  // owner 11: its subtypes 111 and 112
        assertTrue(onEdt(() -> combo("6_td_4_33").isShowing() && combo("6_td_4_33").getItemCount() == 3));
        onEdt(() -> combo("6_td_4_33").setSelectedIndex(1));  // subtype 111: its services
        onEdt(() -> combo("6_td_4_34").setSelectedIndex(1));  // service 1111: reads the 6_4_33 pick (subtypeValue)
        assertTrue(onEdt(() -> combo("6_td_3_3").isShowing()));
        assertEquals("Sertifikat (2 il)", onEdt(() -> combo("6_td_3_3").getItemAt(2)));

        onEdt(() -> combo("6_td_4_32").setSelectedIndex(0));
        assertFalse(onEdt(() -> combo("6_td_4_33").isVisible() || combo("6_td_4_34").isVisible()
                || combo("6_td_3_3").isVisible()));
        onEdt(CertificateRequestForm::resetToMenu);
    }

    @Test
    void anOpenListStaysOpenWhileTheFrameTakesTheKeysAndEnterAppliesItsRow() throws Exception {
        onEdt(CertificateRequestForm::generateRequest);
        JComboBox<String> types = CertificateRequestForm.comboMap.get("registr_table_6_td_2_1_combo");
        onEdt(() -> {
            types.requestFocusInWindow();
            types.showPopup();
        });
        waitFor(() -> CertificateRequestForm.comboPopup != null && CertificateRequestForm.mainFrame.isFocusOwner());
        assertTrue(onEdt(types::isPopupVisible));
        for (int key : new int[] { KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER }) {
            onEdt(() -> CertificateRequestForm.mainFrame.dispatchEvent(new KeyEvent(CertificateRequestForm.mainFrame,
                    KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, KeyEvent.CHAR_UNDEFINED)));
        }
        assertEquals(2, (int) onEdt(types::getSelectedIndex));
        assertTrue(onEdt(() -> CertificateRequestForm.comboMap.get("registr_table_6_td_4_32_combo").isVisible()));
        onEdt(CertificateRequestForm::resetToMenu);
    }
}
