/*
 * Watches property changes and, when the focusOwner property gets a non-null component, casts it
 * and reads its name.
 */
package app.registration;

final class FocusOwnerListener
        implements java.beans.PropertyChangeListener {

    @Override
    public final void propertyChange(final java.beans.PropertyChangeEvent evt) {

        if ("focusOwner".equals(evt.getPropertyName()) && evt.getNewValue() != null) {

            final java.awt.Component c = (java.awt.Component) evt.getNewValue();

            final String name = c.getName();
        }
    }
}
