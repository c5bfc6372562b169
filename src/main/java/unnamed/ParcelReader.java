/*
 * Reads the tagged layout that ParcelWriter writes. validateObjectHeader gives the position where
 * the object ends. Up to that end, each field is a header int from readFieldHeader, then one of
 * the typed readers or skipUnknownField, chosen by getFieldId. Every typed reader works out the
 * field's end from its header and leaves the parcel there.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * Reads the layout that ParcelWriter writes. Every read ends at the end its field header states,
 * so a reader that does not know a field id skips it by its size.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    /**
     * Reads the object header and returns the position where the object ends.
     */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readFieldHeader(parcel);
        int end = fieldEnd(parcel, header);
        if (getFieldId(header) != ParcelWriter.OBJECT_HEADER) {
            throw new ParcelReadException("Expected object header, got 0x" + Integer.toHexString(header), parcel);
        }
        // The end must fall between the current position and the data size. A size of 0 passes and
        // gives an object with no fields.
        if (end < parcel.dataPosition() || end > parcel.dataSize()) {
            throw new ParcelReadException("Size read is invalid end=" + end, parcel);
        }
        return end;
    }

    public static int readFieldHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    private static int fieldEnd(Parcel parcel, int header) {
        // Example: writeInt's header 4 << 16 | id has upper half 4, so the end is 4 past the
        // header. When the upper half is 0xFFFF, the next int holds the size, and the end counts
        // from after that int.
        int size = (header & ParcelWriter.SIZE_FOLLOWS) == ParcelWriter.SIZE_FOLLOWS ? parcel.readInt() : header >>> 16;
        return parcel.dataPosition() + size;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        // The header must already be consumed by readFieldHeader. This moves past the size int, if
        // there is one, and the whole body.
        parcel.setDataPosition(fieldEnd(parcel, header));
    }

    private static <T> T readField(Parcel parcel, int header, Function<Parcel, T> reader) {
        int end = fieldEnd(parcel, header);
        // An empty field stands for null.
        T value = parcel.dataPosition() == end ? null : reader.apply(parcel);
        // Jumping to end, instead of relying on what the reader consumed, keeps the next header
        // aligned even when the reader reads less than the field holds.
        parcel.setDataPosition(end);
        return value;
    }

    public static int readInt(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readInt);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        // Any non-zero int counts as true, which covers writeBoolean's 1 and 0.
        return readInt(parcel, header) != 0;
    }

    public static String createString(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::readString);
    }

    public static String[] createStringArray(Parcel parcel, int header) {
        return readField(parcel, header, Parcel::createStringArray);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return readField(parcel, header, in -> in.readBundle());
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, creator::createFromParcel);
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, in -> in.createTypedArray(creator));
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readField(parcel, header, in -> in.createTypedArrayList(creator));
    }
}
