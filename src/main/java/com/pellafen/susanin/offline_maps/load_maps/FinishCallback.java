/*
 * Reacts to the map layer either finishing or being cancelled in the same way: it posts an
 * IdleCallback, built from 1 and the owning activity, to that activity's mapClient.
 */
package com.pellafen.susanin.offline_maps.load_maps;

import unnamed.IdleCallback;
import unnamed.LayerFactory;

public final class FinishCallback implements LayerFactory.Callback {

    public final LoadMultisizeActivity activity;

    @Override
    public void onDone() {
        activity.mapClient.post(new IdleCallback(1, activity));
    }

    @Override
    public void onCancel() {
        activity.mapClient.post(new IdleCallback(1, activity));
    }

    public FinishCallback(LoadMultisizeActivity activity) {
        this.activity = activity;
    }

}
