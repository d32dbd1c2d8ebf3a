/*
 * Implements TransitionBridge's Object-typed operations on Transition and TransitionSet. It casts
 * each argument and combines exit, enter and shared-element transitions. It also assigns and swaps
 * view targets, sets epicenters and starts delayed transitions on a scene root. replaceTargets and
 * swapTargets2 walk nested sets recursively and act only on leaf transitions without target ids,
 * so explicitly targeted leaves stay as they are. scheduleRemoveTargets and setEpicenterView
 * attach listeners that change targets or visibility when a transition starts or ends.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint("RestrictedApi")
public class SupportTransitionBridge extends TransitionBridge {

    @Override
    public final void replaceTargets(Object transitionObject, ArrayList<View> views) {
        Transition transition = (Transition) transitionObject;
        if (transition == null) {
            return;
        }
        boolean isSet = transition instanceof TransitionSet;
        int i = 0;
        if (isSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.transitions.size();
            while (i < size) {
                replaceTargets(i >= 0 && i < transitionSet.transitions.size() ? (Transition) transitionSet.transitions.get(i) : null, views);
                i++;
            }
        } else if (TransitionBridge.isNullOrEmpty(transition.targetIds) && TransitionBridge.isNullOrEmpty(null) && TransitionBridge.isNullOrEmpty(null) && TransitionBridge.isNullOrEmpty(transition.targets)) {
            int viewCount = views.size();
            while (i < viewCount) {
                transition.addTarget(views.get(i));
                i++;
            }
        }
    }

    @Override
    public final void beginDelayedTransition(ViewGroup sceneRoot, Object transitionObject) {
        Transition transition = (Transition) transitionObject;
        // Does nothing when sceneRoot already has a pending transition or is not laid out yet.
        // Otherwise it marks the root pending and clones the given or default transition, so
        // capture works on a copy. It then pauses transitions already running on the root and
        // captures the start values.
        if (!TransitionManager.pendingTransitions.contains(sceneRoot)) {
            if (!ViewHelper.isLaidOut(sceneRoot)) {
                return;
            }
            TransitionManager.pendingTransitions.add(sceneRoot);
            if (transition == null) {
                transition = TransitionManager.defaultTransition;
            }
            Transition clone = transition.clone();
            ArrayList runningTransitions = (ArrayList) TransitionManager.getRunningTransitions().getOrDefault(sceneRoot, null);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                Iterator it = runningTransitions.iterator();
                while (it.hasNext()) {
                    ((Transition) it.next()).pause(sceneRoot);
                }
            }
            if (clone != null) {
                clone.captureValues(sceneRoot, true);
            }
            if ((Scene) sceneRoot.getTag(R.id.transition_current_scene) != null) {
                throw null;
            }
            sceneRoot.setTag(R.id.transition_current_scene, null);
            if (clone != null) {
                // The MultiListener is registered both for attach-state changes and for the next
                // pre-draw pass of the root.
                TransitionManager.MultiListener listener = new TransitionManager.MultiListener(sceneRoot, clone);
                sceneRoot.addOnAttachStateChangeListener(listener);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
            }
        }
    }

    @Override
    public final Object mergeTransitions(Object exitTransitionObject, Object enterTransitionObject, Object sharedElementTransitionObject) {
        Transition exitTransition = (Transition) exitTransitionObject;
        Transition enterTransition = (Transition) enterTransitionObject;
        Transition sharedElementTransition = (Transition) sharedElementTransitionObject;
        if (exitTransition != null && enterTransition != null) {
            TransitionSet sequence = new TransitionSet();
            sequence.addTransition(exitTransition);
            sequence.addTransition(enterTransition);
            sequence.runTogether = false;
            exitTransition = sequence;
        } else if (exitTransition == null) {
            exitTransition = enterTransition != null ? enterTransition : null;
        }
        if (sharedElementTransition != null) {
            TransitionSet together = new TransitionSet();
            if (exitTransition != null) {
                together.addTransition(exitTransition);
            }
            together.addTransition(sharedElementTransition);
            return together;
        }
        return exitTransition;
    }

    @Override
    public final void setTargetsFromView(Object transitionObject, View nonExistentView, ArrayList<View> sharedViews) {
        TransitionSet transitionSet = (TransitionSet) transitionObject;
        ArrayList<View> targets = transitionSet.targets;
        targets.clear();
        int size = sharedViews.size();
        for (int i = 0; i < size; i++) {
            TransitionBridge.addTargetsIfNamed(targets, sharedViews.get(i));
        }
        targets.add(nonExistentView);
        sharedViews.add(nonExistentView);
        replaceTargets(transitionSet, sharedViews);
    }

    @Override
    public final void swapTargets(Object transitionObject, ArrayList<View> sharedElementsOut, ArrayList<View> sharedElementsIn) {
        TransitionSet transitionSet = (TransitionSet) transitionObject;
        if (transitionSet != null) {
            transitionSet.targets.clear();
            transitionSet.targets.addAll(sharedElementsIn);
            swapTargets2(transitionSet, sharedElementsOut, sharedElementsIn);
        }
    }

    /**
     * A leaf changes only when it has no target ids and its targets match oldTargets in count and
     * contain them all. New targets are added before old ones are removed; a null newTargets only
     * strips the old ones. For example, targets [a, b], old [b, a] and new [c] end as [c]; targets
     * [a, b, d] stay unchanged.
     */
    public final void swapTargets2(Object transitionObject, ArrayList<View> oldTargets, ArrayList<View> newTargets) {
        Transition transition = (Transition) transitionObject;
        boolean isSet = transition instanceof TransitionSet;
        int i = 0;
        if (isSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int size = transitionSet.transitions.size();
            while (i < size) {
                swapTargets2(i >= 0 && i < transitionSet.transitions.size() ? (Transition) transitionSet.transitions.get(i) : null, oldTargets, newTargets);
                i++;
            }
        } else if (TransitionBridge.isNullOrEmpty(transition.targetIds) && TransitionBridge.isNullOrEmpty(null) && TransitionBridge.isNullOrEmpty(null)) {
            ArrayList<View> targets = transition.targets;
            if (targets.size() == oldTargets.size() && targets.containsAll(oldTargets)) {
                int newCount = newTargets == null ? 0 : newTargets.size();
                while (i < newCount) {
                    transition.addTarget(newTargets.get(i));
                    i++;
                }
                for (int index = oldTargets.size() - 1; index >= 0; index--) {
                    transition.removeTarget(oldTargets.get(index));
                }
            }
        }
    }

    @Override
    public final void addTarget(View view, Object transitionObject) {
        // A null transition is ignored.
        if (transitionObject != null) {
            ((Transition) transitionObject).addTarget(view);
        }
    }

    @Override
    public final boolean canHandle(Object transitionObject) {
        return transitionObject instanceof Transition;
    }

    @Override
    public final Object cloneTransition(Object transitionObject) {
        Transition transition = (Transition) transitionObject;
        if (transition != null) {
            return transition.clone();
        }
        return null;
    }

    @Override
    public final Object mergeSequence(Object first, Object second, Object third) {
        TransitionSet transitionSet = new TransitionSet();
        if (first != null) {
            transitionSet.addTransition((Transition) first);
        }
        if (second != null) {
            transitionSet.addTransition((Transition) second);
        }
        if (third != null) {
            transitionSet.addTransition((Transition) third);
        }
        return transitionSet;
    }

    @Override
    public final void setEpicenterView(Object transitionObject, View fragmentView, ArrayList<View> exitingViews) {
        ((Transition) transitionObject).addListener(new HideViewListener(fragmentView, exitingViews));
    }

    @Override
    public final void scheduleRemoveTargets(Object transitionObject, final Object enterTransition, final ArrayList<View> enteringViews, final Object exitTransition, final ArrayList<View> exitingViews, final Object sharedElementTransition, final ArrayList<View> sharedElementsIn) {
        ((Transition) transitionObject).addListener(new TransitionListenerAdapter() {
            @Override
            public final void onTransitionStart() {
                Object enter = enterTransition;
                if (enter != null) {
                    swapTargets2(enter, enteringViews, null);
                }
                Object exit = exitTransition;
                if (exit != null) {
                    swapTargets2(exit, exitingViews, null);
                }
                Object shared = sharedElementTransition;
                if (shared != null) {
                    swapTargets2(shared, sharedElementsIn, null);
                }
            }

            @Override
            public final void onTransitionEnd(Transition transition) {
                transition.removeListener(this);
            }
        });
    }

    @Override
    public final void setSharedElementView(View view, Object transitionObject) {
        // The epicenter is taken from the view's on-screen bounds at this call; a null view leaves
        // the epicenter unchanged.
        if (view != null) {
            Transition transition = (Transition) transitionObject;
            Rect rect = new Rect();
            TransitionBridge.getBoundsOnScreen(rect, view);
            transition.setEpicenterCallback(new ViewEpicenterCallback(rect));
        }
    }

    @Override
    public final void setEpicenterRect(Object transitionObject, Rect rect) {
        // A null or empty rectangle installs NoOpTransitionCallback instead of a rectangle-based
        // callback; a null transition is ignored.
        if (transitionObject != null) {
            ((Transition) transitionObject).setEpicenterCallback(rect == null || rect.isEmpty() ? new NoOpTransitionCallback() : new ViewEpicenterCallback(rect));
        }
    }

    @Override
    public final Object wrapTransition(Object transitionObject) {
        // Wraps a single transition in a new set; null stays null.
        if (transitionObject == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transitionObject);
        return transitionSet;
    }
}
