package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringReader;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Handles "registr_table_4_td_5_1_combo". It shows or hides the extra input fields, stores the
 * chosen entry in fileTypeValue, resets actionCombo, and clears the OS field when configLine's first
 * field is not 12.
 */
final class RegistrationTable4Combo1Action implements ActionListener
{
    /**
     * Passed unchanged to loadTemplateOptions on every selection.
     */
    private long lastCertId;

    RegistrationTable4Combo1Action(long certId)
    {
        this.lastCertId = certId;
    }

    public final void actionPerformed(ActionEvent e)
    {
        int selectedIndex = comboMap.get("registr_table_4_td_5_1_combo").getSelectedIndex();
        comboMap.get("registr_table_4_td_5_1_combo").getSelectedItem();
        if (selectedIndex > 0)
        {
            // decides whether the extra input field is shown
            Boolean ipSet;
            try
            {
                // A fileTypeJson entry is either the literal "nodata" or JSON text. Only the
                // "IPAddresses" value affects the outcome; the other get calls discard their
                // results.
                if (!fileTypeJson[selectedIndex].trim().equals("nodata"))
                {
                    JSONParser jsonParser = new JSONParser();
                    JSONObject certificateData = (JSONObject)jsonParser.parse(new StringReader(fileTypeJson[selectedIndex]));
                    
                    certificateData.get("OtherNames");
                    certificateData.get("X400Addresses");
                    certificateData.get("Rfc822Names");
                    certificateData.get("OtherNames");
                    certificateData.get("DirectoryNames");
                    certificateData.get("UniformResourceIdentifiers");
                    // A non-Boolean value throws ClassCastException inside the try, which leaves
                    // ipSet false.
                    ipSet = (Boolean)certificateData.get("IPAddresses");
                    certificateData.get("EdiPartyName");
                    certificateData.get("RegisteredIDs");
                }
                else
                {
                    ipSet = false;
                }
            }
            catch (Exception ex)
            {
                // Parse or cast failures hide the IP field rather than aborting the selection.
                ipSet = false;
            }
            // A flag of 1 shows the first field, and the IP field only when ipSet is true. A flag
            // of 0 hides and clears both fields. Any other value leaves both untouched.
            if (fieldFlags[selectedIndex] == 1)
            {
                labelMap.get("registr_table_4_td_6_1_a").setVisible(true);
                fieldMap.get("registr_table_4_td_6_1_in").setVisible(true);
                if (ipSet)
                {
                    labelMap.get("registr_table_4_td_6_100_a")
                        .setVisible(true);
                    fieldMap.get("registr_table_4_td_6_100_in").setVisible(
                        true);
                }
                else if (!ipSet)
                {
                    labelMap.get("registr_table_4_td_6_100_a")
                        .setVisible(false);
                    fieldMap.get("registr_table_4_td_6_100_in").setVisible(
                        false);
                    fieldMap.get("registr_table_4_td_6_100_in").setText("");
                }
            }
            else if (fieldFlags[selectedIndex] == 0)
            {
                labelMap.get("registr_table_4_td_6_1_a").setVisible(false);
                fieldMap.get("registr_table_4_td_6_1_in").setVisible(false);
                fieldMap.get("registr_table_4_td_6_1_in").setText("");
                labelMap.get("registr_table_4_td_6_100_a")
                    .setVisible(false);
                fieldMap.get("registr_table_4_td_6_100_in").setVisible(
                    false);
                fieldMap.get("registr_table_4_td_6_100_in").setText("");
            }
            // Eight fields in this order: id, name, template type, algorithm, value, price, flag,
            // JSON text.
            fileTypeValue = fileTypeIds[selectedIndex] + fieldSeparator +
                fileTypeNames[selectedIndex] + fieldSeparator +
                templateTypes[selectedIndex] + fieldSeparator +
                signatureAlgorithms[selectedIndex] + fieldSeparator +
                fileTypeValues[selectedIndex] + fieldSeparator +
                priceValues[selectedIndex] + fieldSeparator +
                fieldFlags[selectedIndex] +
                fieldSeparator + 
                fileTypeJson[selectedIndex];
            // The first field of configLine must be numeric. A value of 12 hides the CSP, serial,
            // captcha and action controls and clears the extra fields. Any other value loads the
            // template options and shows those controls.
            int configService = Integer.parseInt(configLine.split(fieldSeparator)[0]);
            if (configService != 12)
            {
                loadTemplateOptions(fileTypeIds[selectedIndex], this.lastCertId);
                cspTypeLabel.setVisible(true);
                cspComboBox.setVisible(true);
                captionLabelE.setVisible(true);
                serialField.setVisible(true);
                captchaLabel.setVisible(true);
                actionCombo.setVisible(true);
            }
            else if (configService == 12)
            {
                cspTypeLabel.setVisible(false);
                cspComboBox.setVisible(false);
                captionLabelE.setVisible(false);
                serialField.setVisible(false);
                captchaLabel.setVisible(false);
                actionCombo.setVisible(false);
                labelMap.get("registr_table_4_td_6_1_a").setVisible(false);
                fieldMap.get("registr_table_4_td_6_1_in").setVisible(false);
                fieldMap.get("registr_table_4_td_6_1_in").setText("");
                labelMap.get("registr_table_4_td_6_100_a")
                    .setVisible(false);
                fieldMap.get("registr_table_4_td_6_100_in").setVisible(
                    false);
                fieldMap.get("registr_table_4_td_6_100_in").setText("");
            }
        }
        else
        {
            labelMap.get("registr_table_4_td_6_1_a").setVisible(false);
            fieldMap.get("registr_table_4_td_6_1_in").setVisible(false);
            
            fieldMap.get("registr_table_4_td_6_1_in").setText("");
            
            labelMap.get("registr_table_4_td_6_100_a").setVisible(false);
            fieldMap.get("registr_table_4_td_6_100_in").setVisible(false);
            
            fieldMap.get("registr_table_4_td_6_100_in").setText("");
            
            comboMap.get("registr_table_6_td_4_3_combo").removeAllItems();
            
            // This placeholder is overwritten just below by the index 0 array entries, so those
            // entries decide what fileTypeValue ends up holding.
            fileTypeValue = "0" + fieldSeparator + "none" + fieldSeparator + "0" +
                fieldSeparator + "none" + fieldSeparator +
                "0" + fieldSeparator + "0.00" +
                fieldSeparator + "0" +
                fieldSeparator + "none";
            
            fileTypeValue = fileTypeIds[selectedIndex] + fieldSeparator +
                fileTypeNames[selectedIndex] + fieldSeparator +
                templateTypes[selectedIndex] + fieldSeparator +
                signatureAlgorithms[selectedIndex] + fieldSeparator +
                fileTypeValues[selectedIndex] + fieldSeparator +
                priceValues[selectedIndex] + fieldSeparator +
                fieldFlags[selectedIndex] +
                fieldSeparator + fileTypeJson[selectedIndex];
            
            resetServiceSelection();
        }
        if (hintPopup != null)
        {
            hintPopup.setVisible(false);
            hintPopup = null;
        }
        
        // A value of -1 means nothing is selected. Otherwise actionCombo returns to its first
        // entry after every change.
        if (actionCombo.getSelectedIndex() != -1)
        {
            actionCombo.setSelectedIndex(0);
        }
        // When the value is not 12, every selection clears the OS field and osName.
        int configService = Integer.parseInt(configLine.split(fieldSeparator)[0]);
        if (configService != 12)
        {
            fieldMap.get("registr_table_6_td_2_11_in").setText("");
            osName = null;
        }
    }

}
