// Stand-in for the Google Maps binder wrapper of an OnMapReadyCallback (the code's MapCallback); kept in this process.
package com.google.android.gms.maps;

import unnamed.MapCallback;

public class a {
    public final MapCallback callback;

    public a(MapCallback callback) { this.callback = callback; }
}
