/*
 * Reads and writes MaskedWallet as twelve numbered parcel fields inside one object header, mixing
 * strings, a string array, single parcelables and typed arrays. writeToParcel emits ids 1 to 12 in
 * order. createFromParcel loops over field headers up to the header's end, fills locals by id and
 * passes them to the constructor. A field absent from the parcel therefore stays null, or 0 for id
 * 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.Address;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.OfferWalletObject;

public class MaskedWalletCreator
  implements Parcelable.Creator<MaskedWallet>
{

  /**
   * Each id here must match its case in createFromParcel, including element type: the typed arrays
   * at ids 8, 9 and 12 are read back with the LoyaltyWalletObject, OfferWalletObject and
   * InstrumentInfo creators.
   */
  public static void writeToParcel(MaskedWallet wallet, Parcel parcel, int flags)
  {

    int start = ParcelWriter.beginObjectHeader(parcel);
    // The int from a() is written as id 1 and comes back as versionCode.
    ParcelWriter.writeInt(parcel, 1, wallet.a());
    ParcelWriter.writeString(parcel, 2, wallet.a,
            false);
    ParcelWriter.writeString(parcel, 3, wallet.b,
            false);
    ParcelWriter.writeStringArray(parcel, 4, wallet.c,
            false);
    ParcelWriter.writeString(parcel, 5, wallet.d,
            false);
    // Ids 6 and 7 are both read with Address.CREATOR, and ids 10 and 11 with UserAddress.CREATOR,
    // so two fields of the same type are told apart only by id.
    ParcelWriter.writeParcelable(parcel, 6, wallet.e,
            flags, false);
    ParcelWriter.writeParcelable(parcel, 7, wallet.f,
            flags, false);
    ParcelWriter.writeTypedArray(parcel, 8, wallet.g,
            flags, false);
    ParcelWriter.writeTypedArray(parcel, 9, wallet.h,
            flags, false);
    ParcelWriter.writeParcelable(parcel, 10, wallet.i,
            flags, false);
    ParcelWriter.writeParcelable(parcel, 11, wallet.j,
            flags, false);
    ParcelWriter.writeTypedArray(parcel, 12, wallet.k,
            flags, false);
    ParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public MaskedWallet createFromParcel(Parcel parcel) {
    InstrumentInfo[] instrumentInfos = null;
    UserAddress userAddressField11 = null;
    UserAddress userAddressField10 = null;
    OfferWalletObject[] offerWalletObjects = null;
    LoyaltyWalletObject[] loyaltyWalletObjects = null;
    Address addressField7 = null;
    Address addressField6 = null;
    String stringField2 = null;
    String stringField3 = null;
    String[] stringArrayField4 = null;
    String stringField5 = null;

    int versionCode = 0;
    // end marks where this object's fields stop; the loop runs while dataPosition is below it.
    int end = ParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < end)
    {
      int header = ParcelReader.readFieldHeader(parcel);

      switch (ParcelReader.getFieldId(header))
      {
      default:
       // An unrecognised id is stepped over so extra fields do not break reading.
       ParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        versionCode = ParcelReader.readInt(parcel, header);
        break;
      case 2:
        stringField2 = ParcelReader.createString(parcel,header);
        break;
      case 3:
        stringField3 = ParcelReader.createString(parcel, header);
        break;
      case 4:
       stringArrayField4 = ParcelReader.createStringArray(parcel, header);
        break;
      case 5:
        stringField5 = ParcelReader.createString(parcel, header);
        break;
      case 6:
        addressField6 = ParcelReader.createParcelable(parcel, header, Address.CREATOR);
        break;
      case 7:
        addressField7 = ParcelReader.createParcelable(parcel, header, Address.CREATOR);
        break;
      case 8:
        loyaltyWalletObjects = ParcelReader.createTypedArray(parcel,header,LoyaltyWalletObject.CREATOR);
        break;
      case 9:
        offerWalletObjects = ParcelReader.createTypedArray(parcel, header,OfferWalletObject.CREATOR);
        break;
      case 10:
        userAddressField10 = ParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
        break;
      case 11:
        userAddressField11 = ParcelReader.createParcelable(parcel, header, UserAddress.CREATOR);
        break;
      case 12:
         instrumentInfos = ParcelReader.createTypedArray(parcel, header,InstrumentInfo.CREATOR);
        break;
      }
    }
    // The loop exits only at or beyond end, so any other position here means a read ran over the
    // object's size.
    if (parcel.dataPosition() != end)
    {
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    // Constructor arguments follow id order 1 to 12.
    return new MaskedWallet(versionCode, stringField2, stringField3, stringArrayField4, stringField5, addressField6,
            addressField7, loyaltyWalletObjects, offerWalletObjects, userAddressField10, userAddressField11, instrumentInfos);
  }

  @Override
  public MaskedWallet[] newArray(int size) {
    return new MaskedWallet[size];
  }
}
