/*
 * Final class with no fields, built only through its empty public constructor.
 */
package app.registration;

public final class EmptyListHolder {
    public EmptyListHolder() {
    }
}
