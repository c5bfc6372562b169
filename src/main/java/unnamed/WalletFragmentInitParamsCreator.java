/*
 * Writes WalletFragmentInitParams into a Parcel as five numbered fields inside an object header,
 * and reads them back. readFromParcel walks fields up to the header's end, matches each by id and
 * skips unknown ids. It then builds the object from what it read, keeping defaults for missing
 * fields. createFromParcel and newArray pass the raw Parcelable.Creator calls to the typed
 * methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;

public class WalletFragmentInitParamsCreator implements Parcelable.Creator {
	public static void writeToParcel(WalletFragmentInitParams walletFragmentInitParams, Parcel dest, int flags) {
		// beginObjectHeader returns the position that finishObjectHeader uses to record the object's length.
		int start = ParcelWriter.beginObjectHeader(dest);
		// Field ids must match the case numbers in readFromParcel, which reads ids 1 to 5 into
		// versionCode, accountName, maskedWalletRequest, requestCode and maskedWallet.
		ParcelWriter.writeInt(dest, 1, walletFragmentInitParams.a);
		ParcelWriter.writeString(dest, 2, walletFragmentInitParams.a(), false);
		ParcelWriter.writeParcelable(dest, 3, walletFragmentInitParams.b(), flags, false);
		ParcelWriter.writeInt(dest, 4, walletFragmentInitParams.c());
		ParcelWriter.writeParcelable(dest, 5, walletFragmentInitParams.d(), flags, false);
		ParcelWriter.finishObjectHeader(dest, start);
	}

	public WalletFragmentInitParams readFromParcel(Parcel in) {
		MaskedWallet maskedWallet = null;
		int end = ParcelReader.validateObjectHeader(in);
		int versionCode = 0;
		// A missing field 4 leaves requestCode at -1; every other missing field gives 0 or null.
		int requestCode = -1;
		MaskedWalletRequest maskedWalletRequest = null;
		String accountName = null;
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
				accountName = ParcelReader.createString(in, header);
				continue;
			}
			case 3: {
				maskedWalletRequest = ParcelReader.createParcelable(in, header, MaskedWalletRequest.CREATOR);
				continue;
			}
			case 4: {
				requestCode = ParcelReader.readInt(in, header);
				continue;
			}
			case 5: {
				maskedWallet = ParcelReader.createParcelable(in, header, MaskedWallet.CREATOR);
				continue;
			}
			default: {
				// Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
				// still reads.
				ParcelReader.skipUnknownField(in, header);
				continue;
			}
			}
		}

		// The loop stops once the position reaches or passes end. A field that runs past end
		// leaves the position beyond it, and that throws here.
		if(in.dataPosition() != end) {
			throw new ParcelReadException("Overread allowed size end=" + end, in);
		}

		return new WalletFragmentInitParams(versionCode, accountName, maskedWalletRequest, requestCode, maskedWallet);
	}

	public WalletFragmentInitParams[] createArray(int size) {
		return new WalletFragmentInitParams[size];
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
