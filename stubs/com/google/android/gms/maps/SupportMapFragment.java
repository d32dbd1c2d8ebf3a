// Stand-in for Google Maps' SupportMapFragment: a fragment showing a MapView stand-in. Z is its lifecycle helper
// (h the map-ready callbacks waiting for the delegate); SupportMapFragment.a is the delegate, whose b takes getMapAsync.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import unnamed.LifecycleDelegate;
import unnamed.LifecycleHelper;
import unnamed.MapCallback;
import unnamed.MapRenderer;

public class SupportMapFragment extends Fragment {
    public final b Z = new b();

    @Override
    public View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView view = new MapView(inflater.getContext());
        view.a(savedInstanceState);
        Z.view = view;
        Z.create(savedInstanceState);
        return view;
    }

    public static class a implements LifecycleDelegate {
        public final MapRenderer b;

        a(MapRenderer renderer) { this.b = renderer; }

        public void onResume() {}
        public void onPause() {}
        public void onDestroy() { b.destroy(); }
        public void onLowMemory() {}
    }

    public static class b extends LifecycleHelper {
        public final ArrayList<MapCallback> h = i;
        MapView view;

        protected LifecycleDelegate create() { return new a(view.renderer); }
        protected MapRenderer renderer() { return view.renderer; }
    }
}
