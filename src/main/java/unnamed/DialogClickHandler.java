/*
 * Dialog button handler whose action is picked by the type given at construction. Each type casts
 * target to the class it expects. Actions include opening a TTS link, confirming an action mode,
 * opening file choosers, starting async exports or route loads, showing a dialog and requesting
 * storage permission.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

	public final Object target;

	public final int type;

  public DialogClickHandler(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (type) {
      case 0:
        {
        // If no activity can open the link, the TTS check preference is turned off and a long
        // toast explains why.
        final MainActivity parent = (MainActivity) target;
            try {
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                myIntent.setData(Uri.parse(parent.getString(R.string.tts_link)));
                parent.startActivity(myIntent);
            } catch (Exception e) {
                PreferenceUtil.putBoolean(parent.preferences, "PREF_CHECK_TTS", false);
                Toast.makeText(parent, R.string.check_tts_impossible, Toast.LENGTH_LONG).show();
            }
          break;
        }
      case 1:
        {
        final ActionModeHelper parent = (ActionModeHelper) target;
            // The event is posted and confirmed set before finish, so code reacting to the finish
            // sees the confirmation.
            EventDispatcher.getDefault().post(new ActionModeListPointEvent(parent.payload, 1));
            parent.confirmed = true;
                parent.finish(); // ends the selection mode (not the app)
          break;
        }
      case 2:
        {
        androidx.fragment.app.l parent = (FileChooserDialog) target;
            // Opens a new chooser rooted at the external storage directory.
            new FileChooserDialog().z0(parent.w(), Environment.getExternalStorageDirectory().getPath());
          break;
        }
      case 3:
        {
        final androidx.fragment.app.l parent = (ExportImportDialog) target;
            Context context;
			MainActivity activity;
            CompositeObserver observer;
            // Here which is the chosen list item: 0 exports points, 1 exports data, 2 loads
            // routes, 3 opens a chooser with no start path, and anything else does nothing.
            switch (which) {
              case 0:
                {
                  activity = (MainActivity) parent.s();
                  context = parent.u();
                  Log.d("rv", "exportAllPointsAsync: ");
                  // The loading flag and the tagged event 8 are set before the background work
                  // begins.
                  MainActivity.isLoading = true;
                  EventDispatcher.getDefault().post(new TaggedValue(8));
                  // The source runs on ServiceRegistry.registry and delivers results on the main
                  // scheduler.
                  EventStream pointsStream = new EmitterStream<>(new PointsExportSource(context)).runOn(ServiceRegistry.registry).deliverOn(MainScheduler.getMainScheduler());
                  ItemCallback resultHandler = new ItemCallback(9, context);
                  Callbacks.ErrorHandler errorHandler = Callbacks.ERROR_HANDLER;
                  Callbacks.NoAction emptyAction = Callbacks.EMPTY_ACTION;
                  observer = new CompositeObserver(resultHandler, errorHandler, emptyAction);
                  pointsStream.subscribe(observer);
                  break;
                }
              case 1:
                {
                  activity = (MainActivity) parent.s();
                  context = parent.u();
                  MainActivity.isLoading = true;
                  EventDispatcher.getDefault().post(new TaggedValue(8));
                  EventStream exportStream = new EmitterStream<>(new DataExportSource(context)).runOn(ServiceRegistry.registry).deliverOn(MainScheduler.getMainScheduler());
                  ToastResultConsumer resultHandler = new ToastResultConsumer(context, 1);
                  Callbacks.ErrorHandler errorHandler = Callbacks.ERROR_HANDLER;
                  Callbacks.NoAction emptyAction = Callbacks.EMPTY_ACTION;
                  observer = new CompositeObserver(resultHandler, errorHandler, emptyAction);
                  exportStream.subscribe(observer);
                  break;
                }
              case 2:
                {
                  activity = (MainActivity) parent.s();
                  context = parent.u();
                  MainActivity.isLoading = true;
                  // This branch posts code 8 through EventBus via SharedHelpers instead of
                  // EventDispatcher.
                  SharedHelpers.postCode(8, EventBus.getDefault());
                  DeferredValue routesValue = new DeferredValue<>(new RouteListLoader(1, context));
                  ValueSource mappedValue = new MappedValue<>(routesValue, new CallbackAdapter(9, context)).runOn(ServiceRegistry.registry);
                  TaskScheduler mainScheduler = MainScheduler.getMainScheduler();
                  AsyncValue observedValue = new ObservedValue<>(mappedValue, mainScheduler);
                  MultiTaskHandler resultHandler = new MultiTaskHandler(9, context);
                  Callbacks.ErrorHandler errorHandler = Callbacks.ERROR_HANDLER;
                  ValueObserver valueObserver = new ValueObserver<>(resultHandler, errorHandler);
                  observedValue.subscribe(valueObserver);
                  activity.disposables.add(valueObserver);
                  // Returns directly because its own observer is already added to the disposables;
                  // items 0 and 1 break out to the shared add below.
                  return;
                }
              case 3:
                {
                  (new FileChooserDialog()).z0(parent.w(), null);
                  return;
                }
              default:
                return;
            }
            // Keeps the subscription in the activity's disposables alongside the other ones.
            activity.disposables.add(observer);
          break;
        }
      case 4:
        {
        AlertDialog dialog1 = (AlertDialog) target;
            dialog1.show();
          break;
        }
      case 5:
        {
        final BaseMapDownloadActivity parent = (BaseMapDownloadActivity) target;
            parent.requestStoragePermission();
          break;
        }
      default:
        {
			// Any other type value casts target to IconPickerFragment.
			androidx.fragment.app.l parent = (IconPickerFragment) target;
			parent.w().R();
        }
    }
  }
}
