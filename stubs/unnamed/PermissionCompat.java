// Stand-in for AndroidX ContextCompat under the map screen's name for it.
package unnamed;

public class PermissionCompat extends ContextCompat {
}
