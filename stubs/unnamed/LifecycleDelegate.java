// Stand-in for Play services' LifecycleDelegate: the map view's lifecycle as its helper hands it on.
package unnamed;

public interface LifecycleDelegate extends HostedDelegate {
    void onResume();
    void onPause();
    void onDestroy();
    void onLowMemory();
}
