// Stand-in for the CardView impl's elevation call (ViewCompat.setElevation on the card).
package unnamed;

import android.view.View;

public final class CardCompat {
    public static void setElevation(float elevation, View view) {
        view.setElevation(elevation);
    }
}
