package app.registration;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Moves target by the pointer's screen displacement. mouseDragged fires only if this adapter is
 * also added with addMouseMotionListener.
 */
public final class DragMoveAdapter
    extends MouseAdapter {
    private Point dragPoint;
    private int pressedButton; //which button was last pressed (1, 2 or 3)
    private final Component target; //the component that should be moved with dragging
    private final int button; //which button should trigger the dragging - 1, 2 or 3

    private Point pointerStart; //pointer position on screen at start of dragging

    private Point componentStart; //component position in parent component at start of dragging, will be reused to save object allocations

    /**
     * Drags the target with the left mouse button.
     */
    public DragMoveAdapter(Component target) {
        this(target, MouseEvent.BUTTON1);
    }

    private DragMoveAdapter(Component target, int button) {
        this.target = target;
        // The button argument is ignored, so only the left button drags.
        this.button = MouseEvent.BUTTON1;
    }

    public final void mousePressed(MouseEvent e) {
        pressedButton = e.getButton();
        pointerStart = MouseInfo.getPointerInfo().getLocation();
        componentStart = new Point(); //new component x will be correctly set in mouse dragged
    }

    public final void mouseDragged(MouseEvent e) {
        if (pressedButton == button) {
            dragPoint = e.getLocationOnScreen();
            // getLocation(rv) writes into componentStart instead of allocating a new Point.
            componentStart = target.getLocation(componentStart);
            componentStart.translate((int)(dragPoint.getX() - pointerStart.getX()),
                                     (int)(dragPoint.getY() - pointerStart.getY()));
            target.setLocation(componentStart);
            // The start point resets on every event, so each step applies only the movement since
            // the last one. For example, a pointer move from 100 to 104 shifts the target 4 px.
            pointerStart = MouseInfo.getPointerInfo().getLocation();
            int xi = (int)target.getLocation().getX();
            System.out.println(target.getName()+ " x = "+xi);
            // Logs the position also as a fraction of 1100, so x = 550 prints 0.5.
            float xFraction = (float)xi/1100F;
              System.out.println(target.getName()+ " x = "+xFraction);
            int yi = (int)target.getLocation().getY();
             System.out.println(target.getName()+ " y = "+yi);
            float yFraction = (float)yi/1100F;
              System.out.println(target.getName()+ " y = "+yFraction);

        }
    }

}
