/*
 * Runs one of five onboarding and map actions on MainActivity, chosen by an index given at
 * construction and sharing a ShowcaseHelper. Indexes 0 and 3 advance the showcase with a
 * cross-fade, 1 marks it completed and reopens the map, and 2 opens a text share sheet and logs an
 * analytics event. Any other index refreshes the offline tile provider and the overlay cache.
 */
package unnamed;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

public final class ShowcaseRunnable implements Runnable {

    public final int index;

    public final ShowcaseHelper helper;

    public ShowcaseRunnable(ShowcaseHelper showcaseHelper, int i) {
        this.index = i;
        this.helper = showcaseHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                ShowcaseHelper showcaseHelper = this.helper;
                androidx.fragment.app.l fragment = showcaseHelper.activity.mapFragment;
                // The cross-fade runs only when the map fragment exists and its F() returns true;
                // otherwise this step does nothing.
                if (fragment != null && fragment.F()) {
                    showcaseHelper.showcase.crossFade(new ShowcaseStep(showcaseHelper, 0));
                    return;
                }
                return;
            case 1:
                ShowcaseHelper showcaseHelper2 = this.helper;
                // completed is set before reopenMap runs.
                showcaseHelper2.completed = true;
                showcaseHelper2.activity.reopenMap();
                return;
            case 2:
                // A standard ACTION_SEND intent with text/plain type; the subject and body both
                // come from string resources.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", this.helper.activity.getString(R.string.dialog_ios_title));
                intent.putExtra("android.intent.extra.TEXT", this.helper.activity.getString(R.string.dialog_ios_content));
                MainActivity mainActivity = this.helper.activity;
                if (mainActivity != null) {
                    // The onboarding_ios_shared event is logged with param "0" before the share
                    // activity starts.
                    Bundle bundle = BundleBuilder.of("param", "0");
                    FirebaseAnalytics.getInstance(mainActivity).logEvent("onboarding_ios_shared", bundle);
                }
                this.helper.activity.startActivity(intent);
                return;
            case 3:
                ShowcaseHelper showcaseHelper3 = this.helper;
                Log.d("xf0", "showcaseDownloadMaps: ");
                androidx.fragment.app.l fragment2 = showcaseHelper3.activity.mapFragment;
                // Same guard as index 0, but the cross-fade moves to ShowcaseAction 4.
                if (fragment2 != null && fragment2.F()) {
                    showcaseHelper3.showcase.crossFade(new ShowcaseAction(showcaseHelper3, 4));
                    return;
                }
                return;
            default:
                MapFragment mapFragment = this.helper.activity.mapFragment;
                if (mapFragment != null) {
                    OfflineTileProvider offlineTileProvider = mapFragment.tileProvider;
                    if (offlineTileProvider != null) {
                        SQLiteDatabase sQLiteDatabase = offlineTileProvider.tilesDatabase;
                        // With a null or closed tiles database the zoom and bounds recalculation
                        // is skipped, but the overlay tile cache is still cleared below.
                        if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                            offlineTileProvider.calculateZoomConstraints();
                            offlineTileProvider.calculateBounds();
                        }
                    }
                    Disposable tileOverlay = mapFragment.layersOverlay;
                    if (tileOverlay != null) {
                        tileOverlay.clearTileCache();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
