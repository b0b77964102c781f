/*
 * Panel that shows a context popup menu built in its constructor. The constructor sizes the panel
 * from its parent and puts two null-layout panels inside a container panel. It then assembles the
 * menu, which holds one submenu nested inside another. Mouse events are switched on, so
 * processMouseEvent sees them and opens the menu at the pointer whenever the platform reports a
 * popup trigger. Menu items are wired to this panel's actionPerformed.
 */
package app.registration;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

final class MenuPanel
    extends JPanel
    implements ActionListener {
    private JPopupMenu popupMenu;
    private JMenu subMenu2, secondLevelSubMenu;
    private JPanel leftPanel, rightPanel, contPanel;

    public MenuPanel(Component parentPanel) {
        super();
        // The parent must already be sized: a parent of 800 by 600 gives this panel 770 by 520,
        // while an unsized parent yields negative width and height.
        this.setSize(parentPanel.getWidth() - 30, parentPanel.getHeight() - 80);
        int w = parentPanel.getWidth();
        int h = parentPanel.getHeight();
        contPanel = new JPanel();
        leftPanel = new JPanel();
        leftPanel.setLayout(null);
        contPanel.add(leftPanel);
        JMenuItem item11 = new JMenuItem("New");
        JMenuItem item12 = new JMenuItem("Open...");
        JMenuItem item13 = new JMenuItem("Save");
        JMenuItem item14 = new JMenuItem("Save As...");
        JMenuItem item15 = new JMenuItem("Exit");
        // Create a popup menu to hold the submenus
        popupMenu = new JPopupMenu("Menu");
        popupMenu.add(item11);
        JMenuItem subItem11 = new JMenuItem("New2");
        JMenuItem subItem12 = new JMenuItem("Open...2");
        subMenu2 = new JMenu("Menu2");
        JMenuItem subItem111 = new JMenuItem("New3");
        JMenuItem subItem112 = new JMenuItem("Open3...");
        secondLevelSubMenu = new JMenu("Menu3");
        secondLevelSubMenu.add(subItem111);
        secondLevelSubMenu.add(subItem112);
        subItem111.addActionListener(this);
        subItem112.addActionListener(this);
        // Menu3 goes into Menu2 before Open...2, so it is listed first there.
        subMenu2.add(secondLevelSubMenu);

        subMenu2.add(subItem12);

        subItem11.addActionListener(this);
        subItem12.addActionListener(this);

        // Menu2 is added right after New, giving the top-level order New, Menu2, Open..., Save,
        // Save As..., Exit.
        popupMenu.add(subMenu2);

        popupMenu.add(item12);
        popupMenu.add(item13);
        popupMenu.add(item14);
        popupMenu.add(item15);
        rightPanel = new JPanel();
        rightPanel.setLayout(null);
        contPanel.add(rightPanel);
        // Deliver mouse events to processMouseEvent
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);

        item11.addActionListener(this);
        item12.addActionListener(this);
        item13.addActionListener(this);
        item14.addActionListener(this);
        item15.addActionListener(this);
    }

    /**
     * Handle trigger
     *
     * @param e MouseEvent
     */
    public final void processMouseEvent(MouseEvent e) {
        // Some platforms raise the popup trigger on press and others on release. This method sees
        // both kinds of event, so checking each one covers either case.
        if (e.isPopupTrigger()) {
            popupMenu.show(this, e.getX(), e.getY());
        }
        // Passing every event on keeps any registered mouse listeners informed.
        super.processMouseEvent(e);
    }

    /**
     * actionPerformed
     *
     * @param actionEvent ActionEvent
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
