package unnamed;

/**
 * Single-method interface that reports whether a flag is enabled.
 */
public interface BooleanFlag2 {
    MaybeValue<Object> UNSET = new MaybeValue<Object>() {
        @Override
        public Object getValue() {
            throw new IllegalStateException("value is absent");
        }

        @Override
        public boolean isPresent() {
            return false;
        }
    };


    boolean isEnabled();
}
