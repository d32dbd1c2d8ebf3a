// The wrapper of an OnMapReadyCallback as SupportMapFragment takes it (see a).
package com.google.android.gms.maps;

import unnamed.MapCallback;

public class b extends a {
    public b(MapCallback callback) { super(callback); }
}
