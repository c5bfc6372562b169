package unnamed;

import android.os.Parcel;

/**
 * Thrown when a parcel does not hold the tagged layout that its reader expects.
 */
public class ParcelReadException extends RuntimeException {
    public ParcelReadException(String message, Parcel parcel) {
        // Position and size show where in the parcel the layout stopped matching.
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
