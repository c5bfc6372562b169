/*
 * Reads and writes MaskedWalletRequest as fifteen numbered parcel fields in one object header.
 * These hold strings, booleans, a Cart, and country specifications both as a typed array (id 12)
 * and as a typed list (id 15). createFromParcel scans field headers until the header's end, stores
 * each value by id and builds the request with the values in id order. Fields missing from the
 * parcel keep the defaults set before the loop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.CountrySpecification;
import com.google.android.gms.wallet.MaskedWalletRequest;

import java.util.ArrayList;

public class MaskedWalletRequestCreator
  implements Parcelable.Creator<MaskedWalletRequest>
{
  /**
   * Ids written here must line up with the cases in createFromParcel; the int from a() is id 1 and
   * becomes versionCode on reading.
   */
  public static void writeToParcel(MaskedWalletRequest request, Parcel parcel, int flags) {


    int start = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, request.a());
    ParcelWriter.writeString(parcel, 2, request.a, false);
    ParcelWriter.writeBoolean(parcel, 3, request.b);
    ParcelWriter.writeBoolean(parcel, 4, request.c);
    ParcelWriter.writeBoolean(parcel, 5, request.d);
    ParcelWriter.writeString(parcel, 6, request.e,
            false);
    ParcelWriter.writeString(parcel, 7, request.f,
            false);
    ParcelWriter.writeString(parcel, 8, request.g,
            false);
    ParcelWriter.writeParcelable(parcel, 9, request.h,
            flags, false);
    ParcelWriter.writeBoolean(parcel, 10, request.i);
    ParcelWriter.writeBoolean(parcel, 11, request.j);
    // Id 12 is read back with the wallet CountrySpecification creator, but id 15 with the
    // identity.intents.model CountrySpecification creator, so the two fields hold different types.
    ParcelWriter.writeTypedArray(parcel, 12, request.k, flags, false);
    ParcelWriter.writeBoolean(parcel, 13, request.l);
    ParcelWriter.writeBoolean(parcel, 14, request.m);
    ParcelWriter.writeTypedList(parcel, 15, request.n, false);

    ParcelWriter.finishObjectHeader(parcel, start);
  }

  @Override
  public MaskedWalletRequest createFromParcel(Parcel parcel) {
    int end = ParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    String stringField2 = null;
    boolean booleanField3 = false;
    boolean booleanField4 = false;
    boolean booleanField5 = false;
    String stringField6 = null;
    String stringField7 = null;
    String stringField8 = null;
    Cart cart = null;
    boolean booleanField10 = false;
    boolean booleanField11 = false;
    CountrySpecification[] countrySpecifications = null;
    // Ids 13 and 14 default to true, unlike the other booleans, so a parcel lacking them yields
    // true for both.
    boolean booleanField13 = true;
    boolean booleanField14 = true;
    // Unlike the list fields in LoyaltyWalletObjectCreator, an absent id 15 leaves null here.
    ArrayList countrySpecificationList = null;
    while (parcel.dataPosition() < end)
    {
      int header= ParcelReader.readFieldHeader(parcel);
      switch (ParcelReader.getFieldId(header))
      {
      default:
       // Unknown ids are skipped, so a parcel carrying extra ids still reads.
       ParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        versionCode = ParcelReader.readInt(parcel, header);
        break;
      case 2:
        stringField2 = ParcelReader.createString(parcel, header);
        break;
      case 3:
        booleanField3 = ParcelReader.readBoolean(parcel, header);
        break;
      case 4:
        booleanField4 = ParcelReader.readBoolean(parcel, header);
        break;
      case 5:
         booleanField5 = ParcelReader.readBoolean(parcel, header);
        break;
      case 6:
        stringField6 = ParcelReader.createString(parcel, header);
        break;
      case 7:
        stringField7 = ParcelReader.createString(parcel, header);
        break;
      case 8:
         stringField8 = ParcelReader.createString(parcel, header);
        break;
      case 9:
         cart = ParcelReader.createParcelable(parcel, header, Cart.CREATOR);
        break;
      case 10:
        booleanField10 = ParcelReader.readBoolean(parcel, header);
        break;
      case 11:
        booleanField11 = ParcelReader.readBoolean(parcel, header);
        break;
      case 12:
         countrySpecifications = ParcelReader.createTypedArray(parcel, header,CountrySpecification.CREATOR);
        break;
      case 13:
        booleanField13 = ParcelReader.readBoolean(parcel, header);
        break;
      case 14:
       booleanField14 = ParcelReader.readBoolean(parcel, header);
        break;
      case 15:
        // Case 15 is the last label, so it leaves the switch without a break.
        countrySpecificationList = ParcelReader.createTypedList(parcel, header,
                com.google.android.gms.identity.intents.model.CountrySpecification.CREATOR);
      }
    }
    // The loop ends at or past end; only an overrun past it leaves a different position, which
    // throws.
    if (parcel.dataPosition() != end)
    {
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    return new MaskedWalletRequest(versionCode, stringField2, booleanField3, booleanField4, booleanField5,
            stringField6, stringField7, stringField8, cart, booleanField10, booleanField11, countrySpecifications, booleanField13, booleanField14, countrySpecificationList);
  }

  @Override
  public MaskedWalletRequest[] newArray(int size) {
    // Required by Parcelable.Creator; the array starts with null entries.
    return new MaskedWalletRequest[size];
  }
}
