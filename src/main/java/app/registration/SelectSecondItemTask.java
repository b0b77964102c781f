package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

/**
 * Selects templateCombo's second item, so the combo needs at least two entries.
 */
final class SelectSecondItemTask implements Runnable
{
    public final void run()
    {
        templateCombo.setSelectedIndex(1);
    }
}
