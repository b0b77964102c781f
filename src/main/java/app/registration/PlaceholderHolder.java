/*
 * Declares an empty public final class with no members or behavior.
 */
package app.registration;

public final class PlaceholderHolder {
}
