/*
 * Routes a callback result to one of several screens, chosen by the kind code given at
 * construction. The target is cast to the type that kind expects, and the result is cast to the
 * matching payload, so a mismatched pair fails with ClassCastException. The kinds cover placing
 * the map fragment, map marker menu choices, ruler and route selection, UI-thread hops for the
 * purchase and media screens, the point preview size, leaving the point description screen, trek
 * list action-mode commands, and, by default, refreshing the trek list tabs.
 */
package unnamed;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.lists.ListTrekFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

public final class DispatchingConsumer3 implements Consumer2 {
	/**
	 * Selects the branch in accept. Values 0 to 7 each have a case; any other value falls to
	 * default.
	 */
	public final int kind;
	/**
	 * Object the branch acts on; its runtime type must fit the kind.
	 */
	public final Object target;

	public DispatchingConsumer3(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final void accept(Object result) {
		switch (kind) {
			// Default branch (any kind outside 0 to 7): the full list is reset from the fragment's
			// own routes, the map list takes the result, and tab visibility is then re-evaluated.
			default:
				TrekListFragment treks = (TrekListFragment) target;
				ArrayList providers = (ArrayList) result;
				treks.allTreksList.setTreks(treks.routes);
				treks.mapTreksList.setTreks(providers);
				treks.updateTabsVisibility();
				break;
			case 0:
				MainActivity mainActivity = (MainActivity) target;
				LatLng startPosition = (LatLng) result;
				// The map fragment opens at startPosition; the second argument is the inverse of
				// writingTrek.
				mainActivity.mapFragment = MapFragment.newInstance(null, !mainActivity.writingTrek, MainActivity.isLoading,
						startPosition, 0);
				SupportFragmentManager supportManager = mainActivity.fragmentManager;
				androidx.fragment.app.a mapTransaction = new androidx.fragment.app.a(supportManager);
				mapTransaction.f(R.id.container, mainActivity.mapFragment, "MAP_TAG");
				mapTransaction.h();
				return;
			case 1:
				MapActionsHandler map = (MapActionsHandler) target;
				Integer body = (Integer) result;
				// The result is the index of the chosen marker menu entry: 0 copy coordinates, 1
				// marker action, 2 rename, 3 open description, 4 GPX export, 5 share position, 6
				// pass the position to searchPanel.startIfPermitted. Any other value does nothing.
				switch (body) {
					case 0:
						LatLng pos = map.marker.b();
						FormatUtils.copyCoordinates(map.context, pos.latitude, pos.longitude);
						return;
					case 1:
						map.handleMarkerAction();
						return;
					case 2:
						Marker marker1 = map.marker;
						try {
							String title1 = marker1.a.getTitle();
							View dialogLayout1 = View.inflate(map.context, R.layout.input_dialog, null);
							AlertDialog.Builder builder1 = new AlertDialog.Builder(map.context);
							builder1.setView(dialogLayout1);
							EditText userInput1 = (EditText) dialogLayout1.findViewById(R.id.edittext);
							// The "no name" placeholder is not prefilled, so the user starts from
							// an empty field instead of having to delete the placeholder.
							if (!title1.equals(map.context.getResources().getString(R.string.no_name))) {
								userInput1.setText(title1);
							}
							builder1.setCancelable(false).setPositiveButton("OK", new PointRenameListener(map, userInput1)).setNegativeButton("Cancel",
									new DialogCancelListener(0));
							AlertDialog thisDialog1 = builder1.create();
							thisDialog1.show();
							// The dialog is created and shown first because the submit listener
							// needs the dialog instance.
							userInput1.setOnEditorActionListener(new DialogInputSubmitListener(map, userInput1, thisDialog1));
							return;
						} catch (RemoteException remoteException) {
							// RemoteException from the marker title lookup is rethrown unchecked
							// as RemoteCallException.
							throw new RemoteCallException(remoteException);
						}
					case 3:
						androidx.fragment.app.p fm1 = map.activity.t();
						MapActionsHandler.PointEntry point2 = map.findSelectedPoint();
						// Acts only when the selected point's marker is the one this menu was
						// opened for (markerId); otherwise nothing happens.
						if (point2 != null && point2.marker.a().equals(map.markerId)) {
							SQLiteDatabase db = map.dbHelper.getWritableDatabase();
							// Reads the point's stored description, colour, size and shape from
							// savedpoints by its database id.
							Cursor c = db.query("savedpoints", new String[]{"id", // 0
							"description", // 1
							"color_point", // 2
							"size_point", // 3
							"shape_point"}, "id = ?", new String[]{String.valueOf(point2.point.idDb)}, null, null, null);
							// On a hit, the cursor and database are closed before the fragment is
							// built. On a miss they are closed after this block, so both paths
							// release them.
							if (c.moveToFirst()) {
								int rawValue1 = c.getColumnIndex("description");
								String desc1 = c.getString(rawValue1);
								int rawValue = c.getColumnIndex("color_point");
								int color1 = c.getInt(rawValue);
								rawValue = c.getColumnIndex("size_point");
								int size1 = c.getInt(rawValue);
								rawValue = c.getColumnIndex("shape_point");
								int shape1 = c.getInt(rawValue);
								c.close();
								db.close();
								int id2 = point2.point.idDb;
								Marker titleMarker = map.marker;
								try {
									String title1 = titleMarker.a.getTitle();
									Marker snippetMarker = map.marker;
									try {
										String snippet1 = snippetMarker.a.o1();
										LocationEntry location = point2.point;
										DescriptionPointFragment pF = DescriptionPointFragment.newInstance(id2, title1, desc1, snippet1,
												location.location[0], location.location[1], location.accuracy, color1, size1, shape1);
										androidx.fragment.app.a transaction = new androidx.fragment.app.a(fm1);
										transaction.f(R.id.map_container, pF, "FROM_MAP");
										transaction.d();
										transaction.h();
										// The description screen calls this listener with null
										// when it is left with a true result (kind 6 below).
										pF.pointListener = new PointActionListener(2, map);
										return;
									} catch (RemoteException remoteException) {
										throw new RemoteCallException(remoteException);
									}
								} catch (RemoteException remoteException) {
									throw new RemoteCallException(remoteException);
								}
							}
							c.close();
							db.close();
						}
						return;
					case 4:
						// Without storage permission, a permission request dialog is shown and
						// this export is dropped, so the menu entry must be chosen again after
						// permission is granted.
						if (!StorageUtils.hasStoragePermission(map.context)) {
							// Show the prompt
							String[] requestedRuntimePermissions1 = {(Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
									? Manifest.permission.WRITE_EXTERNAL_STORAGE
									: Manifest.permission.READ_EXTERNAL_STORAGE};
							ProgressDialogOwner progressDialogOwner = ProgressDialogOwner.newInstance(map.context.getString(R.string.request_message_export_import), requestedRuntimePermissions1, 5);
							progressDialogOwner.z0(map.activity.w(), null);
							return;
						}
						MapActionsHandler.PointEntry point1 = map.findSelectedPoint();
						if (point1 != null && point1.marker.a().equals(map.markerId)) {
							// Exports the point by its database id, then confirms with a long
							// toast.
							GpxUtils.exportPoint(map.context, point1.point.idDb, false);
							Toast toast = Toast.makeText(map.context, R.string.file_saved_in_folder_GPX_EXPORT, Toast.LENGTH_LONG);
							toast.show();
						}
						return;
					case 5:
						LatLng latLng = map.marker.b();
						FormatUtils.sharePosition(map.context, latLng);
						return;
					case 6:
						LatLng latLng1 = map.marker.b();
						MapFragment activity = map.activity;
						activity.searchPanel.startIfPermitted(latLng1);
						break;
				}
				return;
			case 2:
				RulerController routing = (RulerController) target;
				StoredRecord track = (StoredRecord) result;
				// Ruler mode 1 calls toggle(null, null) whatever the track is. Mode 2 forwards
				// only tracks with a non-zero id to routeListener. Any other case loads an enabled
				// track onto the map, but only while the fragment is still usable.
				if (routing.mode == 1) {
					routing.toggle(null, null);
				} else if (routing.mode == 2 && track.id != 0) {
					if (routing.routeListener != null) {
						routing.routeListener.accept(track);
					}
				} else if (track.enabled && GeoUtils.isFragmentUsable(routing.fragment)) {
					MapFragment mp = routing.fragment;
					// The repository key is "route" followed by the track id, so id 42 gives
					// "route42".
					mp.disposables.b(mp.getTrekRepository().loadTrek(
							StringBuilders.of("route").append(track.id).toString(), false, new SwitchRunnable(2)));
				}
				return;
			case 3:
				PurchaseFragment.SearchFragmentListener stuff = (PurchaseFragment.SearchFragmentListener) target;
				Boolean notInitial = (Boolean) result;
				// The notInitial flag is passed on with the work, which is moved onto the UI
				// thread through the host activity.
				stuff.outer.k0().runOnUiThread(new TaskRunnable2(1, stuff, notInitial));
				return;
			case 4:
				MediaFragmentListener mediaFragment = (MediaFragmentListener) target;
				Boolean ignored = (Boolean) result;
				// The Boolean result is not used; only the UI-thread hop matters.
				mediaFragment.outer.runOnUiThread(new ActionHandler(8, mediaFragment));
				return;
			case 5:
				NewPointDialogFragment dialogFragment = (NewPointDialogFragment) target;
				Integer radius1 = (Integer) result;
				// Stores the chosen size and rescales the preview to match, so the two stay in
				// step.
				dialogFragment.pointSize = radius1;
				dialogFragment.updatePreviewScale(radius1);
				return;
			case 6:
				DescriptionPointFragment descriptionPoint = (DescriptionPointFragment) target;
				Boolean shouldExit3 = (Boolean) result;
				// A true result sets skipSave, calls w().R() and then notifies pointListener with
				// null when one is set. A false result does nothing.
				if (shouldExit3) {
					descriptionPoint.skipSave = true;
					descriptionPoint.w().R();
					if (descriptionPoint.pointListener != null) {
						descriptionPoint.pointListener.accept(null);
					}
					return;
				}
				return;
			case 7:
				ListTrekFragment trekFragment = (ListTrekFragment) target;
				ActionModeListPointEvent<GridLayoutManagerRef> errorConsumer = (ActionModeListPointEvent<GridLayoutManagerRef>) result;
				boolean editing;
				// Event types: 0 export, 1 remove, 2 share, 3 add to group, 5 rename
				switch (errorConsumer.action) {
					case 3:
						Log.d(trekFragment.logTag, "onEvent: ActionModeListPointEvent.ADD_TO_GROUP");
						trekFragment.selectedItems = errorConsumer.checkedMap;
						trekFragment.showGroups("ACTION_MODE_TAG");
						break;
					case 5:
						Log.d(trekFragment.logTag, "onEvent: ActionModeListPointEvent.RENAME");
						Set<String> list23 = errorConsumer.checkedMap.keySet();
						// Rename uses only the first checked entry; with an empty map,
						// iterator().next() throws NoSuchElementException.
						GridLayoutManagerRef refInfos5 = errorConsumer.checkedMap.get(list23.iterator().next());
						String title1 = refInfos5.name;
						int position12 = refInfos5.position;
						View v2 = View.inflate(trekFragment.s(), R.layout.input_dialog,null);
						AlertDialog.Builder builder56 = new AlertDialog.Builder(trekFragment.s());
						builder56.setView(v2);
						final EditText userInput2 = (EditText) v2.findViewById(R.id.edittext);
						userInput2.setHint(R.string.trek_edit_text_hint);
						if (!title1.equals(trekFragment.y().getString(R.string.no_name))) {
							userInput2.setText(title1);
						}
						builder56.setCancelable(false)
								.setPositiveButton(android.R.string.ok, new TrekRenameListener(trekFragment, userInput2, position12))
								.setNegativeButton(android.R.string.cancel, new DialogCancelListener(1));
						final AlertDialog thisDialog2 = builder56.create();
						thisDialog2.show();
						userInput2.setOnEditorActionListener(new TrekRenameSubmitListener(trekFragment, userInput2, position12, thisDialog2));
						break;
					case 1:
						Log.d(trekFragment.logTag, "onEvent: ActionModeListPointEvent.REMOVE");
						Set<String> strings = errorConsumer.checkedMap.keySet();
						// Checked keys are numeric ids stored as strings; they are parsed and
						// sorted ascending, so {"12", "3"} becomes [3, 12]. A non-numeric key
						// throws NumberFormatException.
						int[] ids = new int[errorConsumer.checkedMap.size()];
						int num = 0;
						for (String id : strings) {
							ids[num] = Integer.parseInt(id);
							num++;
						}
						Arrays.sort(ids);
						// Posts code 8 on the EventBus before the removal starts.
						SharedHelpers.postCode(8, EventBus.b());
						Context context = trekFragment.u();
						// The same DualArgConsumer (kind 4, holding the sorted ids) backs both the
						// success wrapper and the error holder, so both outcomes reach it.
						DualArgConsumer c = new DualArgConsumer(4, trekFragment, ids);
						RouteTask task12 = new RouteTask(context, ids, 0);
						bs0 source = new ur0<>(task12).c(vp0.a_3);
						rw scheduler = a3.a();
						qr0 observed = new xr0<>(source, scheduler);
						SuccessConsumer onSuccess = new SuccessConsumer(c);
						ConsumeResultHolder errorHandler = new ConsumeResultHolder(c, 0);
						wi observer = new wi<>(onSuccess, errorHandler);
						observed.a(observer);
						// The observer is added to the fragment's disposables along with the other
						// background work.
						trekFragment.disposables.b(observer);
						break;
					case 0:
						Log.d(trekFragment.logTag, "onEvent: ActionModeListPointEvent.EXPORT");
						// Uses the same permission gate as marker export: without permission, a
						// request dialog replaces the export.
						if (!StorageUtils.hasStoragePermission(trekFragment.u())) {
							// Show the prompt
							String[] requestedRuntimePermissions = {(Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
									? Manifest.permission.WRITE_EXTERNAL_STORAGE
									: Manifest.permission.READ_EXTERNAL_STORAGE};
							ProgressDialogOwner progressDialogOwner = ProgressDialogOwner.newInstance(trekFragment.B(R.string.request_message_export_import), requestedRuntimePermissions, 5);
							progressDialogOwner.z0(trekFragment.fragmentManager, null);
						} else {
							ShareRequest exportThread = new ShareRequest(trekFragment.u(), errorConsumer.checkedMap, null);
							// execute(false) exports the items; the share action below uses the
							// same ShareRequest with execute(true).
							trekFragment.disposables.b(exportThread.execute(false));
						}
						break;
					case 2:
						Log.d(trekFragment.logTag, "onEvent: ActionModeListPointEvent.SHARE");
						// With a network connection the items are shared directly. Offline, a
						// ShareDialogFragment with KEY_TYPE 3 is shown, holding the same checked
						// items and the fragment's disposables.
						if (GeoUtils.isNetworkAvailable(trekFragment.u())) {
							ShareRequest shareThread = new ShareRequest(trekFragment.u(), errorConsumer.checkedMap, null);
							trekFragment.disposables.b(shareThread.execute(true));
						} else {
							ShareDialogFragment cs = new ShareDialogFragment();
							Bundle ra = new Bundle();
							ra.putInt("KEY_TYPE", 3);
							cs.p0(ra);
							cs.items = errorConsumer.checkedMap;
							cs.callback = trekFragment.disposables;
							cs.z0(trekFragment.fragmentManager, null);
						}
						break;
				}
				// Only remove (action 1) passes editing=true to clearSelection. Every action,
				// including one this switch does not handle, ends action mode and clears both
				// lists.
				editing = false;
				if (1 == errorConsumer.action) {
					editing = true;
				}
				// Destroy action mode
				trekFragment.actionMode = null;
				trekFragment.allTreksFragment.clearSelection(editing);
				trekFragment.mapTreksFragment.clearSelection(editing);
				return;
		}
	}
}
