package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Writes the tagged parcel layout: an object header whose size is filled in when the object is
 * finished, then per field a header int with the field id in its lower half. Fixed-size fields
 * carry their size in the header's upper half; for the others the upper half is 0xFFFF and the size
 * follows in the next int.
 */
public final class ParcelWriter {
    /** The id an object header carries where a field header carries the field id. */
    static final int OBJECT_HEADER = 0x4F42;
    /**
     * All ones in the upper half. Field ids must fit in 16 bits, or they would change the size
     * bits.
     */
    static final int SIZE_FOLLOWS = 0xFFFF0000;

    private ParcelWriter() {
    }

    /**
     * Returns the position that finishObjectHeader needs to fill in the object's size.
     */
    public static int beginObjectHeader(Parcel parcel) {
        // Fields written before finishObjectHeader count into the object's size, since they lie
        // between start and end.
        return beginField(parcel, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishField(parcel, start);
    }

    private static int beginField(Parcel parcel, int id) {
        // The 0 is a size placeholder that finishField patches.
        parcel.writeInt(SIZE_FOLLOWS | id);
        parcel.writeInt(0);
        // The returned start lies just past both header ints.
        return parcel.dataPosition();
    }

    private static void finishField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder. E.g. a header at 0 with start 8 and end 20 writes size 12
        // at position 4.
        parcel.setDataPosition(start - 4);
        // The size leaves out both header ints, as fieldEnd counts from after them.
        parcel.writeInt(end - start);
        // Returns to the end, so writing goes on after the field.
        parcel.setDataPosition(end);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // Size 4 goes in the upper half, with no size int. E.g. id 3 gives header 0x00040003.
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        writeField(parcel, id, value, writeNull, Parcel::writeString);
    }

    public static void writeStringArray(Parcel parcel, int id, String[] values, boolean writeNull) {
        writeField(parcel, id, values, writeNull, Parcel::writeStringArray);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
        writeField(parcel, id, bundle, writeNull, Parcel::writeBundle);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        writeField(parcel, id, value, writeNull, (dest, v) -> v.writeToParcel(dest, flags));
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags, boolean writeNull) {
        writeField(parcel, id, values, writeNull, (dest, v) -> dest.writeTypedArray(v, flags));
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> values, boolean writeNull) {
        writeField(parcel, id, values, writeNull, (dest, v) -> dest.writeTypedList(v));
    }

    private static <T> void writeField(Parcel parcel, int id, T value, boolean writeNull, BiConsumer<Parcel, T> writer) {
        if (value == null) {
            // A null value is left out, or written as an empty field when the caller asks for it.
            if (writeNull) {
                // An upper half of 0 means size 0, which ParcelReader returns as null.
                parcel.writeInt(id);
            }
            return;
        }
        int start = beginField(parcel, id);
        // The value may take any length; finishField measures it afterwards.
        writer.accept(parcel, value);
        finishField(parcel, start);
    }
}
