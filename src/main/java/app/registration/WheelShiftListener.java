package app.registration;

import java.util.logging.Level;
import java.util.logging.Logger;

import static app.registration.CertificateRequestForm.*;

/**
 * Scrolls the form by moving a fixed set of components vertically. Each wheel event moves them by
 * defaultSize pixels, however far the wheel turned.
 */
final class WheelShiftListener
        implements java.awt.event.MouseWheelListener {

    @Override
    public final void mouseWheelMoved(final java.awt.event.MouseWheelEvent e) {
        // Shifting runs if commonWidth is not 1100, or the frame is shorter than frameHeight, or
        // formLeft is 1. Otherwise wheel events are ignored.
        if (commonWidth != 1100 || mainFrame.getHeight() < frameHeight || formLeft == 1) {
            try {

                // Negative means the wheel moved up, away from the user. Only the sign matters: a
                // rotation of -3 moves one step, like -1. A rotation of 0 takes the else branch.
                final int rotation = e.getWheelRotation();

                // Wheel up moves the form components down by one step, otherwise up by one step.
                if (rotation < 0) {

                    // Positions are read fresh from each component, so steps add up. With
                    // defaultSize 20 and y 100, three up-steps put the panel at y 160. borderWidth
                    // only holds the new y here.
                    leftPanelX = leftPanel.getX();
                    leftPanelY = leftPanel.getY();
                    borderWidth = leftPanelY;
                    borderWidth += defaultSize;
                    leftPanel.setLocation(leftPanelX, borderWidth);

                    centerPanelX = centerPanel.getX();
                    centerPanelY = centerPanel.getY();
                    borderWidth = centerPanelY;
                    borderWidth += defaultSize;
                    centerPanel.setLocation(centerPanelX, borderWidth);

                    contentPanelX = contentPanel.getX();
                    contentPanelY = contentPanel.getY();
                    borderWidth = contentPanelY;
                    borderWidth += defaultSize;
                    contentPanel.setLocation(contentPanelX, borderWidth);

                    infoLabelX = infoLabel.getX();
                    infoLabelY = infoLabel.getY();
                    borderWidth = infoLabelY;
                    borderWidth += defaultSize;
                    // Labels are placed with setBounds and their stored width and height, so each
                    // move also resets their size to those values. Panels keep their size through
                    // setLocation.
                    infoLabel.setBounds(infoLabelX, borderWidth, infoLabelWidth, infoLabelHeight);

                    menuTree2TitleX = menuTree2Title.getX();
                    menuTree2TitleY = menuTree2Title.getY();
                    borderWidth = menuTree2TitleY;
                    borderWidth += defaultSize;
                    menuTree2Title.setBounds(menuTree2TitleX, borderWidth, menuTree2TitleWidth, menuTree2TitleHeight);

                    hintLabelX = hintLabel.getX();
                    hintLabelY = hintLabel.getY();
                    borderWidth = hintLabelY;
                    borderWidth += defaultSize;
                    hintLabel.setBounds(hintLabelX, borderWidth, hintLabelWidth, hintLabelHeight);

                    labelJX = labelJ.getX();
                    labelJY = labelJ.getY();
                    borderWidth = labelJY;
                    borderWidth += defaultSize;
                    labelJ.setBounds(labelJX, borderWidth, labelJWidth, labelJHeight);

                    statusLabel3X = statusLabel3.getX();
                    statusLabel3Y = statusLabel3.getY();
                    borderWidth = statusLabel3Y;
                    borderWidth += defaultSize;
                    statusLabel3.setBounds(statusLabel3X, borderWidth, statusLabel3Width, statusLabel3Height);
                } else {

                    // There is no lower or upper limit on y, so repeated steps can move components
                    // out of the visible area.
                    leftPanelX = leftPanel.getX();
                    leftPanelY = leftPanel.getY();
                    borderWidth = leftPanelY;
                    borderWidth -= defaultSize;
                    leftPanel.setLocation(leftPanelX, borderWidth);

                    centerPanelX = centerPanel.getX();
                    centerPanelY = centerPanel.getY();
                    borderWidth = centerPanelY;
                    borderWidth -= defaultSize;
                    centerPanel.setLocation(centerPanelX, borderWidth);

                    contentPanelX = contentPanel.getX();
                    contentPanelY = contentPanel.getY();
                    borderWidth = contentPanelY;
                    borderWidth -= defaultSize;
                    contentPanel.setLocation(contentPanelX, borderWidth);

                    infoLabelX = infoLabel.getX();
                    infoLabelY = infoLabel.getY();
                    borderWidth = infoLabelY;
                    borderWidth -= defaultSize;
                    infoLabel.setBounds(infoLabelX, borderWidth, infoLabelWidth, infoLabelHeight);

                    menuTree2TitleX = menuTree2Title.getX();
                    menuTree2TitleY = menuTree2Title.getY();
                    borderWidth = menuTree2TitleY;
                    borderWidth -= defaultSize;
                    menuTree2Title.setBounds(menuTree2TitleX, borderWidth, menuTree2TitleWidth, menuTree2TitleHeight);

                    hintLabelX = hintLabel.getX();
                    hintLabelY = hintLabel.getY();
                    borderWidth = hintLabelY;
                    borderWidth -= defaultSize;
                    hintLabel.setBounds(hintLabelX, borderWidth, hintLabelWidth, hintLabelHeight);

                    labelJX = labelJ.getX();
                    labelJY = labelJ.getY();
                    borderWidth = labelJY;
                    borderWidth -= defaultSize;
                    labelJ.setBounds(labelJX, borderWidth, labelJWidth, labelJHeight);

                    statusLabel3X = statusLabel3.getX();
                    statusLabel3Y = statusLabel3.getY();
                    borderWidth = statusLabel3Y;
                    borderWidth -= defaultSize;
                    statusLabel3.setBounds(statusLabel3X, borderWidth, statusLabel3Width, statusLabel3Height);
                }
            } catch (Exception ex) {
                // Any exception is logged at SEVERE and the event is dropped. Components already
                // moved in this event stay where they are.
                Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
