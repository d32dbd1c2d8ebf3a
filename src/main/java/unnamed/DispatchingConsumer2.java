/*
 * Routes one callback value to one of six handlers chosen by consumerKind, casting consumerTarget
 * and the value to the types that kind expects. Kinds 0 to 4 are fixed cases and any other kind
 * falls to the value-picker handler, so the creator must pair each kind with a matching target; a
 * mismatched pair fails with ClassCastException on the cast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.TrekPropertyChooser;
import com.pellafen.susanin.views.custom.prefs.TrackPropertyListener;

public final class DispatchingConsumer2 implements Consumer2 {
    public final int consumerKind;
    public final Object consumerTarget;

    @Override
    public final void accept(Object obj) {
        switch (this.consumerKind) {
            case 0: {
                CalendarFragment fragment = (CalendarFragment) this.consumerTarget;
                Boolean granted = (Boolean) obj;
                // Unboxing means a null value throws NullPointerException; only true opens a
                // picker for zip files with request code 1.
                if (granted) {
                    try {
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("application/zip");
                        fragment.startActivityForResult(intent, 1);
                    } catch (ActivityNotFoundException e) {
                        Dialogs.showMessage(fragment.u(), R.string.backup_restore_error_no_file_provider, new FragmentAction(fragment, 1));
                    }
                }
                return;
            }
            case 1: {
                DonateDialogFragment fragment = (DonateDialogFragment) this.consumerTarget;
                Boolean available = (Boolean) obj;
                // The error dialog appears only when the value is false.
                if (!available) {
                    new ErrorDialog().z0(fragment.s().s(), null);
                }
                return;
            }
            case 2: {
                RulerController rulerTool = (RulerController) this.consumerTarget;
                StoredRecord record = (StoredRecord) obj;
                // Hides the progress bar (8 is View.GONE) before handing the record to
                // routeListener, which may be null.
                rulerTool.fragment.progressBar.setVisibility(8);
                Consumer2 recordListener = rulerTool.routeListener;
                if (recordListener != null) {
                    recordListener.accept(record);
                }
                return;
            }
            case 3: {
                TrekPropertyChooser chooser = (TrekPropertyChooser) this.consumerTarget;
                Integer color = (Integer) obj;
                chooser.setColor(color);
                chooser.visualizer.setColor(color);
                Consumer2 styleListener = chooser.listener;
                if (styleListener != null) {
                    // Listeners receive a two-element array, index 0 the color read back from the
                    // chooser and index 1 its trek width; DualArgConsumer kind 3 reads this same
                    // layout.
                    styleListener.accept(new int[]{chooser.getColor(), chooser.getTrekWidth()});
                }
                return;
            }
            case 4: {
                ItemSelection target = (ItemSelection) this.consumerTarget;
                Integer index = (Integer) obj;
                // Negative indexes are ignored; otherwise the index is stored before select and
                // update run.
                if (index.intValue() >= 0) {
                    ItemSelection selection = target;
                    int selected = selection.selectedIndex = index;
                    selection.select(selected);
                    selection.update();
                }
                return;
            }
            default: {
                ValuePicker picker = (ValuePicker) this.consumerTarget;
                Integer value = (Integer) obj;
                picker.applyValue(value);
                picker.preview.update(picker.currentValue());
                return;
            }
        }
    }

    public DispatchingConsumer2(int i, Object obj) {
        this.consumerKind = i;
        this.consumerTarget = obj;
    }
}
