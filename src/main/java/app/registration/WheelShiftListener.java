/*
 * Scrolls the form by hand: each accepted wheel event moves eight components one defaultSize step
 * vertically and keeps their x. Each position is read from the component, copied into
 * CertificateRequestForm's static X, Y and shiftedY fields, then written back, so those fields
 * hold the latest positions after each event. Labels are placed with setBounds using their stored
 * width and height fields, while panels keep their size through setLocation.
 */
package app.registration;

import java.util.logging.Level;
import java.util.logging.Logger;

import static app.registration.CertificateRequestForm.*;

final class WheelShiftListener
        implements java.awt.event.MouseWheelListener {

    @Override
    public final void mouseWheelMoved(final java.awt.event.MouseWheelEvent e) {
        // Shifting runs if commonWidth is not 1100, or the frame is shorter than frameHeight, or
        // zoomFlag is 1. Otherwise wheel events are ignored.
        if (commonWidth != 1100 || mainFrame.getHeight() < frameHeight || zoomFlag == 1) {
            try {

                // getWheelRotation is negative for wheel-up and positive for wheel-down. A zero
                // rotation, possible with fine-grained wheels, falls to the else branch and moves
                // everything up.
                final int rotation = e.getWheelRotation();

                // Wheel up moves the form components down by one step, otherwise up by one step.
                if (rotation < 0) {

                    // Positions are read fresh from each component, so steps add up. With
                    // defaultSize 20 and y 100, three up-steps put the panel at y 160. shiftedY
                    // only holds the new y here.
                    leftPanelX = leftPanel.getX();
                    // Only y changes; the x just read is passed back unchanged.
                    leftPanelY = leftPanel.getY();
                    shiftedY = leftPanelY;
                    shiftedY += defaultSize;
                    leftPanel.setLocation(leftPanelX, shiftedY);

                    centerPanelX = centerPanel.getX();
                    centerPanelY = centerPanel.getY();
                    shiftedY = centerPanelY;
                    shiftedY += defaultSize;
                    // Each component steps from its own current y, so the offsets between
                    // components are kept.
                    centerPanel.setLocation(centerPanelX, shiftedY);

                    contentPanelX = contentPanel.getX();
                    contentPanelY = contentPanel.getY();
                    shiftedY = contentPanelY;
                    shiftedY += defaultSize;
                    contentPanel.setLocation(contentPanelX, shiftedY);

                    infoLabelX = infoLabel.getX();
                    infoLabelY = infoLabel.getY();
                    shiftedY = infoLabelY;
                    shiftedY += defaultSize;
                    // setBounds also applies infoLabelWidth and infoLabelHeight, so the label
                    // takes those sizes rather than its current ones.
                    infoLabel.setBounds(infoLabelX, shiftedY, infoLabelWidth, infoLabelHeight);

                    menuTree2TitleX = menuTree2Title.getX();
                    menuTree2TitleY = menuTree2Title.getY();
                    shiftedY = menuTree2TitleY;
                    shiftedY += defaultSize;
                    // menuTree2Title, hintLabel, windowTitleLabel and statusLabel3 follow the same
                    // read, step and setBounds pattern, each with its own stored size.
                    menuTree2Title.setBounds(menuTree2TitleX, shiftedY, menuTree2TitleWidth, menuTree2TitleHeight);

                    hintLabelX = hintLabel.getX();
                    hintLabelY = hintLabel.getY();
                    shiftedY = hintLabelY;
                    shiftedY += defaultSize;
                    hintLabel.setBounds(hintLabelX, shiftedY, hintLabelWidth, hintLabelHeight);

                    windowTitleLabelX = windowTitleLabel.getX();
                    windowTitleLabelY = windowTitleLabel.getY();
                    shiftedY = windowTitleLabelY;
                    shiftedY += defaultSize;
                    windowTitleLabel.setBounds(windowTitleLabelX, shiftedY, windowTitleLabelWidth, windowTitleLabelHeight);

                    statusLabel3X = statusLabel3.getX();
                    statusLabel3Y = statusLabel3.getY();
                    shiftedY = statusLabel3Y;
                    shiftedY += defaultSize;
                    statusLabel3.setBounds(statusLabel3X, shiftedY, statusLabel3Width, statusLabel3Height);
                } else {

                    // Mirrors the branch above but subtracts one step. With defaultSize 20 and a
                    // panel at y 100, one down-step puts it at y 80. Repeated steps can take y
                    // below zero.
                    leftPanelX = leftPanel.getX();
                    leftPanelY = leftPanel.getY();
                    shiftedY = leftPanelY;
                    shiftedY -= defaultSize;
                    leftPanel.setLocation(leftPanelX, shiftedY);

                    centerPanelX = centerPanel.getX();
                    centerPanelY = centerPanel.getY();
                    shiftedY = centerPanelY;
                    shiftedY -= defaultSize;
                    centerPanel.setLocation(centerPanelX, shiftedY);

                    contentPanelX = contentPanel.getX();
                    contentPanelY = contentPanel.getY();
                    shiftedY = contentPanelY;
                    shiftedY -= defaultSize;
                    contentPanel.setLocation(contentPanelX, shiftedY);

                    infoLabelX = infoLabel.getX();
                    infoLabelY = infoLabel.getY();
                    shiftedY = infoLabelY;
                    shiftedY -= defaultSize;
                    // As in the upward branch, the label is also resized to its stored width and
                    // height.
                    infoLabel.setBounds(infoLabelX, shiftedY, infoLabelWidth, infoLabelHeight);

                    menuTree2TitleX = menuTree2Title.getX();
                    menuTree2TitleY = menuTree2Title.getY();
                    shiftedY = menuTree2TitleY;
                    shiftedY -= defaultSize;
                    menuTree2Title.setBounds(menuTree2TitleX, shiftedY, menuTree2TitleWidth, menuTree2TitleHeight);

                    hintLabelX = hintLabel.getX();
                    hintLabelY = hintLabel.getY();
                    shiftedY = hintLabelY;
                    shiftedY -= defaultSize;
                    hintLabel.setBounds(hintLabelX, shiftedY, hintLabelWidth, hintLabelHeight);

                    windowTitleLabelX = windowTitleLabel.getX();
                    windowTitleLabelY = windowTitleLabel.getY();
                    shiftedY = windowTitleLabelY;
                    shiftedY -= defaultSize;
                    windowTitleLabel.setBounds(windowTitleLabelX, shiftedY, windowTitleLabelWidth, windowTitleLabelHeight);

                    statusLabel3X = statusLabel3.getX();
                    statusLabel3Y = statusLabel3.getY();
                    shiftedY = statusLabel3Y;
                    shiftedY -= defaultSize;
                    statusLabel3.setBounds(statusLabel3X, shiftedY, statusLabel3Width, statusLabel3Height);
                }
            } catch (Exception ex) {
                // Any exception, such as a null component, is logged at SEVERE. Components moved
                // before the failing one stay moved, so the layout can be left partly shifted.
                Logger.getLogger(CertificateRequestForm.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
