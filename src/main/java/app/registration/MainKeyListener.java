/*
 * Turns key presses on the main form into calls on the static state and methods of csr_qen_1_03_2.
 * Every press first raises the busy flags and then passes through a chain of independent
 * if-blocks, so one event can trigger more than one action, as Ctrl+Alt+0 can. Ctrl with '=', '+'
 * or '-' zooms and sets zoomFlag to 1; that flag then gates the Ctrl+0 reset and the arrow-key
 * moves of the form's panels and labels. While comboPopup is non-null, up and down move its
 * highlighted row, Enter copies that row into the combo named by activeComboName, and Enter or
 * Escape close the popup. Only keyPressed does any work.
 */
package app.registration;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

/**
 * Has no fields of its own. Every value it reads or writes is a static member of csr_qen_1_03_2,
 * so a change made here, such as a raised zoomFlag or a cleared comboPopup, is seen by the rest of
 * the form and by the next key press.
 */
final class MainKeyListener implements KeyListener {

    /**
     * Typed events are ignored and all shortcuts live in keyPressed. A typed event reports
     * VK_UNDEFINED as its key code, and no typed event is generated for keys such as the arrows
     * that produce no character.
     */
    @Override
    public final void keyTyped(KeyEvent e) {
    }

    // Keyboard shortcuts of the main form
    @Override
    public final void keyPressed(KeyEvent e) {
        // Both busy flags go up on every press, before any key is matched and even when no
        // shortcut applies. Nothing in this listener lowers them again.
        csr_qen_1_03_2.busy = true;
        csr_qen_1_03_2.isBusy = true;

        // Ctrl + '=' / numpad '+'
        if (e.getKeyCode() == KeyEvent.VK_EQUALS | e.getKeyCode() == KeyEvent.VK_ADD) {
            // Zooming in sets zoomFlag to 1, which the Ctrl+0 reset and the arrow-key moves below
            // require.
            if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0) {
                csr_qen_1_03_2.zoomFlag = 1;
                // The argument gives the direction: 1 here, -1 for Ctrl with '-', and 0 for the
                // Ctrl+0 reset. zoomFlag is set before the call, so it is already 1 while
                // adjustZoom runs.
                csr_qen_1_03_2.adjustZoom(1);
            }
        }

        // Ctrl + '0' / numpad '0'
        if (e.getKeyCode() == KeyEvent.VK_0 | e.getKeyCode() == KeyEvent.VK_NUMPAD0) {
            // Ctrl+0 only resets the zoom after Ctrl with '=', '+' or '-' has set zoomFlag to 1.
            if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0 && csr_qen_1_03_2.zoomFlag == 1) {
                // No branch in this listener sets zoomFlag back to 0. After the first Ctrl zoom,
                // the reset and the arrow moves therefore stay enabled for every later press.
                csr_qen_1_03_2.adjustZoom(0);
            }
        }

        // Ctrl + Alt + '0' / numpad '0'
        if (e.getKeyCode() == KeyEvent.VK_0 | e.getKeyCode() == KeyEvent.VK_NUMPAD0) {
            // Ctrl+Alt+0 also passes the Ctrl+0 test above. When zoomFlag is 1, adjustZoom(0)
            // therefore runs first and resetLayout second.
            if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0 & (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
                // Unlike the plain reset, this block does not test zoomFlag, so Ctrl+Alt+0 reaches
                // resetLayout even before any zoom has happened.
                csr_qen_1_03_2.resetLayout();
            }
        }

        // Alt + F
        if (e.getKeyCode() == KeyEvent.VK_F && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            // The Alt checks do not exclude other modifiers, so Ctrl+Alt with the same letter also
            // matches.
            csr_qen_1_03_2.showFizikiMode();
        }
        // Alt + A
        if (e.getKeyCode() == KeyEvent.VK_A && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.showAhaliMenu();
        }
        // Alt + H
        if (e.getKeyCode() == KeyEvent.VK_H && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.showHuquqiMenu();
        }
        // Alt + D
        if (e.getKeyCode() == KeyEvent.VK_D && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.showDovletMenu();
        }
        // Alt + K
        if (e.getKeyCode() == KeyEvent.VK_K && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.showKorporativMenu();
        }
        // Alt + Q
        if (e.getKeyCode() == KeyEvent.VK_Q && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.openRegistryCenter();
        }
        // Alt + S
        if (e.getKeyCode() == KeyEvent.VK_S && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.openCertificateUpload();
        }
        // Alt + L
        if (e.getKeyCode() == KeyEvent.VK_L && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.openCallback();
        }
        // Alt + N
        if (e.getKeyCode() == KeyEvent.VK_N && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.openNetwork();
        }
        if (e.getKeyCode() == KeyEvent.VK_E) {
            e.getModifiers();
        }
        // Each Alt letter block, here and above, tests a different key code, and an event carries
        // a single code, so at most one letter action runs per press. None of the letter codes
        // match the zoom, arrow, Space, Enter or Escape blocks either.
        if (e.getKeyCode() == KeyEvent.VK_Y && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            // Alt+Y
            csr_qen_1_03_2.generateRequest();
        }
        if (e.getKeyCode() == KeyEvent.VK_R && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            // Alt+R
            csr_qen_1_03_2.sendRequest();
        }
        if (e.getKeyCode() == KeyEvent.VK_O && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            // Alt+O
            csr_qen_1_03_2.submitOnlineApplication();
        }
        if (e.getKeyCode() == KeyEvent.VK_B && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            // Alt+B
            csr_qen_1_03_2.stepThroughTree();
        }
        // Alt + M: back to the menu and drop the cached data file
        if (e.getKeyCode() == KeyEvent.VK_M && (e.getModifiers() & KeyEvent.ALT_MASK) != 0) {
            csr_qen_1_03_2.resetToMenu();
            // The cache path joins baseDir, appFolder and cacheDir with the platform separator and
            // ends in the fixed name cashmemory. With the parts base, app and cache on a Unix-like
            // system, it is base/app/cache/cashmemory. resetToMenu has already run by the time the
            // file is looked up.
            String fn = csr_qen_1_03_2.baseDir + File.separator
                    + csr_qen_1_03_2.appFolder + File.separator
                    + csr_qen_1_03_2.cacheDir + File.separator + "cashmemory";
            File f;
            // The exists test skips a missing file. The boolean returned by delete is not used, so
            // the outcome of the removal has no effect on the rest of this method.
            if ((f = new File(fn)).exists()) f.delete();
        }

        // Ctrl + '-' / numpad '-'
        if (e.getKeyCode() == KeyEvent.VK_MINUS | e.getKeyCode() == KeyEvent.VK_SUBTRACT) {
            // Like zoom in, this sets zoomFlag to 1 before adjusting.
            if ((e.getModifiers() & KeyEvent.CTRL_MASK) != 0) {
                csr_qen_1_03_2.zoomFlag = 1;
                // -1 asks adjustZoom to step the zoom down, the opposite of the 1 sent by Ctrl
                // with '=' or '+'.
                csr_qen_1_03_2.adjustZoom(-1);
            }
        }

        if (e.getKeyCode() == KeyEvent.VK_UP) {
            e.getModifiers();
        }
        e.getKeyCode();
        e.getKeyCode();
        e.getKeyCode();

        // Up arrow: moves the form up, or the popup selection up
        if (e.getKeyCode() == KeyEvent.VK_UP) {
            // With no popup open, the up arrow moves the form. This only happens when zoomFlag is
            // 1 and the main frame itself holds focus.
            if (csr_qen_1_03_2.comboPopup == null) {
                // isFocusOwner is true only while the frame itself, not one of its child
                // components, holds keyboard focus. Once a text field or combo has focus, the
                // arrows leave the layout alone.
                if (csr_qen_1_03_2.zoomFlag == 1
                        && csr_qen_1_03_2.mainFrame.isFocusOwner()) {
                    // Each component is read, shifted up by verticalStep and placed again.
                    // shiftedY holds the new Y, for example 40 - 10 = 30. After the block,
                    // shiftedY holds statusLabel3's new Y.
                    csr_qen_1_03_2.leftPanelX = csr_qen_1_03_2.leftPanel.getX();
                    csr_qen_1_03_2.leftPanelY = csr_qen_1_03_2.leftPanel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.leftPanelY;
                    csr_qen_1_03_2.shiftedY -= csr_qen_1_03_2.verticalStep;
                    // The three panels move with setLocation and keep whatever size they already
                    // have. Only their stored X and Y fields are refreshed on the way.
                    csr_qen_1_03_2.leftPanel.setLocation(csr_qen_1_03_2.leftPanelX, csr_qen_1_03_2.shiftedY);
                    csr_qen_1_03_2.centerPanelX = csr_qen_1_03_2.centerPanel.getX();
                    csr_qen_1_03_2.centerPanelY = csr_qen_1_03_2.centerPanel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.centerPanelY;
                    csr_qen_1_03_2.shiftedY -= csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.centerPanel.setLocation(csr_qen_1_03_2.centerPanelX, csr_qen_1_03_2.shiftedY);
                    csr_qen_1_03_2.contentPanelX = csr_qen_1_03_2.contentPanel.getX();
                    csr_qen_1_03_2.contentPanelY = csr_qen_1_03_2.contentPanel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.contentPanelY;
                    csr_qen_1_03_2.shiftedY -= csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.contentPanel.setLocation(csr_qen_1_03_2.contentPanelX, csr_qen_1_03_2.shiftedY);
                    csr_qen_1_03_2.infoLabelX = csr_qen_1_03_2.infoLabel.getX();
                    csr_qen_1_03_2.infoLabelY = csr_qen_1_03_2.infoLabel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.infoLabelY;
                    csr_qen_1_03_2.shiftedY -= csr_qen_1_03_2.verticalStep;
                    // Labels move with setBounds, which also applies the stored infoLabelWidth and
                    // infoLabelHeight. If those fields differ from the label's current size, the
                    // label is resized as well as moved. The same holds for each label below.
                    csr_qen_1_03_2.infoLabel.setBounds(csr_qen_1_03_2.infoLabelX, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.infoLabelWidth, csr_qen_1_03_2.infoLabelHeight);
                    csr_qen_1_03_2.menuTree2TitleX = csr_qen_1_03_2.menuTree2Title.getX();
                    csr_qen_1_03_2.menuTree2TitleY = csr_qen_1_03_2.menuTree2Title.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.menuTree2TitleY;
                    csr_qen_1_03_2.shiftedY -= csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.menuTree2Title.setBounds(csr_qen_1_03_2.menuTree2TitleX, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.menuTree2TitleWidth, csr_qen_1_03_2.menuTree2TitleHeight);
                    csr_qen_1_03_2.hintLabelX = csr_qen_1_03_2.hintLabel.getX();
                    csr_qen_1_03_2.hintLabelY = csr_qen_1_03_2.hintLabel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.hintLabelY;
                    csr_qen_1_03_2.shiftedY -= csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.hintLabel.setBounds(csr_qen_1_03_2.hintLabelX, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.hintLabelWidth, csr_qen_1_03_2.hintLabelHeight);
                    csr_qen_1_03_2.windowTitleLabelX = csr_qen_1_03_2.windowTitleLabel.getX();
                    csr_qen_1_03_2.windowTitleLabelY = csr_qen_1_03_2.windowTitleLabel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.windowTitleLabelY;
                    csr_qen_1_03_2.shiftedY -= csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.windowTitleLabel.setBounds(csr_qen_1_03_2.windowTitleLabelX, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.windowTitleLabelWidth, csr_qen_1_03_2.windowTitleLabelHeight);
                    csr_qen_1_03_2.statusLabel3X = csr_qen_1_03_2.statusLabel3.getX();
                    csr_qen_1_03_2.statusLabel3Y = csr_qen_1_03_2.statusLabel3.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.statusLabel3Y;
                    csr_qen_1_03_2.shiftedY -= csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.statusLabel3.setBounds(csr_qen_1_03_2.statusLabel3X, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.statusLabel3Width, csr_qen_1_03_2.statusLabel3Height);
                }
            }
            // This is a separate test rather than an else. The move block above never touches
            // comboPopup, so exactly one of the two null tests passes for a given press.
            if (csr_qen_1_03_2.comboPopup != null) {
                JList popupList = csr_qen_1_03_2.comboPopup.getList();
                int selectedIdx = popupList.getSelectedIndex();
                // The highlighted row moves up by one, e.g. from 3 to 2. No lower bound is applied
                // here, so from row 0, or with nothing highlighted (index -1), a negative index is
                // passed to the list.
                popupList.setSelectedIndex(selectedIdx - 1);
            }
        }

        // Down arrow: moves the form down, or the popup selection down
        if (e.getKeyCode() == KeyEvent.VK_DOWN) {
            if (csr_qen_1_03_2.comboPopup == null) {
                // Same gating as the up arrow. The form moves down by verticalStep instead.
                if (csr_qen_1_03_2.zoomFlag == 1
                        && csr_qen_1_03_2.mainFrame.isFocusOwner()) {
                    // Example: a Y of 40 with verticalStep 10 gives 50. shiftedY ends holding
                    // statusLabel3's new Y.
                    csr_qen_1_03_2.leftPanelX = csr_qen_1_03_2.leftPanel.getX();
                    csr_qen_1_03_2.leftPanelY = csr_qen_1_03_2.leftPanel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.leftPanelY;
                    csr_qen_1_03_2.shiftedY += csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.leftPanel.setLocation(csr_qen_1_03_2.leftPanelX, csr_qen_1_03_2.shiftedY);
                    csr_qen_1_03_2.centerPanelX = csr_qen_1_03_2.centerPanel.getX();
                    csr_qen_1_03_2.centerPanelY = csr_qen_1_03_2.centerPanel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.centerPanelY;
                    csr_qen_1_03_2.shiftedY += csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.centerPanel.setLocation(csr_qen_1_03_2.centerPanelX, csr_qen_1_03_2.shiftedY);
                    csr_qen_1_03_2.contentPanelX = csr_qen_1_03_2.contentPanel.getX();
                    csr_qen_1_03_2.contentPanelY = csr_qen_1_03_2.contentPanel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.contentPanelY;
                    csr_qen_1_03_2.shiftedY += csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.contentPanel.setLocation(csr_qen_1_03_2.contentPanelX, csr_qen_1_03_2.shiftedY);
                    csr_qen_1_03_2.infoLabelX = csr_qen_1_03_2.infoLabel.getX();
                    csr_qen_1_03_2.infoLabelY = csr_qen_1_03_2.infoLabel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.infoLabelY;
                    csr_qen_1_03_2.shiftedY += csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.infoLabel.setBounds(csr_qen_1_03_2.infoLabelX, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.infoLabelWidth, csr_qen_1_03_2.infoLabelHeight);
                    csr_qen_1_03_2.menuTree2TitleX = csr_qen_1_03_2.menuTree2Title.getX();
                    csr_qen_1_03_2.menuTree2TitleY = csr_qen_1_03_2.menuTree2Title.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.menuTree2TitleY;
                    csr_qen_1_03_2.shiftedY += csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.menuTree2Title.setBounds(csr_qen_1_03_2.menuTree2TitleX, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.menuTree2TitleWidth, csr_qen_1_03_2.menuTree2TitleHeight);
                    csr_qen_1_03_2.hintLabelX = csr_qen_1_03_2.hintLabel.getX();
                    csr_qen_1_03_2.hintLabelY = csr_qen_1_03_2.hintLabel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.hintLabelY;
                    csr_qen_1_03_2.shiftedY += csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.hintLabel.setBounds(csr_qen_1_03_2.hintLabelX, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.hintLabelWidth, csr_qen_1_03_2.hintLabelHeight);
                    csr_qen_1_03_2.windowTitleLabelX = csr_qen_1_03_2.windowTitleLabel.getX();
                    csr_qen_1_03_2.windowTitleLabelY = csr_qen_1_03_2.windowTitleLabel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.windowTitleLabelY;
                    csr_qen_1_03_2.shiftedY += csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.windowTitleLabel.setBounds(csr_qen_1_03_2.windowTitleLabelX, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.windowTitleLabelWidth, csr_qen_1_03_2.windowTitleLabelHeight);
                    csr_qen_1_03_2.statusLabel3X = csr_qen_1_03_2.statusLabel3.getX();
                    csr_qen_1_03_2.statusLabel3Y = csr_qen_1_03_2.statusLabel3.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.statusLabel3Y;
                    csr_qen_1_03_2.shiftedY += csr_qen_1_03_2.verticalStep;
                    csr_qen_1_03_2.statusLabel3.setBounds(csr_qen_1_03_2.statusLabel3X, csr_qen_1_03_2.shiftedY, csr_qen_1_03_2.statusLabel3Width, csr_qen_1_03_2.statusLabel3Height);
                }
            }
            if (csr_qen_1_03_2.comboPopup != null) {
                JList popupList = csr_qen_1_03_2.comboPopup.getList();
                int selectedIdx = popupList.getSelectedIndex();
                // The highlighted row moves down by one, e.g. from 3 to 4. Past the last row
                // JList.setSelectedIndex has no effect, so the highlight stops at the end of the
                // list. From no selection (-1), it lands on row 0.
                popupList.setSelectedIndex(selectedIdx + 1);
            }
        }

        // Left arrow: moves the form left
        if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            // Left and right have no popup branch, so while comboPopup is open these keys do
            // nothing in this listener.
            if (csr_qen_1_03_2.comboPopup == null) {
                if (csr_qen_1_03_2.zoomFlag == 1
                        && csr_qen_1_03_2.mainFrame.isFocusOwner()) {
                    // Y is kept and X is shifted by currentStep. shiftedX is the scratch value for
                    // the new X, so after this block it holds statusLabel3's new X.
                    csr_qen_1_03_2.leftPanelY = csr_qen_1_03_2.leftPanel.getY();
                    // shiftedY is set from leftPanel alone. Each other component is placed using
                    // its own freshly read Y field, so after this block shiftedY holds leftPanel's
                    // Y.
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.leftPanelY;
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.leftPanel.getX();
                    // Horizontal moves use currentStep rather than verticalStep, e.g. an X of 100
                    // with currentStep 5 becomes 95.
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX - csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.leftPanel.setLocation(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.shiftedY);
                    csr_qen_1_03_2.centerPanelY = csr_qen_1_03_2.centerPanel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.centerPanel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX - csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.centerPanel.setLocation(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.centerPanelY);
                    csr_qen_1_03_2.contentPanelY = csr_qen_1_03_2.contentPanel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.contentPanel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX - csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.contentPanel.setLocation(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.contentPanelY);
                    csr_qen_1_03_2.infoLabelY = csr_qen_1_03_2.infoLabel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.infoLabel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX - csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.infoLabel.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.infoLabelY, csr_qen_1_03_2.infoLabelWidth, csr_qen_1_03_2.infoLabelHeight);
                    csr_qen_1_03_2.menuTree2TitleY = csr_qen_1_03_2.menuTree2Title.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.menuTree2Title.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX - csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.menuTree2Title.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.menuTree2TitleY, csr_qen_1_03_2.menuTree2TitleWidth, csr_qen_1_03_2.menuTree2TitleHeight);
                    csr_qen_1_03_2.hintLabelY = csr_qen_1_03_2.hintLabel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.hintLabel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX - csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.hintLabel.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.hintLabelY, csr_qen_1_03_2.hintLabelWidth, csr_qen_1_03_2.hintLabelHeight);
                    csr_qen_1_03_2.windowTitleLabelY = csr_qen_1_03_2.windowTitleLabel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.windowTitleLabel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX - csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.windowTitleLabel.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.windowTitleLabelY, csr_qen_1_03_2.windowTitleLabelWidth, csr_qen_1_03_2.windowTitleLabelHeight);
                    csr_qen_1_03_2.statusLabel3Y = csr_qen_1_03_2.statusLabel3.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.statusLabel3.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX - csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.statusLabel3.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.statusLabel3Y, csr_qen_1_03_2.statusLabel3Width, csr_qen_1_03_2.statusLabel3Height);
                }
            }
        }

        // Right arrow: moves the form right
        if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
            if (csr_qen_1_03_2.comboPopup == null) {
                // Mirrors the left arrow, adding currentStep to X. shiftedX again ends holding
                // statusLabel3's new X.
                if (csr_qen_1_03_2.zoomFlag == 1
                        && csr_qen_1_03_2.mainFrame.isFocusOwner()) {
                    csr_qen_1_03_2.leftPanelY = csr_qen_1_03_2.leftPanel.getY();
                    csr_qen_1_03_2.shiftedY = csr_qen_1_03_2.leftPanelY;
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.leftPanel.getX();
                    // An X of 100 with currentStep 5 becomes 105. Every component moves by the
                    // same amount, so the spacing between them is kept.
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX + csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.leftPanel.setLocation(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.shiftedY);
                    csr_qen_1_03_2.centerPanelY = csr_qen_1_03_2.centerPanel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.centerPanel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX + csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.centerPanel.setLocation(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.centerPanelY);
                    csr_qen_1_03_2.contentPanelY = csr_qen_1_03_2.contentPanel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.contentPanel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX + csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.contentPanel.setLocation(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.contentPanelY);
                    csr_qen_1_03_2.infoLabelY = csr_qen_1_03_2.infoLabel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.infoLabel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX + csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.infoLabel.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.infoLabelY, csr_qen_1_03_2.infoLabelWidth, csr_qen_1_03_2.infoLabelHeight);
                    csr_qen_1_03_2.menuTree2TitleY = csr_qen_1_03_2.menuTree2Title.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.menuTree2Title.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX + csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.menuTree2Title.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.menuTree2TitleY, csr_qen_1_03_2.menuTree2TitleWidth, csr_qen_1_03_2.menuTree2TitleHeight);
                    csr_qen_1_03_2.hintLabelY = csr_qen_1_03_2.hintLabel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.hintLabel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX + csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.hintLabel.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.hintLabelY, csr_qen_1_03_2.hintLabelWidth, csr_qen_1_03_2.hintLabelHeight);
                    csr_qen_1_03_2.windowTitleLabelY = csr_qen_1_03_2.windowTitleLabel.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.windowTitleLabel.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX + csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.windowTitleLabel.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.windowTitleLabelY, csr_qen_1_03_2.windowTitleLabelWidth, csr_qen_1_03_2.windowTitleLabelHeight);
                    csr_qen_1_03_2.statusLabel3Y = csr_qen_1_03_2.statusLabel3.getY();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.statusLabel3.getX();
                    csr_qen_1_03_2.shiftedX = csr_qen_1_03_2.shiftedX + csr_qen_1_03_2.currentStep;
                    csr_qen_1_03_2.statusLabel3.setBounds(csr_qen_1_03_2.shiftedX, csr_qen_1_03_2.statusLabel3Y, csr_qen_1_03_2.statusLabel3Width, csr_qen_1_03_2.statusLabel3Height);
                }
            }
        }

        // Space: focus the first field of the visible panel
        if (e.getKeyCode() == KeyEvent.VK_SPACE && csr_qen_1_03_2.mainFrame.isFocusOwner()) {
            // Space acts only while the main frame itself holds focus. Once a field below has
            // taken focus, later Space presses fail this test.
            if (csr_qen_1_03_2.table1Panel != null
                    && csr_qen_1_03_2.table1Panel.isVisible()) {
                // For table1Panel the field depends on submitKind. Any value other than 1 or 2
                // focuses nothing.
                if (csr_qen_1_03_2.submitKind == 1) {
                    // fieldMap must hold a field under this key while the panel is visible.
                    // Otherwise the focus call throws.
                    JTextField textField = csr_qen_1_03_2.fieldMap.get("registr_table_1_td_2_1_in");
                    textField.requestFocus();
                } else if (csr_qen_1_03_2.submitKind == 2) {
                    // submitKind 2 sends focus to a different cell of the same table than kind 1
                    // does.
                    JTextField textField = csr_qen_1_03_2.fieldMap.get("registr_table_1_td_2_11_in");
                    textField.requestFocus();
                }
            }
            // The panel tests are separate ifs, not else-ifs. When more than one of these panels
            // is visible, each is handled in turn within the same press.
            if (csr_qen_1_03_2.contactDetailsPanel != null
                    && csr_qen_1_03_2.contactDetailsPanel.isVisible()) {
                // As with table1Panel, fieldMap must hold this key while the panel is visible.
                JTextField textField = csr_qen_1_03_2.fieldMap.get("registr_table_3_td_2_1_in");
                textField.requestFocus();
            }
            if (csr_qen_1_03_2.connectionPanel != null
                    && csr_qen_1_03_2.connectionPanel.isVisible()) {
                // The connection panel gets no focus change. Space instead calls digestHex with
                // the current connectionMode.
                csr_qen_1_03_2.digestHex(csr_qen_1_03_2.connectionMode);
            }
            if (csr_qen_1_03_2.table7Panel != null
                    && csr_qen_1_03_2.table7Panel.isVisible()) {
                // fieldMap must hold this key while table7Panel is visible.
                JTextField textField = csr_qen_1_03_2.fieldMap.get("registr_table_7_td_2_1_in");
                textField.requestFocus();
            }
        }

        // Enter: apply the popup selection to the active combo box
        if (e.getKeyCode() == KeyEvent.VK_ENTER && csr_qen_1_03_2.comboPopup != null) {
            // Enter applies the highlighted popup row to the combo box named by activeComboName.
            JList popupList = csr_qen_1_03_2.comboPopup.getList();
            // getSelectedIndex returns -1 when no row is highlighted. That value goes to the combo
            // box unchanged, and there -1 means no selection.
            int selectedIdx = popupList.getSelectedIndex();
            // With no active combo name, the popup stays open and nothing is applied.
            if (csr_qen_1_03_2.activeComboName != null) {
                // comboMap must hold a combo under activeComboName.
                JComboBox comboBox = csr_qen_1_03_2.comboMap.get(csr_qen_1_03_2.activeComboName);
                // The popup row number is used directly as the combo index, so the popup list must
                // match the combo's items. An index at or past the combo's item count makes
                // setSelectedIndex throw IllegalArgumentException, and the popup then stays open.
                comboBox.setSelectedIndex(selectedIdx);
                if (csr_qen_1_03_2.comboPopup != null) {
                    csr_qen_1_03_2.comboPopup.setVisible(false);
                    // Clearing the reference, not only hiding the popup, is what sends later up
                    // and down presses back to moving the form. It also turns Enter into a no-op
                    // until a new popup is stored in comboPopup.
                    csr_qen_1_03_2.comboPopup = null;
                }
            }
        }

        // Escape: close the popup
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            if (csr_qen_1_03_2.comboPopup != null) {
                csr_qen_1_03_2.comboPopup.setVisible(false);
                // As with Enter, the reference is cleared, so the arrows return to moving the
                // form. With no popup open, Escape does nothing.
                csr_qen_1_03_2.comboPopup = null;
            }
        }
    }

    /**
     * Release events are ignored, so busy and isBusy keep the values keyPressed gave them.
     */
    @Override
    public final void keyReleased(KeyEvent e) {
    }
}
