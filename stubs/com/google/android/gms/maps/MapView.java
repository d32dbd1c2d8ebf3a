// Stand-in for Google Maps' MapView: a frame holding the map renderer stand-in and a layer for its controls.
// a(Bundle) is onCreate; b is its lifecycle helper (on the bundled LifecycleHost); MapView.a is the delegate it gets.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import unnamed.LifecycleDelegate;
import unnamed.LifecycleHelper;
import unnamed.MapRenderer;

public class MapView extends FrameLayout {
    public final b b = new b();
    public final MapRenderer renderer;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new MapRenderer(context);
        addView(renderer, new LayoutParams(-1, -1));
        RelativeLayout controls = new RelativeLayout(context);
        addView(controls, new LayoutParams(-1, -1));
        renderer.controls = controls;
    }

    /** onCreate: Play services answer available here, so the map delegate is made at once. */
    public final void a(Bundle savedInstanceState) { b.create(savedInstanceState); }

    public static class a implements LifecycleDelegate {
        public final MapRenderer b;

        a(MapRenderer renderer) { this.b = renderer; }

        public void onResume() {}
        public void onPause() {}
        public void onDestroy() { b.destroy(); }
        public void onLowMemory() {}
    }

    public class b extends LifecycleHelper {
        protected LifecycleDelegate create() { return new a(renderer); }
        protected MapRenderer renderer() { return renderer; }
    }
}
