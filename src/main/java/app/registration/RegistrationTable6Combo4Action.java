package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles "registr_table_6_td_4_3_combo". It builds keyTemplateValue from the chosen entry, then either
 * runs a token action (weight 1) or fills the OS field (weight 2).
 */
final class RegistrationTable6Combo4Action implements ActionListener
{
    public final void actionPerformed(ActionEvent e)
    {
        int selectedIndex = comboMap.get("registr_table_6_td_4_3_combo").getSelectedIndex();
        // extraArgs is cleared on every selection, before any branch runs.
        extraArgs = "";
        
        if (selectedIndex > 0)
        {
            // Seven fields in this order: key length, template name, template code, curve name,
            // key size, key type name, weight. The placeholder for index 0 keeps the same layout.
            keyTemplateValue = keyLengths[selectedIndex] + 
                fieldSeparator + templateNames[selectedIndex] +
                fieldSeparator + templateCodes[selectedIndex] + 
                fieldSeparator + curveNames[selectedIndex] +
                fieldSeparator + keySizes[selectedIndex] + 
                fieldSeparator + keyTypeNames[selectedIndex] + 
                fieldSeparator + comboWeights[selectedIndex];
            // The trimmed key type name must match one of the four action names. Otherwise, and
            // for weights other than 1 or 2, only keyTemplateValue changes.
            if (comboWeights[selectedIndex] == 1)
            {
                if (keyTypeNames[selectedIndex].trim().equals(actionInstall) ||
                    keyTypeNames[selectedIndex].trim().equals(actionRegister) ||
                    keyTypeNames[selectedIndex].trim().equals(actionCreateKey) ||
                    keyTypeNames[selectedIndex].trim().equals(actionRemove))
                {
                    if (keyTypeNames[selectedIndex].trim().equals(actionRegister) ||
                        keyTypeNames[selectedIndex].trim().equals(actionCreateKey))
                    {
                        // All four actions run these three teardown calls in this order before the
                        // token call.
                        closeSecureSession();
                        forceCloseSecureSession();
                        removeSecurityProvider();
                        if (keyTypeNames[selectedIndex].trim().equals(actionRegister))
                        {
                            // Only actionRegister goes through prepareToken. The other actions
                            // call configureToken with the same arguments, including 0L, 1 and 1.
                            prepareToken(keyTypeNames[selectedIndex].trim(), 
                            templateNames[selectedIndex].trim(), 
                            keyLengths[selectedIndex], 0L, 
                            templateCodes[selectedIndex], 
                            curveNames[selectedIndex], 
                            keySizes[selectedIndex], 1, 1);
                        }
                        else if (keyTypeNames[selectedIndex].trim().equals(actionCreateKey))
                        {
                            configureToken(keyTypeNames[selectedIndex].trim(), 
                            templateNames[selectedIndex].trim(), 
                            keyLengths[selectedIndex], 0L, 
                            templateCodes[selectedIndex], 
                            curveNames[selectedIndex], 
                            keySizes[selectedIndex], 1, 1);
                        }
                        
                        // After a token action the OS field stays read-only; only index 0 makes it
                        // editable again.
                        fieldMap.get("registr_table_6_td_2_11_in").setEditable(false);
                    }
                    else if (keyTypeNames[selectedIndex].trim().equals(actionInstall))
                    {
                        closeSecureSession();
                        forceCloseSecureSession();
                        removeSecurityProvider();
                        configureToken(keyTypeNames[selectedIndex].trim(), 
                        templateNames[selectedIndex].trim(), 
                        keyLengths[selectedIndex], 0L, 
                        templateCodes[selectedIndex], 
                        curveNames[selectedIndex], 
                        keySizes[selectedIndex], 1, 1);
                        
                        fieldMap.get("registr_table_6_td_2_11_in").setEditable(false);
                    }
                    else if (keyTypeNames[selectedIndex].trim().equals(actionRemove))
                    {
                        closeSecureSession();
                        forceCloseSecureSession();
                        removeSecurityProvider();
                        configureToken(keyTypeNames[selectedIndex].trim(), 
                        templateNames[selectedIndex].trim(), 
                        keyLengths[selectedIndex], 0L, 
                        templateCodes[selectedIndex], 
                        curveNames[selectedIndex], 
                        keySizes[selectedIndex], 1, 1);
                        
                        fieldMap.get("registr_table_6_td_2_11_in").setEditable(false);
                    }
                }
            }
            else if (comboWeights[selectedIndex] == 2)
            {
                // With a value of 12 the OS field and osName keep their current values. The first
                // field of configLine must be numeric.
                int configService = Integer.parseInt(configLine.split(fieldSeparator)[0]);
                if (configService != 12)
                {
                    fieldMap.get("registr_table_6_td_2_11_in").setText("Windows");
                    osName = "Windows";
                    fieldMap.get("registr_table_6_td_2_11_in").setEditable(false);
                }
                
                // A value of -1 means nothing is selected. Otherwise actionCombo is reset to its
                // first entry and enabled.
                if (actionCombo.getSelectedIndex() != -1)
                {
                    actionCombo.setSelectedIndex(0);
                    actionCombo.setEnabled(true);
                }
                
            }
        }
        else if (selectedIndex == 0)
        {
            // Reached only at index 0. For index -1 nothing changes except extraArgs and the
            // popup.
            keyTemplateValue = "0" + fieldSeparator + "none" + fieldSeparator + 
                "0" + fieldSeparator + "none" + fieldSeparator + 
                "none" + fieldSeparator + "none" + fieldSeparator + "0";
            
            // osName is reset to an empty string here, whereas the certificate combo handler sets
            // it to null.
            osName = "";
            extraArgs = "";
            fieldMap.get("registr_table_6_td_2_11_in").setText("");
            
            fieldMap.get("registr_table_6_td_2_11_in").setEditable(true);
            
            if (actionCombo.getSelectedIndex() != -1)
            {
                actionCombo.setSelectedIndex(0);
                actionCombo.setEnabled(true);
            }
        }
        if (hintPopup != null)
        {
            hintPopup.setVisible(false);
            hintPopup = null;
        }
    }

}
