// Stand-in for the empty library base class the code's placeholder subclasses extend (no member is used).
package unnamed;

public class PlaceholderBase {
}
