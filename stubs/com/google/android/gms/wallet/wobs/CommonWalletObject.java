// Stand-in for the Google Play services type com.google.android.gms.wallet.wobs.CommonWalletObject,
// which no registry here serves: the account name that unnamed.CommonWalletObjectBuilder sets,
// parcelled as a tagged object.
package com.google.android.gms.wallet.wobs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CommonWalletObjectBuilder;
import unnamed.ParcelReader;
import unnamed.ParcelReadException;
import unnamed.ParcelWriter;

public final class CommonWalletObject implements Parcelable {
    public static final Parcelable.Creator<CommonWalletObject> CREATOR = new Parcelable.Creator<CommonWalletObject>() {
        @Override
        public CommonWalletObject createFromParcel(Parcel in) {
            CommonWalletObject walletObject = new CommonWalletObject();
            int end = ParcelReader.validateObjectHeader(in);
            while (in.dataPosition() < end) {
                int header = ParcelReader.readFieldHeader(in);
                if (ParcelReader.getFieldId(header) == 1) {
                    walletObject.a = ParcelReader.createString(in, header);
                } else {
                    ParcelReader.skipUnknownField(in, header);
                }
            }
            if (in.dataPosition() != end) {
                throw new ParcelReadException("Overread allowed size end=" + end, in);
            }
            return walletObject;
        }

        @Override
        public CommonWalletObject[] newArray(int size) {
            return new CommonWalletObject[size];
        }
    };

    /**
     * Unlike the library class, which carries many fields such as an id and an issuer name, this
     * stub keeps only this one string as field 1. Its reader skips every other field.
     */
    public String a;

    /**
     * The builder fills in a new object.
     */
    public static CommonWalletObjectBuilder newBuilder() {
        return new CommonWalletObjectBuilder(new CommonWalletObject(), null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, this.a, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
