/*
 * Writes WalletFragmentOptions to a Parcel as five numbered fields inside an object header, and
 * rebuilds them by reading fields up to the header's end. Unknown field ids are skipped, and
 * reading past the end throws ParcelReadException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.fragment.WalletFragmentOptions;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;

public class WalletFragmentOptionsCreator implements Parcelable.Creator {
	public static void writeToParcel(WalletFragmentOptions walletFragmentOptions, Parcel dest, int flags) {
		int start = ParcelWriter.beginObjectHeader(dest);
		// Ids 1 to 5 must line up with readFromParcel, which reads them into versionCode,
		// environment, theme, style and mode.
		ParcelWriter.writeInt(dest, 1, walletFragmentOptions.a);
		ParcelWriter.writeInt(dest, 2, walletFragmentOptions.a());
		ParcelWriter.writeInt(dest, 3, walletFragmentOptions.b());
		ParcelWriter.writeParcelable(dest, 4, walletFragmentOptions.c(), flags, false);
		ParcelWriter.writeInt(dest, 5, walletFragmentOptions.d());
		ParcelWriter.finishObjectHeader(dest, start);
	}

	public WalletFragmentOptions readFromParcel(Parcel in) {
		// Defaults for absent fields: mode and environment are 1, theme and versionCode are 0, and
		// style is null.
		int mode = 1;
		int theme = 0;
		int end = ParcelReader.validateObjectHeader(in);
		WalletFragmentStyle style = null;
		int environment = 1;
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
				environment = ParcelReader.readInt(in, header);
				continue;
			}
			case 3: {
				theme = ParcelReader.readInt(in, header);
				continue;
			}
			case 4: {
				style = ParcelReader.createParcelable(in, header, WalletFragmentStyle.CREATOR);
				continue;
			}
			case 5: {
				mode = ParcelReader.readInt(in, header);
				continue;
			}
			default: {
				ParcelReader.skipUnknownField(in, header);
				continue;
			}
			}
		}

		// The position must equal end exactly. The loop exits at or past end, so landing past it
		// means a field overran.
		if(in.dataPosition() != end) {
			throw new ParcelReadException("Overread allowed size end=" + end, in);
		}

		return new WalletFragmentOptions(versionCode, environment, theme, style, mode);
	}

	public WalletFragmentOptions[] createArray(int size) {
		return new WalletFragmentOptions[size];
	}

	@Override
	public Object createFromParcel(Parcel in) {
		// The untyped Creator methods only forward to the typed ones.
		return this.readFromParcel(in);
	}

	@Override
	public Object[] newArray(int size) {
		return this.createArray(size);
	}
}
