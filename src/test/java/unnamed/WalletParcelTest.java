/*
 * Round-trips wallet parcelables through a Parcel and compares every instance field recursively,
 * nested objects included. Two tests build parcels by hand with ParcelWriter. The first checks
 * that the OfferWalletObject reader skips field ids it does not know. The second checks that it
 * throws ParcelReadException when a stated object size overruns a field or the parcel, or when a
 * field stands where the header belongs. roundTrip also requires each reader to consume exactly
 * the bytes that were written.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.Address;
import com.google.android.gms.wallet.Cart;
import com.google.android.gms.wallet.CountrySpecification;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;
import com.google.android.gms.wallet.wobs.CommonWalletObject;
import com.google.android.gms.wallet.wobs.zzd;
import com.google.android.gms.wallet.wobs.zzf;
import com.google.android.gms.wallet.wobs.zzj;
import com.google.android.gms.wallet.wobs.zzl;
import com.google.android.gms.wallet.wobs.zzn;
import com.google.android.gms.wallet.wobs.zzp;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletParcelTest {
    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        // Copies into an ArrayList, because Arrays.asList alone gives a fixed-size view of the
        // array.
        return new ArrayList<>(Arrays.asList(items));
    }

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        // The value is written, the position is rewound to 0, and the creator reads it back.
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // The read must stop exactly at the end of the written data, so a reader that reads too
        // few or too many bytes fails.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    /** Compares every instance field, following nested objects, arrays, lists and bundles. */
    private static void assertSameFields(Object expected, Object actual) throws IllegalAccessException {
        // Bundles must hold the same key set, and each key's value is then compared recursively.
        if (expected instanceof Bundle) {
            assertEquals(((Bundle) expected).keySet(), ((Bundle) actual).keySet());
            for (String key : ((Bundle) expected).keySet()) {
                assertSameFields(((Bundle) expected).get(key), ((Bundle) actual).get(key));
            }
        } else if (expected instanceof List) {
            // Lists are turned into arrays so the array branch compares their lengths and
            // elements.
            assertSameFields(((List<?>) expected).toArray(), ((List<?>) actual).toArray());
        } else if (expected != null && expected.getClass().isArray()) {
            assertEquals(Array.getLength(expected), Array.getLength(actual));
            for (int i = 0; i < Array.getLength(expected); i++) {
                assertSameFields(Array.get(expected, i), Array.get(actual, i));
            }
        } else if (expected instanceof Parcelable) {
            assertEquals(expected.getClass(), actual.getClass());
            for (Field field : expected.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    assertSameFields(field.get(expected), field.get(actual));
                }
            }
        } else {
            // Anything else, such as strings, numbers and booleans, is compared with equals.
            assertEquals(expected, actual);
        }
    }

    @Test
    public void walletTypesComeBackFieldByField() throws Exception {
        CommonWalletObject common = CommonWalletObject.newBuilder().setAccountName("holder").build();
        // The nested lists have one, two and three elements, so an element count or list that is
        // read back into the wrong slot changes a length and fails.
        LoyaltyWalletObject loyalty = new LoyaltyWalletObject(4, "s2", "s3", "s4", "s5", "s6", "s7", "s8", "s9", "s10",
                "s11", 12, list(new zzp()), new zzl(), list(new LatLng(), new LatLng()), "s16", "s17",
                list(new zzd()), true, list(new zzn()), list(new zzj(), new zzj()),
                list(new zzn(), new zzn(), new zzn()), new zzf());
        MaskedWallet wallet = new MaskedWallet(2, "google-tx", "merchant-tx", new String[] {"a@b", "c@d"}, "email",
                new Address(), new Address(), new LoyaltyWalletObject[] {loyalty},
                new OfferWalletObject[] {new OfferWalletObject(3, "offer", "issuer", common)}, new UserAddress(),
                new UserAddress(), new InstrumentInfo[] {new InstrumentInfo(), new InstrumentInfo()});
        MaskedWalletRequest request = new MaskedWalletRequest(5, "merchant-tx", true, false, true, "9.99", "EUR", "Shop",
                new Cart(), false, true, new CountrySpecification[] {new CountrySpecification()}, false, false,
                list(new com.google.android.gms.identity.intents.model.CountrySpecification()));
        Bundle attributes = new Bundle();
        attributes.putFloat("buyButtonWidth", 120f);
        WalletFragmentOptions options = new WalletFragmentOptions(1, 3, 2, new WalletFragmentStyle(1, attributes, 7), 2);

        // The init params carry the request and the wallet, the wallet its loyalty and offer
        // objects, the options their style: each is read through its own CREATOR.
        WalletFragmentInitParams params = new WalletFragmentInitParams(1, "account", request, 42, wallet);
        // One round trip of the init params also covers the request, the wallet, and the wallet's
        // loyalty and offer objects inside it.
        assertSameFields(params, roundTrip(params, WalletFragmentInitParams.CREATOR));
        assertSameFields(options, roundTrip(options, WalletFragmentOptions.CREATOR));
    }

    @Test
    public void readerSkipsFieldsItDoesNotKnow() {
        Parcel parcel = Parcel.obtain();
        // The position returned here is what finishObjectHeader takes later to close the object.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 3);
        // Field ids 50 and 99 are interleaved among ids 1, 2 and 3. The reader must skip them and
        // still place 3, "offer" and "issuer".
        ParcelWriter.writeString(parcel, 50, "unknown", false);
        ParcelWriter.writeString(parcel, 2, "offer", false);
        ParcelWriter.writeInt(parcel, 99, 7);
        ParcelWriter.writeString(parcel, 3, "issuer", false);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        OfferWalletObject offer = OfferWalletObject.CREATOR.createFromParcel(parcel);
        assertEquals(3, offer.a());
        assertEquals("offer", offer.a);
        assertEquals("issuer", offer.b);
        // c was never written, so it must stay null.
        assertNull(offer.c);
    }

    private static void assertRefused(Parcel parcel) {
        // Each attempt rewinds to 0, so one parcel can be read again after it has been patched.
        parcel.setDataPosition(0);
        assertThrows(ParcelReadException.class, () -> OfferWalletObject.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void objectsThatRunPastTheirStatedSizeAreRefused() {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, 3);
        ParcelWriter.writeString(parcel, 2, "offer", false);
        // end marks the byte just after the string field.
        int end = parcel.dataPosition();
        // The stated size ends inside the string field.
        parcel.setDataPosition(end - 4);
        ParcelWriter.finishObjectHeader(parcel, start);
        assertRefused(parcel);

        // The stated size is right, but the parcel ends before it.
        parcel.setDataPosition(end);
        ParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataSize(end - 4);
        assertRefused(parcel);

        // A field stands where the object header should.
        Parcel field = Parcel.obtain();
        // The parcel holds one int field and no object header at all.
        ParcelWriter.writeInt(field, 1, 3);
        assertRefused(field);
    }

    @Test
    public void commonWalletObjectBuilderSetsTheAccountName() {
        // The builder's account name must land in field a of the built object.
        assertEquals("holder", CommonWalletObject.newBuilder().setAccountName("holder").build().a);
    }
}
