/*
 * Reads and writes OfferWalletObject as four numbered parcel fields in one object header. Id 1 is
 * an int read back as versionCode, ids 2 and 3 are strings, and id 4 is a CommonWalletObject.
 * createFromParcel scans until the header's end, skips unknown ids, rejects an overrun and passes
 * the values to the constructor in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

public class OfferWalletObjectCreator
  implements Parcelable.Creator<OfferWalletObject>
{
  public static void writeToParcel(OfferWalletObject walletObject, Parcel parcel, int flags) {

    // The position from beginObjectHeader is handed to finishObjectHeader once all four fields are
    // written.
    int start = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, walletObject.a());
    ParcelWriter.writeString(parcel, 2, walletObject.a, false);
    ParcelWriter.writeString(parcel, 3, walletObject.b, false);
    ParcelWriter.writeParcelable(parcel, 4, walletObject.c, flags, false);
    ParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public OfferWalletObject createFromParcel(Parcel parcel) {
    // Fields missing from the parcel stay null, or 0 for versionCode.
    CommonWalletObject commonWalletObject = null;
    int versionCode = 0;
    int end = ParcelReader.validateObjectHeader(parcel);
    String stringField2 = null;
    String stringField3 = null;
    while (parcel.dataPosition() < end)
    {
      int header = ParcelReader.readFieldHeader(parcel);

      switch (ParcelReader.getFieldId(header))
      {
      default:
       ParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        versionCode = ParcelReader.readInt(parcel, header);
        break;
      case 2:
        stringField2 = ParcelReader.createString(parcel, header);
        break;
      case 3:
        stringField3 = ParcelReader.createString(parcel, header);
        break;
      case 4:
        commonWalletObject = ParcelReader.createParcelable(parcel, header, CommonWalletObject.CREATOR);
        break;
      }
    }
    // Reads stop once dataPosition reaches end, so a different position here means the last read
    // went past the object, and it throws.
    if (parcel.dataPosition() != end)
    {
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    return new OfferWalletObject(versionCode, stringField2, stringField3, commonWalletObject);
  }

  @Override
  public OfferWalletObject[] newArray(int size) {
    return new OfferWalletObject[size];
  }
}
