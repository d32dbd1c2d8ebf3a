/*
 * Abstract adapter through which callers work with transition objects typed as plain Object;
 * subclasses supply targeting, cloning, merging and epicenter operations. Static helpers act on
 * views directly: they swap and capture transition names, collect named targets from a view tree
 * and compute a view's on-screen bounds. The class holds no state of its own.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"UnknownNullness"})
public abstract class TransitionBridge {
    public abstract void addTarget(View view, Object transition);

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public abstract void replaceTargets(Object transition, ArrayList<View> views);

    public abstract void setEpicenterView(Object transition, View view, ArrayList<View> views);

    public abstract void setSharedElementView(View view, Object transition);

    public abstract void setTargetsFromView(Object transition, View view, ArrayList<View> views);

    public abstract void swapTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public abstract Object wrapTransition(Object transition);

    public abstract void beginDelayedTransition(ViewGroup sceneRoot, Object transition);

    public abstract Object mergeTransitions(Object first, Object second, Object third);

    public abstract Object mergeSequence(Object first, Object second, Object third);

    public abstract void scheduleRemoveTargets(Object transition, Object firstTransition, ArrayList<View> firstViews, Object secondTransition, ArrayList<View> secondViews, Object thirdTransition, ArrayList<View> thirdViews);

    public abstract void setEpicenterRect(Object transition, Rect rect);

    // This default suits subclasses with nothing to wait for: the runnable runs at once on the
    // calling thread.
    public void runWhenReady(Object transitionObject, Runnable readyRunnable) {
        readyRunnable.run();
    }

    // For each exiting view, it records the transition name, clears it, and looks up that name in
    // namedViews. It then gives the old name to the entering view at the index where exitingNames
    // holds the looked-up name. The count comes from enteringViews but also bounds the indexes
    // into exitingViews and exitingNames, so both lists must be at least that long.
    public static void swapSharedNames(ViewGroup sceneRoot, ArrayList<View> exitingViews, ArrayList<View> enteringViews, ArrayList<String> exitingNames, NameMap namedViews) {
        int numExitingViews = enteringViews.size();
        ArrayList<String> originalExitingNames = new ArrayList<>();
        for (int i = 0; i < numExitingViews; i++) {
            View view = exitingViews.get(i);
            String name = ViewHelper.getTransitionName(view);
            originalExitingNames.add(name);
            if (name != null) {
                ViewHelper.setTransitionName(view, null);
                String inName = (String) namedViews.getOrDefault(name, null);
                for (int j = 0; j < numExitingViews; j++) {
                    // Only the first matching index is renamed; if no index matches, no entering
                    // view receives the name.
                    if (inName.equals(exitingNames.get(j))) {
                        ViewHelper.setTransitionName(enteringViews.get(j), name);
                        break;
                    }
                }
            }
        }
        // The names recorded before clearing, together with both view lists, go to a
        // SharedNamesRunnable that OneShotPreDraw.runOnPreDraw schedules on sceneRoot.
        Runnable setNamesRunnable = new SharedNamesRunnable(numExitingViews, enteringViews, exitingNames, exitingViews, originalExitingNames);
        OneShotPreDraw.runOnPreDraw(sceneRoot, setNamesRunnable);
    }

    // Adds the view and its descendants that carry a transition name, unless the view is already listed.
    public static void addTargetsIfNamed(List<View> views, View view) {
        int size = views.size();
        boolean targetAdded = false;
        int i = 0;
        while (true) {
            if (i >= size) {
                break;
            } else if (views.get(i) != view) {
                i++;
            } else {
                targetAdded = true;
                break;
            }
        }
        if (targetAdded) {
            return;
        }
        if (ViewHelper.getTransitionName(view) != null) {
            views.add(view);
        }
        // The walk covers only the entries this call appended, including those added during the
        // walk, so it descends level by level through named view groups. An unnamed group, the
        // starting view included, is never expanded, so named views beneath it are not reached.
        for (int index = size; index < views.size(); index++) {
            View transitioningView = views.get(index);
            if (transitioningView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) transitioningView;
                int childCount = viewGroup.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    View child = viewGroup.getChildAt(i2);
                    int j = 0;
                    while (true) {
                        // Each child is checked for duplicates only against the entries present
                        // before this call, not against the ones it added.
                        if (j >= size) {
                            targetAdded = false;
                            break;
                        } else if (views.get(j) != child) {
                            j++;
                        } else {
                            targetAdded = true;
                            break;
                        }
                    }
                    if (!targetAdded && ViewHelper.getTransitionName(child) != null) {
                        views.add(child);
                    }
                }
            }
        }
    }

    // Returns the transition names in list order, nulls included, and clears each view's name as
    // it goes.
    public static ArrayList<String> captureNames(ArrayList<View> views) {
        ArrayList<String> names = new ArrayList<>();
        int numViews = views.size();
        for (int i = 0; i < numViews; i++) {
            View view = views.get(i);
            names.add(ViewHelper.getTransitionName(view));
            ViewHelper.setTransitionName(view, null);
        }
        return names;
    }

    // A detached view leaves rect untouched. Otherwise the local bounds pass through each view's
    // matrix, add each left and top, and subtract each parent's scroll; the root's screen position
    // is added last. For example, with identity matrices, a left of 10 inside a parent at left 20
    // scrolled by 4, under a root at screen x 0, gives a left of 26.
    public static void getBoundsOnScreen(Rect rect, View view) {
        if (!ViewHelper.isAttachedToWindow(view)) {
            return;
        }
        RectF bounds = new RectF();
        bounds.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        view.getMatrix().mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View parentView = (View) parent;
            bounds.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(bounds);
            bounds.offset(parentView.getLeft(), parentView.getTop());
            parent = parentView.getParent();
        }
        int[] tempLoc = new int[2];
        view.getRootView().getLocationOnScreen(tempLoc);
        bounds.offset(tempLoc[0], tempLoc[1]);
        rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
