package app.registration;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances carry no state of their own.
 */
public final class EmptyListHolder {
    public EmptyListHolder() {
        List lst = new ArrayList();
    }
}
