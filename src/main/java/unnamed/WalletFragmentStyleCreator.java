/*
 * Writes and reads WalletFragmentStyle in a Parcel as three numbered fields (an int, a Bundle and
 * another int) inside an object header. Reading stops at the header's end, skips unknown ids and
 * rejects any overrun.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.fragment.WalletFragmentStyle;

public class WalletFragmentStyleCreator implements Parcelable.Creator {
	public static void writeToParcel(WalletFragmentStyle walletFragmentStyle, Parcel dest, int flags) {
		int start = ParcelWriter.beginObjectHeader(dest);
		// Ids 1 to 3 line up with readFromParcel's versionCode, attributes and styleId.
		ParcelWriter.writeInt(dest, 1, walletFragmentStyle.a);
		ParcelWriter.writeBundle(dest, 2, walletFragmentStyle.b, false);
		ParcelWriter.writeInt(dest, 3, walletFragmentStyle.c);
		ParcelWriter.finishObjectHeader(dest, start);
	}

	public WalletFragmentStyle readFromParcel(Parcel in) {
		// Absent fields leave styleId and versionCode at 0 and attributes null.
		int styleId = 0;
		int end = ParcelReader.validateObjectHeader(in);
		Bundle attributes = null;
		int versionCode = 0;
		while(true) {
			if(in.dataPosition() >= end) {
				break;
			}

			int header = ParcelReader.readFieldHeader(in);
			switch(ParcelReader.getFieldId(header)) {
				case 1: {
					versionCode = ParcelReader.readInt(in, header);
					continue;
				}
				case 2: {
					attributes = ParcelReader.readBundle(in, header);
					continue;
				}
				case 3: {
					styleId = ParcelReader.readInt(in, header);
					continue;
				}
				default: {
					ParcelReader.skipUnknownField(in, header);
					continue;
				}
			}
		}

		// A field running past end leaves the position beyond it, and this check turns that into
		// ParcelReadException.
		if(in.dataPosition() != end) {
			throw new ParcelReadException("Overread allowed size end=" + end, in);
		}

		return new WalletFragmentStyle(versionCode, attributes, styleId);
	}

	public WalletFragmentStyle[] createArray(int size) {
		return new WalletFragmentStyle[size];
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return this.readFromParcel(in);
	}

	@Override
	public Object[] newArray(int size) {
		return this.createArray(size);
	}
}
