/*
 * A PlaceholderBase subclass that adds nothing of its own.
 */
package unnamed;

public class PlaceholderFragment extends PlaceholderBase {

}
