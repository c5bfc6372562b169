package unnamed;

import java.util.ArrayList;

/**
 * Makes the empty lists that parcel readers start from.
 */
public final class ListFactory {
    /**
     * Private, so the class only serves its static factory.
     */
    private ListFactory() {
    }

    /**
     * Each call gives a new mutable list, so no two readers share one.
     */
    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<T>();
    }
}
