/*
 * Applies the token type chosen in the 4_3 combo, using its code from codeValues to decide how the
 * token is reached. Most codes first close any open secure session and remove the security
 * provider, then read or log in to the token and lock field 2_11. The selection is recorded in
 * tokenTypeCode and tokenTypeValue, and any open popup is closed at the end.
 */
package app.registration;

import static csr_qen_1_03.csr_qen_1_03_2.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class Table6Td43SelectionAction implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		int idx;
		idx = comboMap.get("registr_table_6_td_4_3_combo").getSelectedIndex();
		// extraArgs is cleared on every change, before any branch runs.
		extraArgs = "";
		if (idx > 0) {
			// Codes 1, 14, 16 and 17 all tear the session down first. Code 14 then reads the token
			// serial, while 1, 16 and 17 log in, each with 1, 1; the recorded value is code, name
			// and platform.
			if (codeValues[idx] == 1 || codeValues[idx] == 14 || codeValues[idx] == 16
					|| codeValues[idx] == 17) {
				if (codeValues[idx] == 14 || codeValues[idx] == 16) {
					closeSecureSession();
					forceCloseSecureSession();
					removeSecurityProvider();

					if (codeValues[idx] == 14) {
						readTokenSerial(codeValues[idx], 1, 1);
					} else if (codeValues[idx] == 16) {
						loginToken(codeValues[idx], 1, 1);
					}
					fieldMap.get("registr_table_6_td_2_11_in").setEditable(false);
					tokenTypeCode = codeValues[idx];
					tokenTypeValue = codeValues[idx] + fieldSeparator + tokenTypeNames[idx] + fieldSeparator
							+ tokenTypePlatforms[idx];
				} else if (codeValues[idx] == 1) {
					closeSecureSession();
					forceCloseSecureSession();
					removeSecurityProvider();

					loginToken(codeValues[idx], 1, 1);
					fieldMap.get("registr_table_6_td_2_11_in").setEditable(false);
					tokenTypeCode = codeValues[idx];
					tokenTypeValue = codeValues[idx] + fieldSeparator + tokenTypeNames[idx] + fieldSeparator
							+ tokenTypePlatforms[idx];
				} else if (codeValues[idx] == 17) {
					closeSecureSession();
					forceCloseSecureSession();
					removeSecurityProvider();

					loginToken(codeValues[idx], 1, 1);
					fieldMap.get("registr_table_6_td_2_11_in").setEditable(false);
					tokenTypeCode = codeValues[idx];
					tokenTypeValue = codeValues[idx] + fieldSeparator + tokenTypeNames[idx] + fieldSeparator
							+ tokenTypePlatforms[idx];
				}
			} else if (codeValues[idx] == 3 || codeValues[idx] == 4 || codeValues[idx] == 5 || codeValues[idx] == 6
					|| codeValues[idx] == 7 || codeValues[idx] == 8 || codeValues[idx] == 9
					|| codeValues[idx] == 10 || codeValues[idx] == 11 || codeValues[idx] == 12
					|| codeValues[idx] == 13) {
				// Codes 3 to 13 leave sessions alone and use "Windows" as both name and platform.
				// For example, code 5 with separator | gives "5|Windows|Windows".
				tokenTypeCode = codeValues[idx];
				tokenTypeValue = codeValues[idx] + fieldSeparator + "Windows" + fieldSeparator + "Windows";
				int configItem = Integer.parseInt(configLine.split(fieldSeparator)[0]);
				// Under config service 12, field 2_11 and osName are left unchanged.
				if (configItem != 12) {
					fieldMap.get("registr_table_6_td_2_11_in").setText("Windows");
					osName = "Windows";
					fieldMap.get("registr_table_6_td_2_11_in").setEditable(false);
				}
				if (actionCombo.getSelectedIndex() != -1) {
					actionCombo.setSelectedIndex(0);
					actionCombo.setEnabled(true);
				}
			} else {
				closeSecureSession();
				forceCloseSecureSession();
				removeSecurityProvider();

				// look up the platform of the selected token type among the parsed rows
				String[] pairs = parseRowsForMode(tokenTypeRows, 0);
				// A null or empty result from parseRowsForMode skips the lookup, so the recorded
				// platform is whatever tokenTypePlatforms already held.
				if (pairs != null) {
					final int len = pairs.length;
					if (len > 0) {
						int rowIds[] = new int[len];
						String platforms[] = new String[len];
						for (int k = 0; k < pairs.length; k++) {
							// Null, "null" and empty rows count as id 0, and rows with three or
							// fewer columns are skipped.
							if (pairs[k] == null || pairs[k].equals("null") || pairs[k].equals("")) {
								rowIds[k] = 0;
							} else if (pairs[k].split(colFieldSeparator).length > 3) {
								if ((pairs[k].split(colFieldSeparator)[0] != null)) {
									try {
										// Column 0 holds the id and column 2 the platform.
										rowIds[k] = Integer.parseInt(pairs[k].split(colFieldSeparator)[0]);
										platforms[k] = pairs[k].split(colFieldSeparator)[2];
										// The first row whose id equals the code writes its
										// platform into tokenTypePlatforms, where it stays for
										// later selections. It then reads the serial with 1, 1,
										// locks 2_11 and ends the loop.
										if (rowIds[k] == codeValues[idx]) {
											tokenTypePlatforms[idx] = platforms[k];
											int type_sk = 1;
											int sec_module = 1;

											readTokenSerial2(codeValues[idx], type_sk, sec_module);
											fieldMap.get("registr_table_6_td_2_11_in").setEditable(false);
											break;
										}
									} catch (Exception ex) {
										// This also catches a failure inside readTokenSerial2, so
										// the loop carries on to the next row without a break.
										rowIds[k] = 0;
									}
								} else {
									rowIds[k] = 0;
								}
							}
						}
					}
				}
				// This also runs when no row matched, so tokenTypeValue keeps the earlier platform.
				tokenTypeCode = codeValues[idx];
				tokenTypeValue = codeValues[idx] + fieldSeparator + tokenTypeNames[idx] + fieldSeparator
						+ tokenTypePlatforms[idx];
			}
		} else if (idx == 0) {
			// The placeholder resets tokenTypeCode and tokenTypeValue to "0"/"none" and makes 2_11 editable again;
			// -1 changes nothing but the popup.
			tokenTypeCode = 0;
			// osName becomes an empty string here, while Table4Td51SelectionAction sets it to
			// null.
			osName = "";
			extraArgs = "";

			tokenTypeValue = "0" + fieldSeparator + "none" + fieldSeparator + "none";
			fieldMap.get("registr_table_6_td_2_11_in").setText("");
			fieldMap.get("registr_table_6_td_2_11_in").setEditable(true);
			if (actionCombo.getSelectedIndex() != -1) {
				actionCombo.setSelectedIndex(0);
				actionCombo.setEnabled(true);
			}
		}
		// This runs for every index, including -1.
		if (comboPopup != null) {
			comboPopup.setVisible(false);
			comboPopup = null;
		}
	}
}
