package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles a selection in "registr_table_6_td_3_3_combo". Index 0 (or -1) stores a placeholder and
 * resets the secondary selection. Any later index rebuilds certificateListValue and refreshes the
 * service and system version combos.
 */
final class RegistrationTable6Combo3Action implements ActionListener
{
    public final void actionPerformed(ActionEvent e)
    {
        int selectedIndex = comboMap.get("registr_table_6_td_3_3_combo").getSelectedIndex();
        comboMap.get("registr_table_6_td_3_3_combo").getSelectedItem();
        if (selectedIndex > 0)
        {
            // Stored as id, separator, name, and its first field is read back as the template id.
            // For example, id 5 with name "A" gives 5.
            certificateListValue = certificateIds[selectedIndex] + fieldSeparator +
                certificateNames[selectedIndex];
            String templateId = certificateListValue.split(fieldSeparator)[0];
            long templateIdValue = 0;
            // Each non-numeric field here falls back to 0 instead of throwing.
            if (isNumeric(templateId))
            {
                templateIdValue = Long.parseLong(templateId);
            }
            String typeOptionText = typeValue.split(fieldSeparator)[0];
            long typeOptionId = 0;
            if (isNumeric(typeOptionText))
            {
                typeOptionId = Long.parseLong(typeOptionText);
            }
            reloadServiceCombo(templateIdValue, typeOptionId);

            String typeIdText = typeValue.split(fieldSeparator)[0];
            long typeId = 0;
            if (isNumeric(typeIdText))
            {
                typeId = Long.parseLong(typeIdText);
            }
            String certificateTypeText = categoryListValue.split(fieldSeparator)[0];
            long certificateType = 0;
            if (isNumeric(certificateTypeText))
            {
                certificateType = Long.parseLong(certificateTypeText);
            }
            String categoryIdText = serviceTypeValue.split(fieldSeparator)[0];
            long categoryId = 0;
            if (isNumeric(categoryIdText))
            {
                categoryId = Long.parseLong(categoryIdText);
            }
            String itemId2Text = serviceNameValue.split(fieldSeparator)[0];
            long itemId2 = 0;
            if (isNumeric(itemId2Text))
            {
                itemId2 = Long.parseLong(itemId2Text);
            }
            String certificateListIdText = certificateListValue.split(fieldSeparator)[0];
            long certificateListId = 0;
            if (isNumeric(certificateListIdText))
            {
                certificateListId = Long.parseLong(certificateListIdText);
            }

            // typeCode's first field has no isNumeric guard, so it must be numeric.
            int formatTypeId = Integer.parseInt(typeCode
                .split(fieldSeparator)[0]);
            updateSystemVersionCombo(typeId, certificateType, categoryId,
                itemId2, certificateListId, formatTypeId);
        }
        else
        {
            // The placeholder keeps the id-first layout, so readers that split it get id 0.
            certificateListValue = "0" + fieldSeparator + "none";
            resetSecondarySelection();
        }
        // Any selection dismisses the hint popup, and clearing the reference stops it from being
        // hidden twice.
        if (hintPopup != null)
        {
            hintPopup.setVisible(false);
            hintPopup = null;
        }
    }
}
