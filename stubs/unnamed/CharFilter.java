// Stands in for Guava's CharMatcher; NoneFilter matches no character.
package unnamed;

public abstract class CharFilter {
    public abstract boolean matches(char c);

    public static final class NoneFilter extends CharFilter {
        public static final NoneFilter INSTANCE = new NoneFilter();

        @Override
        public boolean matches(char c) {
            return false;
        }
    }
}
