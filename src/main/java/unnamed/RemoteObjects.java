package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * Wraps a local object in a binder so it can cross to the remote delegate, and unwraps what comes
 * back.
 */
public final class RemoteObjects extends Binder {
    private final Object object;

    private RemoteObjects(Object object) {
        this.object = object;
    }

    public static IBinder wrap(Object object) {
        return new RemoteObjects(object);
    }

    public static Object unwrap(IBinder binder) {
        // Only binders made by wrap can be unwrapped. Any other IBinder throws ClassCastException.
        return ((RemoteObjects) binder).object;
    }
}
