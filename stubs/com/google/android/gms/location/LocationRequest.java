// Stand-in for Play services' LocationRequest as the code fills it: b priority (100 high accuracy), e interval ms,
// f fastest interval ms, g whether f was set, l the code's wait-for-accurate-location flag.
package com.google.android.gms.location;

public final class LocationRequest {
    public int b = 102;
    public long e = 3600000, f = 600000;
    public boolean g, l;
}
