/*
 * Epicenter callback that adds nothing; used when no epicenter rectangle exists.
 */
package unnamed;

public final class NoOpTransitionCallback extends Transition.EpicenterCallback {
}
