/*
 * Reads and writes LoyaltyWalletObject as numbered fields inside one object header. writeToParcel
 * emits each field with its id. createFromParcel scans field headers until the recorded end,
 * dispatches on the id into local variables, and passes them to the constructor in id order.
 * Because reading goes by id, the write order may differ from the id order, and ids the reader
 * does not know are skipped. newArray serves Parcelable's array creation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.wobs.zzd;
import com.google.android.gms.wallet.wobs.zzf;
import com.google.android.gms.wallet.wobs.zzj;
import com.google.android.gms.wallet.wobs.zzl;
import com.google.android.gms.wallet.wobs.zzn;
import com.google.android.gms.wallet.wobs.zzp;

import java.util.ArrayList;

public class LoyaltyWalletObjectCreator
  implements Parcelable.Creator<LoyaltyWalletObject>
{
  /**
   * Field ids here must match the cases in createFromParcel. The int from a() goes out as id 1 and
   * is read back as versionCode. The position from beginObjectHeader is handed to
   * finishObjectHeader after the last field.
   */
  public static void writeToParcel(LoyaltyWalletObject walletObject, Parcel parcel, int flags) {

    int start = ParcelWriter.beginObjectHeader(parcel);
    ParcelWriter.writeInt(parcel, 1, walletObject.a());
    ParcelWriter.writeString(parcel, 2, walletObject.a,
            false);
    ParcelWriter.writeString(parcel, 3, walletObject.b,
            false);
    ParcelWriter.writeString(parcel, 4, walletObject.c,
            false);
    ParcelWriter.writeString(parcel, 5, walletObject.d,
            false);
    ParcelWriter.writeString(parcel, 6, walletObject.e,
            false);
    ParcelWriter.writeString(parcel, 7, walletObject.f,
            false);
    ParcelWriter.writeString(parcel, 8, walletObject.g,
            false);
    ParcelWriter.writeString(parcel, 9, walletObject.h,
            false);
    ParcelWriter.writeString(parcel, 10, walletObject.i,
            false);
    ParcelWriter.writeString(parcel, 11, walletObject.j,
            false);
    ParcelWriter.writeInt(parcel, 12, walletObject.k);
    ParcelWriter.writeTypedList(parcel, 13, walletObject.l, false);
    ParcelWriter.writeParcelable(parcel, 14, walletObject.m,
            flags, false);
    ParcelWriter.writeTypedList(parcel, 15, walletObject.n, false);
    // Ids 17 and 16 are written out of order, as are 19/18, 21/20 and 23/22; the reader matches
    // each field by id, not by position, so this order is accepted.
    ParcelWriter.writeString(parcel, 17, walletObject.p,
            false);
    ParcelWriter.writeString(parcel, 16, walletObject.o,
            false);
    ParcelWriter.writeBoolean(parcel, 19, walletObject.r);
    ParcelWriter.writeTypedList(parcel, 18, walletObject.q, false);
    ParcelWriter.writeTypedList(parcel, 21, walletObject.t, false);
    ParcelWriter.writeTypedList(parcel, 20, walletObject.s, false);
    ParcelWriter.writeParcelable(parcel, 23, walletObject.v, flags, false);
    ParcelWriter.writeTypedList(parcel, 22, walletObject.u, false);


    ParcelWriter.finishObjectHeader(parcel, start);
  }

  /**
   * Builds a new object from whichever fields the parcel holds; any field missing from the parcel
   * keeps the initial value set below.
   */
  @Override
  public LoyaltyWalletObject createFromParcel(Parcel parcel) {
    zzf objectField23 = null;
    // The returned end is the position the reader may not pass; fields are read while dataPosition
    // is below it.
    int end = ParcelReader.validateObjectHeader(parcel);
    int versionCode = 0;
    String stringField2 = null;
    String stringField3 = null;
    String stringField4 = null;
    String stringField5 = null;
    String stringField6 = null;
    String stringField7 = null;
    String stringField8 = null;
    String stringField9 = null;
    String stringField10 = null;
    String stringField11 = null;
    int intField12 = 0;
    // List fields start as ListFactory.newArrayList() rather than null, so the constructor still
    // gets a list when that id is absent.
    ArrayList listField13 = ListFactory.newArrayList();
    zzl objectField14 = null;
    ArrayList listField15 = ListFactory.newArrayList();
    String stringField16 = null;
    String stringField17 = null;
    ArrayList listField18 = ListFactory.newArrayList();
    boolean booleanField19 = false;
    ArrayList listField20 = ListFactory.newArrayList();
    ArrayList listField21 = ListFactory.newArrayList();
    ArrayList listField22 = ListFactory.newArrayList();
    while (parcel.dataPosition() < end)
    {
      // The header is read first; getFieldId takes the id from it, and the same header is handed
      // to the read call for that field.
      int header = ParcelReader.readFieldHeader(parcel);

      switch (ParcelReader.getFieldId(header))
      {
      default:
        // Unknown ids are skipped rather than rejected, so a parcel with extra fields still reads.
        ParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        versionCode=ParcelReader.readInt(parcel, header);
        break;
      case 2:
        stringField2 = ParcelReader.createString(parcel,header);
        break;
      case 3:
        stringField3 = ParcelReader.createString(parcel, header);
        break;
      case 4:
         stringField4 = ParcelReader.createString(parcel, header);
        break;
      case 5:
        stringField5 = ParcelReader.createString(parcel, header);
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
         stringField9 = ParcelReader.createString(parcel, header);
        break;
      case 10:
        stringField10 = ParcelReader.createString(parcel, header);
        break;
      case 11:
         stringField11 = ParcelReader.createString(parcel, header);
        break;
      case 12:
        intField12= ParcelReader.readInt(parcel, header);
        break;
      case 13:
        // Each list or object id must be read with the same element type it was written as; ids 20
        // and 22 both use zzn.CREATOR.
        listField13 = ParcelReader.createTypedList(parcel, header, zzp.CREATOR);
        break;
      case 14:
         objectField14 = ParcelReader.createParcelable(parcel, header, zzl.CREATOR);
        break;
      case 15:
        listField15 = ParcelReader.createTypedList(parcel, header, LatLng.CREATOR);
        break;
      case 16:
        stringField16 = ParcelReader.createString(parcel, header);
        break;
      case 17:
        stringField17 = ParcelReader.createString(parcel, header);
        break;
      case 18:
       listField18 = ParcelReader.createTypedList(parcel, header, zzd.CREATOR);
        break;
      case 19:
         booleanField19 = ParcelReader.readBoolean(parcel, header);
        break;
      case 20:
       listField20 = ParcelReader.createTypedList(parcel, header, zzn.CREATOR);
        break;
      case 21:
        listField21 = ParcelReader.createTypedList(parcel, header, zzj.CREATOR);
        break;
      case 22:
        listField22 = ParcelReader.createTypedList(parcel, header, zzn.CREATOR);
        break;
      case 23:
        objectField23 = ParcelReader.createParcelable(parcel, header, zzf.CREATOR);
        break;
      }
    }
    // The loop stops once dataPosition reaches end, so any other position here lies beyond it,
    // meaning a read ran past the object, and ParcelReadException is thrown.
    if (parcel.dataPosition() != end)
    {
      throw new ParcelReadException("Overread allowed size end=" + end, parcel);
    }
    // Arguments follow id order 1 through 23, which differs from the write order for ids 16 to 23.
    return new LoyaltyWalletObject(versionCode, stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8
            , stringField9, stringField10,stringField11, intField12, listField13, objectField14,
            listField15, stringField16, stringField17, listField18, booleanField19, listField20, listField21, listField22, objectField23);
  }

  @Override
  public LoyaltyWalletObject[] newArray(int size) {
    // Array creation required by Parcelable.Creator; the array starts with null entries.
    return new LoyaltyWalletObject[size];
  }
}
