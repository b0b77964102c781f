/*
 * Relabels the whole form in a newly chosen language, but only while connectionState is 1. It
 * stores the chosen index and two-letter code in shared fields of CertificateRequestForm. It
 * rebuilds three combo boxes, keeping their selection and enabled state. It then pulls localized
 * text tables through loadTextTable and writes the third line of each record into the label that
 * the record's key or position selects. Placeholders in the table 11 and 12 labels and in logPane
 * are filled in after their tables load. With no connection it shows an error dialog in the last
 * applied language and counts the failure, ending the application once failures pass maxRetries.
 */
package app.registration;

import static app.registration.CertificateRequestForm.*;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

final class LanguageChangeListener implements ActionListener {

	@Override
	public final void actionPerformed(ActionEvent e) {

		// languageChangeFlag stays 1 for the whole handler and drops back to 0 at the end. An exception
		// thrown in between leaves it at 1.
		languageChangeFlag = 1;

		if (connectionState == 1) {

			// showFrame here is paired with hideFrame near the end; that call runs only if nothing
			// in between throws.
			showFrame();

			int selectedIndex = languageCombo.getSelectedIndex();
			// The selected item must be a String of at least two characters, or the cast or
			// substring throws; an item starting "xy" gives the code "xy".
			String selectedLanguage = ((String) languageCombo.getSelectedItem()).substring(0, 2);

			// Only the values 0, 1 and 2 are handled below; any other languageIndex leaves the
			// fixed-text labels as they were.
			languageIndex = loadSavedLanguageIndex(selectedIndex, 1);

			if (captionLabelA != null) {
				if (languageIndex == 0) {
					labelMap.get("registr_table_7_td_7_1_a").setText("<html><u>Ödəniş qəbzi</u></html>");
				} else if (languageIndex == 1) {
					labelMap.get("registr_table_7_td_7_1_a").setText("<html><u>Receipt of payment</u></html>");
				} else if (languageIndex == 2) {
					labelMap.get("registr_table_7_td_7_1_a").setText("<html><u>Чек оплаты</u></html>");
				}
			}

			if (labelTokenDriverTxt != null && labelRootCertTxt != null) {
				if (languageIndex == 0) {
					labelTokenDriverTxt.setText("<html><center>Token<br>drayverləri</center></html>");
					labelRootCertTxt.setText("<html><center>Kök<br>sertifikatlar</center></html>");
				} else if (languageIndex == 1) {
					labelTokenDriverTxt.setText("<html><center>Token<br>drivers</center></html>");
					labelRootCertTxt.setText("<html><center>Root<br>certificate</center></html>");
				} else if (languageIndex == 2) {
					labelTokenDriverTxt.setText("<html><center>Драйверы<br>токенов</center></html>");
					labelRootCertTxt.setText("<html><center>Корневые<br>сертификаты</center></html>");
				}
			}

			// indexField keeps the last applied index as text; the no-connection branch later
			// parses it to pick its messages, so it must stay a plain integer.
			indexField.setText("" + selectedIndex);
			languageField.setText(selectedLanguage);
			languageIndexText = indexField.getText();
			languageCode = languageField.getText().substring(0, 2);

			// The combo index also indexes yesLabels and noLabels, so each array needs one entry
			// per combo item.
			UIManager.put("OptionPane.yesButtonText", yesLabels[selectedIndex]);
			UIManager.put("OptionPane.noButtonText", noLabels[selectedIndex]);

			// Each combo is rebuilt by its init method, so its selected index and enabled flag are
			// saved first and put back afterwards. For example, a saved index of 2 is reselected,
			// while 0 or -1 leaves the rebuilt combo's own default. The rebuilt list must still
			// have that many items, or setSelectedIndex throws.
			int actionIndex = actionCombo.getSelectedIndex();
			boolean actionEnabled = actionCombo.isEnabled();
			initTable6Combo();

			if (actionIndex > 0) {
				actionCombo.setSelectedIndex(actionIndex);
			}

			actionCombo.setEnabled(actionEnabled);

			int typeIndex = typeCombo.getSelectedIndex();
			boolean typeEnabled = typeCombo.isEnabled();
			initRegistrCombo1();
			updateLayoutForView();

			if (typeIndex > 0) {
				typeCombo.setSelectedIndex(typeIndex);
			}

			typeCombo.setEnabled(typeEnabled);

			int keyIndex = keyCombo.getSelectedIndex();
			boolean keyEnabled = keyCombo.isEnabled();
			initRegistrCombo2();
			updateLayoutForView();

			if (keyIndex > 0) {
				keyCombo.setSelectedIndex(keyIndex);
			}

			keyCombo.setEnabled(keyEnabled);

			String textOp = "mnu";

			// keep asking until the localized text block is available
			do {
				responseText = null;
				responseText = loadTextTable(textOp, 0);
			} while (responseText == null);

			if (responseText.split(lineSeparator).length > 2) {
				String titleText = responseText.split(lineSeparator)[2];
				mainFrame.setTitle(titleText + "1_" + programVersion);
			}

			textOp = "mnu";

			do {
				responseText = null;
				responseText = loadTextTable(textOp, 1);
			} while (responseText == null);

			String[] fields = responseText.split(fieldSeparator);

			// fields.length > 1 only proves record 1 exists, so record 2 needs its own length
			// check before its caption is read.
			if (fields.length > 1) {
				if (responseText.split(fieldSeparator)[1].split(lineSeparator).length > 2) {
					String qeydMerkeziText = responseText.split(fieldSeparator)[1].split(lineSeparator)[2];
					labelQeydMerkeziTxt.setText(qeydMerkeziText);
				}

				if (fields.length > 2 && responseText.split(fieldSeparator)[2].split(lineSeparator).length > 2) {
					String certText = responseText.split(fieldSeparator)[2].split(lineSeparator)[2];
					certLoadTextLabel.setText(certText);
				}
			}

			textOp = "tbl";

			do {
				responseText = null;
				responseText = loadTextTable(textOp, 4);
			} while (responseText == null);

			String fizikiText = null;
			String huquqiText = null;
			String ahaliText = null;
			String govText = null;

			fields = responseText.split(fieldSeparator);

			// Fields 2 to 15 of table 4 each map to one fixed label below, so their order in the
			// record matters; a block without all of them leaves those labels as they are.
			if (fields.length > 15) {
				if (responseText.split(fieldSeparator)[2].split(lineSeparator).length > 2) {
					fizikiText = responseText.split(fieldSeparator)[2].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[3].split(lineSeparator).length > 2) {
					huquqiText = responseText.split(fieldSeparator)[3].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[4].split(lineSeparator).length > 2) {
					ahaliText = responseText.split(fieldSeparator)[4].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[5].split(lineSeparator).length > 2) {
					govText = responseText.split(fieldSeparator)[5].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[9].split(lineSeparator).length > 2) {
					captionLabelB.setText(responseText.split(fieldSeparator)[9].split(lineSeparator)[2]);
				}

				if (responseText.split(fieldSeparator)[10].split(lineSeparator).length > 2) {
					captionLabelC.setText(responseText.split(fieldSeparator)[10].split(lineSeparator)[2]);
				}

				String gericagirText = null;
				String networkText = null;
				String imzalamaText = null;
				String korporativText = null;
				String userGuideText = null;

				if (responseText.split(fieldSeparator)[11].split(lineSeparator).length > 2) {
					gericagirText = responseText.split(fieldSeparator)[11].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[12].split(lineSeparator).length > 2) {
					networkText = responseText.split(fieldSeparator)[12].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[13].split(lineSeparator).length > 2) {
					imzalamaText = responseText.split(fieldSeparator)[13].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[14].split(lineSeparator).length > 2) {
					korporativText = responseText.split(fieldSeparator)[14].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[15].split(lineSeparator).length > 2) {
					userGuideText = responseText.split(fieldSeparator)[15].split(lineSeparator)[2];
				}

				// Unlike captionLabelB and captionLabelC, which keep their old text, these labels
				// are set even when their record was too short, so such a record sets them to
				// null.
				userGuideTextLabel.setText(userGuideText);
				fizikiLabel.setText(fizikiText);
				labelHuquqiTxt.setText(huquqiText);
				labelAhaliTxt.setText(ahaliText);
				govTextLabel.setText(govText);
				gericagirTextLabel.setText(gericagirText);
				networkTextLabel.setText(networkText);
				korporativTextLabel.setText(korporativText);
				imzalamaTextLabel.setText(imzalamaText);

				String generateRequestsText = null;
				String sendRequestText = null;
				String sectionText = null;

				if (responseText.split(fieldSeparator)[6].split(lineSeparator).length > 2) {
					generateRequestsText = responseText.split(fieldSeparator)[6].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[7].split(lineSeparator).length > 2) {
					sendRequestText = responseText.split(fieldSeparator)[7].split(lineSeparator)[2];
				}

				if (responseText.split(fieldSeparator)[8].split(lineSeparator).length > 2) {
					sectionText = responseText.split(fieldSeparator)[8].split(lineSeparator)[2];
				}

				generateRequestsTextLabel.setText(generateRequestsText);
				sendRequestTextLabel.setText(sendRequestText);
				applicationTitle.setText(sectionText);
			}

			infoLabel.repaint();
			menuTree2Title.repaint();
			hintLabel.repaint();
			windowTitleLabel.repaint();
			statusLabel3.repaint();

			// The breadcrumb uses whatever text the mapped label holds at this point, followed by
			// "  >>>  ". The top-level title keys are left out, so those keys need no labelMap
			// entry here.
			if (!currentLabelKey.equals("menu_as_tree_title_1_uroven")) {
				infoLabel.setText(labelMap.get(currentLabelKey).getText() + "  >>>  ");
			}

			if (!currentLabelKey2.equals("menu_as_tree_title_2_uroven")) {
				menuTree2Title.setText(labelMap.get(currentLabelKey2).getText() + "  >>>  ");
			}

			textOp = "tbl";

			do {
				responseText = null;
				responseText = loadTextTable(textOp, 1);
			} while (responseText == null);

			if (responseText.split(fieldSeparator).length > 0) {
				for (int i = 0; i < responseText.split(fieldSeparator).length; i++) {
					if (responseText.split(fieldSeparator)[i].split(lineSeparator).length > 2) {
						String labelKey = responseText.split(fieldSeparator)[i].split(lineSeparator)[0];
						String labelText = responseText.split(fieldSeparator)[i].split(lineSeparator)[2];
						labelKey = labelKey.trim();
						labelText = labelText.trim();

						if (labelMap.get(labelKey) != null) {
							labelMap.get(labelKey).setText(labelText);
						}
					}
				}
			}

			textOp = "tbl";

			do {
				responseText = null;
				responseText = loadTextTable(textOp, 11);
			} while (responseText == null);

			if (responseText.split(fieldSeparator).length > 0) {
				for (int i = 0; i < responseText.split(fieldSeparator).length; i++) {
					if (responseText.split(fieldSeparator)[i].split(lineSeparator).length > 2) {
						String key1 = responseText.split(fieldSeparator)[i].split(lineSeparator)[0];
						String labelText = responseText.split(fieldSeparator)[i].split(lineSeparator)[2];
						key1 = key1.trim();
						labelText = labelText.trim();

						if (labelMap.get(key1) != null) {
							labelMap.get(key1).setText(labelText);
						}

						// Any component stored under a table 11 key must be a JEditorPane, or this
						// cast throws.
						if (componentsByKey.get(key1) != null) {
							((JEditorPane) componentsByKey.get(key1)).setText(labelText);
						}
					}
				}
			}

			// This must run after table 11 is loaded, because that load puts the placeholder
			// template back into the label. The values go in as they are, '\' and '$' included.
			String replacementText = labelMap.get("registr_table_11_td_1_all_a").getText();

			try {
				// String.replace throws on a null replacement. A null registrationNumber or
				// baseDir is therefore logged, leaves the current label untouched, and skips the
				// second label as well.
				String replacedText = replacementText.replace("NNNNNNNNNN", registrationNumber);
				replacedText = replacedText.replace("UUUUUUUUUU", baseDir);
				labelMap.get("registr_table_11_td_1_all_a").setText(replacedText);

				replacementText = labelMap.get("registr_table_11_td_1_1_a").getText();
				replacedText = replacementText.replace("NNNNNNNNNN", registrationNumber);
				replacedText = replacedText.replace("UUUUUUUUUU", baseDir);
				labelMap.get("registr_table_11_td_1_1_a").setText(replacedText);
			} catch (Exception ex) {
				Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.SEVERE, null, ex);
			}

			// the first token of the current mode selects which hint label is shown
			if (("creategenerate".equals(generationMode.split(fieldSeparator)[0].trim()))
					| ("existgenerate".equals(generationMode.split(fieldSeparator)[0].trim()))) {
				// When the mode matches none of the four values, both labels keep their previous
				// visibility.
				labelMap.get("registr_table_11_td_1_all_a").setVisible(true);
				labelMap.get("registr_table_11_td_1_1_a").setVisible(false);
			} else if (("createonline".equals(generationMode.split(fieldSeparator)[0].trim()))
					| ("existonline".equals(generationMode.split(fieldSeparator)[0].trim()))) {
				labelMap.get("registr_table_11_td_1_all_a").setVisible(false);
				labelMap.get("registr_table_11_td_1_1_a").setVisible(true);
			}

			// Only the registration number placeholder is filled in the log pane; baseDir is not
			// inserted there.
			if (logPane != null) {
				String logText = logPane.getText();

				try {
					logText = logText.replace("NNNNNNNNNN", registrationNumber);
					logPane.setText(logText);
				} catch (Exception ex) {
					Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.SEVERE, null, ex);
				}
			}

			textOp = "tbl";

			do {
				responseText = null;
				responseText = loadTextTable(textOp, 12);
			} while (responseText == null);

			if (responseText.split(fieldSeparator).length > 0) {
				for (int i = 0; i < responseText.split(fieldSeparator).length; i++) {
					if (responseText.split(fieldSeparator)[i].split(lineSeparator).length > 2) {
						String keyA = responseText.split(fieldSeparator)[i].split(lineSeparator)[0];
						String labelText = responseText.split(fieldSeparator)[i].split(lineSeparator)[2];
						keyA = keyA.trim();
						labelText = labelText.trim();

						if (labelMap.get(keyA) != null) {
							labelMap.get(keyA).setText(labelText);
						}
					}
				}
			}

			// The table 12 label gets the same two substitutions as the table 11 labels, after its
			// own table has reloaded the template.
			try {
				replacementText = labelMap.get("registr_table_12_td_1_1_a").getText();
				String newText = replacementText.replace("NNNNNNNNNN", registrationNumber);
				newText = newText.replace("UUUUUUUUUU", baseDir);
				labelMap.get("registr_table_12_td_1_1_a").setText(newText);
			} catch (Exception ex) {
				Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.SEVERE, null, ex);
			}

			// The remaining tables are applied through applyLabelValues instead of inline loops.
			applyLabelValues("tbl", 2);

			applyLabelValues("tbl", 3);

			applyLabelValues("tbl", 5);

			applyLabelValues("tbl", 6);

			applyLabelValues("tbl", 7);

			applyLabelValues("tbl", 8);

			applyLabelValues("tbl", 9);

			applyLabelValues("tbl", 10);

			applyLabelValues("tbl", 23);

			hideFrame();
			// updateSanLabels runs after hideFrame, once all tables have been applied.
			updateSanLabels();
		} else {
			unsetAlwaysOnTop();
			// indexField was not updated in this branch, so the message uses the last successfully
			// applied language, not the one just chosen.
			JOptionPane.showMessageDialog(null,
					noConnectionMessages[Integer.parseInt(indexField.getText())],
					dialogTitle, JOptionPane.ERROR_MESSAGE);
			setAlwaysOnTop();
			// Setting connectionState to 0 makes every later change take this branch until
			// something else sets it back to 1.
			connectionState = 0;
			failedLanguageChanges += 1;

			// failedLanguageChanges is never reset here. With maxRetries 3, the fourth failed change exits
			// the application.
			if (failedLanguageChanges > maxRetries) {
				unsetAlwaysOnTop();
				JOptionPane.showMessageDialog(null,
						fatalErrorMessages[Integer.parseInt(indexField.getText())],
						dialogTitle, JOptionPane.ERROR_MESSAGE);
				setAlwaysOnTop();
				exitApplication();
			}
		}

		languageChangeFlag = 0;
	}
}
