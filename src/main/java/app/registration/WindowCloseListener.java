/*
 * Window-closing handler that asks for confirmation. On yes, it removes some working files and a
 * cache, then exits the process. On no, it keeps the frame open. Each dialog is shown between
 * unsetAlwaysOnTop and setAlwaysOnTop, and its text is picked from a message array by the number
 * in indexField.
 */
package app.registration;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

final class WindowCloseListener extends WindowAdapter {
	public final void windowClosing(WindowEvent event) {
	csr_qen_1_03_2.unsetAlwaysOnTop();
		// indexField must hold an integer that is a valid index into closeConfirmMessages. If it
		// is not, parseInt or the array access throws before any dialog appears.
		int closeChoice = JOptionPane.showOptionDialog(csr_qen_1_03_2.mainFrame, csr_qen_1_03_2.closeConfirmMessages[Integer.parseInt(csr_qen_1_03_2.indexField.getText())], csr_qen_1_03_2.dialogTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);
		
	csr_qen_1_03_2.setAlwaysOnTop();
		// 0 is the yes button. Closing the dialog itself returns -1, which matches neither branch
		// and leaves the close operation unchanged.
		if (closeChoice == 0) {
			csr_qen_1_03_2.mainFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			
			// Only a connectionState of 0 shows the error dialog first. With 1 or any other value
			// it is skipped, and shutdown continues in both cases.
			if (csr_qen_1_03_2.connectionState != 1) {
				if (csr_qen_1_03_2.connectionState == 0) {
					csr_qen_1_03_2.unsetAlwaysOnTop();
					JOptionPane.showMessageDialog(null, csr_qen_1_03_2.noConnectionMessages[Integer.parseInt(csr_qen_1_03_2.indexField.getText())], csr_qen_1_03_2.dialogTitle, JOptionPane.ERROR_MESSAGE);
					
					csr_qen_1_03_2.setAlwaysOnTop();
				}
			}
			
			// This file's name carries serialNumber, under baseDir, appFolder and checkDir. It is
			// removed only when removeCheckFiles is set, and the result of delete is not checked.
			String checkFilePath1 = csr_qen_1_03_2.baseDir + File.separator + csr_qen_1_03_2.appFolder + File.separator + csr_qen_1_03_2.checkDir + File.separator + "proc_check_" + csr_qen_1_03_2.serialNumber + ".txt";
			File checkFile1 = new File(checkFilePath1);
			
			if (checkFile1.exists() && csr_qen_1_03_2.removeCheckFiles) {
				checkFile1.delete();
			}
			
			String checkFilePath2 = csr_qen_1_03_2.baseDir + File.separator + csr_qen_1_03_2.appFolder + File.separator + csr_qen_1_03_2.launcherFolder + File.separator + "start_focus_id.bat";
			File checkFile2 = new File(checkFilePath2);
			
			if (checkFile2.exists() && csr_qen_1_03_2.removeLauncherFile) {
				checkFile2.delete();
			}
			
			String cacheDirPath = csr_qen_1_03_2.baseDir + File.separator + csr_qen_1_03_2.appFolder + File.separator + csr_qen_1_03_2.cacheDir;
			csr_qen_1_03_2.deleteGifsIn(cacheDirPath);
			System.exit(0);
		}
		else if (closeChoice == 1) {
			// On no, DO_NOTHING_ON_CLOSE keeps the frame open after this handler returns.
			csr_qen_1_03_2.mainFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		}
	}
}
