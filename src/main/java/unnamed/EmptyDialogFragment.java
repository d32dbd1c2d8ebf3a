/*
 * A BaseDialogFragment subclass that adds nothing to its base.
 */
package unnamed;

public final class EmptyDialogFragment
        extends BaseDialogFragment {
}
