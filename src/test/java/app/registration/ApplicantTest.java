package app.registration;

import static app.registration.TestProgram.click;
import static app.registration.TestProgram.onEdt;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ApplicantTest {

    @BeforeEach
    void openForm() throws Exception {
        TestProgram.start();
        onEdt(CertificateRequestForm::showHuquqiMenu);
        onEdt(CertificateRequestForm::generateRequest);
        assertTrue(onEdt(() -> CertificateRequestForm.contactDetailsPanel.isVisible()
                && CertificateRequestForm.detailPanel.isVisible()));
    }

    @AfterEach
    void home() throws Exception {
        onEdt(() -> {
            CertificateRequestForm.checkBoxMap.get("registr_table_3_td_22_1_ch").setSelected(false);
            CertificateRequestForm.checkBoxMap.get("registr_table_3_td_22_2_ch").setSelected(false);
            CertificateRequestForm.resetToMenu();
        });
    }

    /** Ticks (or unticks) the box as a click does, which fires its attached item listener. */
    static void tick(JCheckBox box, JTextField field, String value) throws Exception {
        onEdt(() -> {
            box.setSelected(false);
            field.setText(value);
            box.doClick();
        });
    }

    @Test
    void emailAndPhoneAreCheckedByTheServer() throws Exception {
        JCheckBox emailBox = CertificateRequestForm.checkBoxMap.get("registr_table_3_td_22_1_ch");
        JTextField email = CertificateRequestForm.fieldMap.get("registr_table_3_td_2_1_in");
        tick(emailBox, email, "aysel.mammadova@example.az");
        assertTrue(onEdt(emailBox::isSelected));
        assertEquals(Color.white, onEdt(email::getBackground));
        int before = TestProgram.dialogCount();
        tick(emailBox, email, "aysel.mammadova@");
        assertFalse(onEdt(emailBox::isSelected));
        assertEquals(Color.red, onEdt(email::getBackground));
        TestProgram.waitFor(() -> TestProgram.dialogCount() == before + 1);

        JCheckBox phoneBox = CertificateRequestForm.checkBoxMap.get("registr_table_3_td_22_2_ch");
        JTextField phone = CertificateRequestForm.fieldMap.get("registr_table_3_td_4_1_in");
        JComboBox<String> prefix = CertificateRequestForm.comboMap.get("registr_table_3_td_4_1_combo");
        assertTrue(onEdt(() -> prefix.getItemAt(1).startsWith("+994")));
        onEdt(() -> prefix.setSelectedIndex(1));
        tick(phoneBox, phone, "501234567");
        assertTrue(onEdt(phoneBox::isSelected));
        assertEquals(Color.white, onEdt(phone::getBackground));
        tick(phoneBox, phone, "50123");
        assertFalse(onEdt(phoneBox::isSelected));
        assertEquals(Color.red, onEdt(phone::getBackground));
        TestProgram.waitFor(() -> TestProgram.dialogCount() == before + 2);
    }

    @Test
    void headOfficeAndBranchFillTheAddress() throws Exception {
        JCheckBox box = CertificateRequestForm.checkBoxMap.get("registr_table_5_td_6_1_ch");
        JComboBox<String> offices = CertificateRequestForm.comboMap.get("registr_table_5_td_6_1_bashofis_combo");
        JComboBox<String> branches = CertificateRequestForm.comboMap.get("registr_table_5_td_6_1_filiallar_combo");
        assertFalse(onEdt(offices::isVisible));
        click(box);
        assertTrue(onEdt(() -> box.isSelected() && offices.isVisible() && branches.isVisible()));
        assertEquals(4, (int) onEdt(offices::getItemCount));

        onEdt(() -> offices.setSelectedIndex(2));
        assertEquals("Xəzər Bank ASC", onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_5_td_2_1_in").getText()));
        assertEquals("Bakı, Azadlıq pr. 45", onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_5_td_4_1_in").getText()));
        assertEquals(4, (int) onEdt(branches::getItemCount));
        assertEquals("Nərimanov filialı", onEdt(() -> branches.getItemAt(1)));
        assertEquals(Cursor.DEFAULT_CURSOR, (int) onEdt(() -> CertificateRequestForm.mainFrame.getCursor().getType()));

        onEdt(() -> branches.setSelectedIndex(3));
        assertEquals("Lənkəran, H. Aslanov küç. 5", onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_5_td_4_1_in").getText()));

        // Enter on a typed branch code selects that branch in the 5_2_3 combo, whose listener fills the fields
        JTextField code = CertificateRequestForm.fieldMap.get("registr_table_5_td_2_3_in");
        String wanted = CertificateRequestForm.branchCodes[2];
        onEdt(() -> {
            code.setText(wanted);
            code.dispatchEvent(new KeyEvent(code, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                    KeyEvent.VK_ENTER, '\n'));
        });
        assertEquals(2, (int) onEdt(() -> CertificateRequestForm.comboMap.get("registr_table_5_td_2_3_combo")
                .getSelectedIndex()));
        assertEquals(CertificateRequestForm.headOfficeNames[2] + "/" + CertificateRequestForm.branchNames[2],
                onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_5_td_2_1_in").getText()));

        click(box);
        assertFalse(onEdt(() -> offices.isVisible() || branches.isVisible()));
        assertEquals(1, (int) onEdt(branches::getItemCount));
    }

    @Test
    void organisationSearchFillsTableFive() throws Exception {
        onEdt(() -> CertificateRequestForm.searchField.setText("2300112231"));
        click(CertificateRequestForm.bayStatusLabel);
        assertEquals("Kür Sığorta ASC", onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_5_td_2_1_in").getText()));
        assertEquals("Gəncə, Cavadxan küç. 7", onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_5_td_4_1_in").getText()));
        assertEquals("AZ2000", onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_5_td_5_1_in").getText()));

        int before = TestProgram.dialogCount();
        onEdt(() -> CertificateRequestForm.searchField.setText("9999999999"));
        click(CertificateRequestForm.bayStatusLabel);
        TestProgram.waitFor(() -> TestProgram.dialogCount() == before + 1);
        assertTrue(TestProgram.lastDialog().contains("VÖEN"));
        assertEquals("Kür Sığorta ASC", onEdt(() -> CertificateRequestForm.fieldMap.get("registr_table_5_td_2_1_in").getText()));
    }
}
