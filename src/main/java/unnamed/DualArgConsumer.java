/*
 * Dispatches one result to one of five handlers picked by consumerKind, with consumerTarget as the
 * object acted on and extra as a value captured when the consumer was made, such as a string, a
 * location or an array of trek ids. Kinds 0 to 3 are fixed cases and any other kind runs the
 * trek-deletion handler. Each case casts target, extra and result, so a kind paired with the wrong
 * objects fails with ClassCastException.
 */
package unnamed;

import android.location.Location;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;
import com.pellafen.susanin.views.lists.ListTrekFragment;

import java.util.Iterator;

public final class DualArgConsumer
implements Callback2 {
    public final int consumerKind;
    public final Object consumerTarget;
    public final Object extra;

    @Override
    public final void accept(Object object) {
        switch (this.consumerKind) {
            case 0: {
                PurchaseFragment purchaseFragment = (PurchaseFragment)this.consumerTarget;
                String string2 = (String)this.extra;
                Boolean bl = (Boolean)object;
                // Only a false result hides the blocker view (8 is View.GONE) and offers a retry
                // for the string held in extra.
                if (!bl) {
                    purchaseFragment.blockerView.setVisibility(8);
                    purchaseFragment.showRetryDialog(string2);
                }
                return;
            }
            case 1: {
                ShowcaseHelper showcaseHelper = (ShowcaseHelper)this.consumerTarget;
                Location location = (Location)this.extra;
                Pair2 pair = (Pair2)object;
                // Does nothing once the helper is dismissed; a true first element of the pair
                // defers work by 3000 ms through DispatchingRunnable kind 4, while a null or false
                // one shows the showcase at the captured location at once.
                if (!showcaseHelper.dismissed) {
                    Object first = pair.first;
                    if (first != null && (Boolean)first) {
                        showcaseHelper.handler.postDelayed(new DispatchingRunnable(4, showcaseHelper, pair), 3000L);
                    } else {
                        ShowcaseHelper.showForLocation(showcaseHelper, location);
                    }
                }
                return;
            }
            case 2: {
                LocationIconPreference locationIconPreference = (LocationIconPreference)this.consumerTarget;
                LocationIconPreference.IconSettings iconSettings = (LocationIconPreference.IconSettings)this.extra;
                Integer size = (Integer)object;
                locationIconPreference.getClass();
                iconSettings.pointerSize = size;
                locationIconPreference.saveSettings(iconSettings);
                return;
            }
            case 3: {
                ListTrekFragment listTrekFragment = (ListTrekFragment)this.consumerTarget;
                GridLayoutManagerRef selectableItem = (GridLayoutManagerRef)this.extra;
                int[] style = (int[])object;
                listTrekFragment.getClass();
                // The style array holds color at index 0 and width at index 1, as built by
                // DispatchingConsumer2 kind 3; both child fragments then redraw the item at its
                // position.
                selectableItem.color = style[0];
                selectableItem.width = style[1];
                listTrekFragment.allTreksFragment.refreshItem(selectableItem.position);
                listTrekFragment.mapTreksFragment.refreshItem(selectableItem.position);
                return;
            }
            default: {
                ListTrekFragment listTrekFragment = (ListTrekFragment)this.consumerTarget;
                int[] trekIds = (int[])this.extra;
                Boolean result = (Boolean)object;
                listTrekFragment.getClass();
                SharedHelpers.postCode(9, EventBus.getDefault());
                // A null result counts as false, so recording is toggled only on an explicit true.
                if (result != null && result.booleanValue()) {
                    ((MainActivity)listTrekFragment.k0()).toggleTrekRecording();
                }
                listTrekFragment.allTreksFragment.removeTreks(trekIds);
                listTrekFragment.mapTreksFragment.removeTreks(trekIds);
                // The unfiltered list is scanned only when its size differs from the filtered one;
                // each scan stops once as many items as there are ids have been removed, so ids
                // {3, 7} end the loop right after the second match.
                if (listTrekFragment.unfilteredTrekList.size() != listTrekFragment.trekList.size()) {
                    int n = 0;
                    Iterator<GridLayoutManagerRef> iterator = listTrekFragment.unfilteredTrekList.iterator();
                    while (iterator.hasNext()) {
                        if (!ParcelWriter.contains(iterator.next().position, trekIds)) continue;
                        iterator.remove();
                        if (++n < trekIds.length) continue;
                        break;
                    }
                }
                int n = 0;
                Iterator<GridLayoutManagerRef> iterator = listTrekFragment.trekList.iterator();
                while (iterator.hasNext()) {
                    if (!ParcelWriter.contains(iterator.next().position, trekIds)) continue;
                    iterator.remove();
                    if (++n < trekIds.length) continue;
                    break;
                }
                // Runs after both lists are pruned so the tabs and empty view reflect the
                // remaining treks.
                listTrekFragment.checkAndShowTabs();
                listTrekFragment.updateEmptyView(listTrekFragment.trekList.isEmpty());
                return;
            }
        }
    }

    public DualArgConsumer(int n, Object object, Object object2) {
        this.consumerKind = n;
        this.consumerTarget = object;
        this.extra = object2;
    }
}
