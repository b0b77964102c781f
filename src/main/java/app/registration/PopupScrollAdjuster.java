/*
 * Combo box popup listener that reshapes the list popup each time it opens. Opening records the
 * combo's name in shared state. It skips empty combos and popups that are not BasicComboPopup, and
 * queues a PopupAdjustTask so adjustPopup runs on a later event-dispatch turn. adjustPopup can
 * widen the pane, manages the horizontal bar, publishes the popup through shared state and places
 * it on screen. Cancelling and closing clear the shared state; the scrollPane field carries the
 * last adjusted pane to the close handler.
 */
package app.registration;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;

import javax.accessibility.Accessible;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.basic.BasicComboPopup;

final class PopupScrollAdjuster
        implements PopupMenuListener {
    private boolean horizontalScrollEnabled = true;
    private JScrollPane scrollPane;
    private boolean fitWidth = false;
    /**
     * -1 means no width cap; any other value caps the fitted width.
     */
    private int maxWidth = -1;
    private boolean showAbove = false;

    /**
     * Defaults: horizontal scrolling on, width fitting off, no cap, popup placed below the combo.
     */
    public PopupScrollAdjuster() {
        this(true, false, -1, false);
    }

    /**
     * Builds with horizontal scrolling and width fitting both on, no cap and placement below,
     * whatever arguments are passed.
     */
    public PopupScrollAdjuster(boolean horizontal, boolean fit) {
        this(true, true, -1, false);
    }

    private PopupScrollAdjuster(boolean horizontal, boolean fit, int max, boolean above) {
        horizontalScrollEnabled = horizontal;
        fitWidth = fit;
        maxWidth = max;
        showAbove = above;
    }

    public final void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        JComboBox cb = (JComboBox) e.getSource();
        csr_qen_1_03_2.activeComboName = cb.getName();
        if (cb.getItemCount() == 0) {
            return;
        }

        // Adjustment only continues when accessible child 0 is a BasicComboPopup; otherwise this
        // handler stops after recording the name.
        Accessible child = cb.getAccessibleContext().getAccessibleChild(0);
        if (!(child instanceof BasicComboPopup)) {
            return;
        }
        SwingUtilities.invokeLater(new PopupAdjustTask(this, child));
    }

    protected final void adjustPopup(BasicComboPopup popup) {
        JList list = popup.getList();
        scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, list);
        if (fitWidth) {
            // Example: a list 180 wide with a 17-pixel vertical bar gives 202, and a cap of 150
            // cuts that to 150. The max below never shrinks the pane, so a pane already 220 wide
            // stays 220.
            int popupWidth = popup.getList().getPreferredSize().width + 5 + scrollBarWidth(popup, scrollPane);

            // If the maximum width is set, make sure the preferred width is less than the maximum.
            // Otherwise just use the preferred width.
            if (maxWidth != -1) {
                popupWidth = Math.min(popupWidth, maxWidth);
            }

            Dimension scrollPaneSize = scrollPane.getPreferredSize();
            scrollPaneSize.width = Math.max(popupWidth, scrollPaneSize.width);
            scrollPane.setPreferredSize(scrollPaneSize);
            scrollPane.setMaximumSize(scrollPaneSize);

            //  Let the up and down keys scroll the list

            JScrollBar vertical = scrollPane.getVerticalScrollBar();
            // Bindings in the focused-window map let UP and DOWN scroll the vertical bar even
            // while focus is on another component in the window.
            InputMap im = vertical.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
            im.put(KeyStroke.getKeyStroke("DOWN"), "positiveUnitIncrement");
            im.put(KeyStroke.getKeyStroke("UP"), "negativeUnitIncrement");
        }

        //  Scroll the view back to its left edge
        JViewport viewport = scrollPane.getViewport();
        // Only x is reset, so the vertical scroll position is kept.
        Point p = viewport.getViewPosition();
        p.x = 0;
        viewport.setViewPosition(p);

        if (!horizontalScrollEnabled) {
            scrollPane.setHorizontalScrollBar(null);
        } else {
            //  Add a horizontal scrollbar if needed

            JScrollBar horizontal = scrollPane.getHorizontalScrollBar();

            // Closing the popup removes the bar, so each reopening recreates it here.
            if (horizontal == null) {
                horizontal = new JScrollBar(JScrollBar.HORIZONTAL);
                scrollPane.setHorizontalScrollBar(horizontal);
                scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            }

            csr_qen_1_03_2.comboPopup = popup;
            popup.setBorder(csr_qen_1_03_2.popupBorder);
            // This width has no 5-pixel margin. A list of 250 against a pane of 202 makes the pane
            // taller by the bar's height, which gives the bar room below the rows.
            int listWidth = csr_qen_1_03_2.comboPopup.getList().getPreferredSize().width + scrollBarWidth(popup, scrollPane);
            int viewWidth = scrollPane.getPreferredSize().width;

            if (listWidth > viewWidth) {
                Dimension scrollPaneSize = scrollPane.getPreferredSize();
                scrollPaneSize.height += horizontal.getPreferredSize().height;
                scrollPane.setPreferredSize(scrollPaneSize);
                scrollPane.setMaximumSize(scrollPaneSize);
                scrollPane.revalidate();
            }
        }

        //  Place the popup above or below the combo box

        Component invoker = popup.getInvoker();
        Point location = invoker.getLocationOnScreen();
        // Above: the popup's bottom meets the combo's top, so a combo at y 300 with a popup 120
        // high is placed at y 180.
        if (showAbove) {
            int height = popup.getPreferredSize().height;
            popup.setLocation(location.x, location.y - height);
        } else {
            // Below: the final position starts at the combo's bottom edge, e.g. y 300 plus height
            // 25 gives 325.
            int height = invoker.getPreferredSize().height;
            popup.setLocation(location.x, location.y + height - 1);
            popup.setLocation(location.x, location.y + height);
        }
    }

    private static int scrollBarWidth(BasicComboPopup popup, JScrollPane scroll) {
        JComboBox cb = (JComboBox) popup.getInvoker();
        int scrollBarWidth = 0;

        // The bar width counts only when rows overflow: 12 items with 8 visible rows adds it,
        // while 8 items adds 0.
        if (cb.getItemCount() > cb.getMaximumRowCount()) {
            JScrollBar vertical = scroll.getVerticalScrollBar();
            scrollBarWidth = vertical.getPreferredSize().width;
        }

        return scrollBarWidth;
    }

    public final void popupMenuCanceled(PopupMenuEvent e) {
        csr_qen_1_03_2.comboPopup = null;
        csr_qen_1_03_2.activeComboName = null;
    }

    public final void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // scrollPane stays null until adjustPopup has run, as with empty combos. The shared
        // comboPopup stays set here and is cleared only on cancel.
        if (scrollPane != null) {
            scrollPane.setHorizontalScrollBar(null);
            csr_qen_1_03_2.activeComboName = null;

        }
    }
}
