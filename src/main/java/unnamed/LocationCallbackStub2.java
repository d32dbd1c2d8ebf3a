/*
 * Binder stub for location callbacks that reads a location result or availability from each
 * incoming transaction and forwards it, wrapped in a notifier, to the callback of the
 * ShowcaseCallbackHolder this stub must be.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public abstract class LocationCallbackStub2 extends VersionedBinderStub implements LocationCallbackBinder {
   public static final int interfaceVersion = 0;

   public LocationCallbackStub2() {
      super("com.google.android.gms.location.ILocationCallback", 1);
   }

   /**
    * Code 1 carries a LocationResult and code 2 a LocationAvailability, each read as a typed
    * parcelable before returning true; any other code reads nothing and returns false.
    */
   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      switch (code) {
         // The cast to ShowcaseCallbackHolder means a subclass of any other type throws
         // ClassCastException here.
         case 1 /*TRANSACTION_onLocationResult*/:
            LocationResult result = ParcelUtil.readTyped(data, LocationResult.CREATOR);
            ((ShowcaseCallbackHolder) this).callback.notifyListener(new LocationResultNotifier(result));
            return true;
         case 2 /*TRANSACTION_onLocationAvailability*/:
            LocationAvailability availability = ParcelUtil.readTyped(data, LocationAvailability.CREATOR);
            ((ShowcaseCallbackHolder) this).callback.notifyListener(new AvailabilityNotifier(availability));
            return true;
         default:
            return false;
      }

   }
}
