/*
 * Holds a shared lock and a volatile flag that starts out unset.
 */
package unnamed;

public final class BooleanFlag3 {
    public static final Object LOCK = new Object();
    public static volatile MaybeValue<Boolean> flag = (MaybeValue<Boolean>) (MaybeValue) BooleanFlag2.UNSET;
}
