// Stand-in for the measurement dynamite service: a local binder holding the measurement session it serves; it offers no
// measurement interface, so the measurement client stays unconnected ("Failed to connect to measurement client").
package com.google.android.gms.measurement.internal;

import android.os.Binder;

import unnamed.Session;

public class AppMeasurementDynamiteService extends Binder {
    public Session a;
}
