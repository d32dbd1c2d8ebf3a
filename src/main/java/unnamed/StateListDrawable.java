/*
 * A Drawable that matches the current state against a list of state sets and hands the matching
 * index to wn's d. StateListState keeps the state sets next to wn.c's data; drawables built from
 * one state share its arrays until mutate clones them through e(). onStateChange takes the first
 * matching state set and falls back to the wildcard entry. e(state) installs a constant state and
 * keeps mStateListState pointing at it when it is a StateListState.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

@SuppressLint({"RestrictedAPI"})
public class StateListDrawable extends wn {
    public StateListState mStateListState;
    public boolean mMutated;

    public static class StateListState extends wn.c {
        public int[][] mStateSets;

        public StateListState(StateListState orig, StateListDrawable owner, Resources res) {
            super(orig, owner, res);
            if (orig != null) {
                // The copy shares orig's outer array until e() clones it.
                this.mStateSets = orig.mStateSets;
            } else {
                // A new state gets an array sized from g.length, with every row null.
                this.mStateSets = new int[g.length][];
            }
        }

        public final int indexOfStateSet(int[] stateSet) {
            int[][] stateSets = this.mStateSets;
            // Only the first h entries are searched and the first match wins, so entry order sets
            // priority. Returns -1 when nothing matches.
            int count = this.h;
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                    return i;
                }
            }
            return -1;
        }

        @Override // unnamed.wn.c
        public void e() {
            // Clones both the outer array and each row, so later edits do not reach states that
            // still share the old arrays. Null rows stay null.
            int[][] cloneStateSets = new int[this.mStateSets.length][];
            for (int i = this.mStateSets.length - 1; i >= 0; i--) {
                cloneStateSets[i] = this.mStateSets[i] != null ? (int[]) this.mStateSets[i].clone() : null;
            }
            this.mStateSets = cloneStateSets;
        }

        @Override // unnamed.wn.c
        public Drawable newDrawable() {
            return new StateListDrawable(this, null);
        }

        @Override // unnamed.wn.c
        public Drawable newDrawable(Resources res) {
            return new StateListDrawable(this, res);
        }
    }

    @Override // unnamed.wn
    public final void applyTheme(Resources.Theme t) {
        super.applyTheme(t);
        onStateChange(getState());
    }

    @Override // unnamed.wn
    public boolean isStateful() {
        return true;
    }

    @Override // unnamed.wn
    public boolean onStateChange(int[] stateSet) {
        boolean changed = super.onStateChange(stateSet);
        int idx = this.mStateListState.indexOfStateSet(stateSet);
        // If no wildcard entry exists either, idx stays -1 and is still passed to d.
        if (idx < 0) {
            // fall back to the entry that matches any state
            idx = this.mStateListState.indexOfStateSet(StateSet.WILD_CARD);
        }
        // d is evaluated first, so it runs even when the base call already reported a change.
        return d(idx) || changed;
    }

    @Override // unnamed.wn
    public Drawable mutate() {
        // mMutated ensures the state arrays are cloned only once per drawable.
        if (!this.mMutated) {
            super.mutate();
            this.mStateListState.e();
            this.mMutated = true;
        }
        return this;
    }

    @Override // unnamed.wn
    public wn.c b() {
        return createConstantState();
    }

    public StateListDrawable(StateListState state, Resources res) {
        // e sets mStateListState, which the following onStateChange needs in order to search the
        // state sets.
        e(new StateListState(state, this, res));
        onStateChange(getState());
    }

    @Override // unnamed.wn
    public void e(wn.c state) {
        this.b = state;
        int idx = this.j;
        // A non-negative j re-fetches f from the new state at that index and passes it to c when
        // it is not null.
        if (idx >= 0) {
            this.f = state.d(idx);
            Drawable drawable = this.f;
            if (drawable != null) {
                c(this.f);
            }
        }
        this.g = null;
        if (state instanceof StateListState) {
            this.mStateListState = (StateListState) state;
        }
    }

    public StateListDrawable() {
    }

    public StateListState createConstantState() {
        // The new state takes this one's arrays by reference and has no Resources.
        return new StateListState(this.mStateListState, this, null);
    }
}
