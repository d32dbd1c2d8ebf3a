package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PointsListTest.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.lists.ListPointFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The point card (the list row's card button): description, marker style and icon, photos, voice note, tags. */
@RunWith(RobolectricTestRunner.class)
public class PointCardTest {
    MainActivity activity;
    ListPointFragment list;

    DescriptionPointFragment openCard() {
        list.recyclerView.getLayoutManager().q(0).findViewById(R.id.btnPointCard).performClick();
        idle();
        return (DescriptionPointFragment) list.t().E("description");
    }

    DescriptionPointFragment start(long... unused) {
        activity = PointsListTest.start();
        list = openList(activity);
        return openCard();
    }

    @Test
    public void editsTheDescriptionAndBackClosesTheCard() {
        long id = point("Home", 55);
        DescriptionPointFragment card = start();
        assertTrue(card.titleView.getText().toString().startsWith("Home\n"));
        card.descriptionView.performClick();
        assertEquals(View.VISIBLE, card.descriptionEdit.getVisibility());
        card.descriptionEdit.setText("Blue door");
        card.K.findViewById(R.id.buttonSave).performClick();
        assertEquals("Blue door", sql("select description from savedpoints where id = " + id));
        card.descriptionView.performClick();
        card.descriptionEdit.setText("Red door");
        card.K.findViewById(R.id.buttonCancel).performClick(); // the edit ends, nothing saved
        assertEquals(View.GONE, card.descriptionEdit.getVisibility());
        assertEquals("Blue door", card.descriptionEdit.getText().toString());
        assertEquals("Blue door", sql("select description from savedpoints where id = " + id));
        assertTrue(list.t().E("description") == card);
        card.K.findViewById(R.id.btnBack).performClick();
        idle();
        assertNull(list.t().E("description"));
    }

    @Test
    public void restylesTheMarkerWithAnIconFromThePicker() {
        long id = point("Home", 55);
        DescriptionPointFragment card = start();
        ViewGroup shapes = card.pointStyle.shapeRow;
        shapes.getChildAt(shapes.getChildCount() - 1).performClick(); // "…": more icons
        idle();
        IconPickerFragment picker = (IconPickerFragment) activity.s().E(IconPickerFragment.TAG);
        waitFor(() -> picker.adapter != null);
        assertTrue(new File(app().getFilesDir(), "7.svg").exists());
        picker.recyclerView.getLayoutManager().q(3).performClick(); // the first header's third icon
        idle();
        assertNull(activity.s().E(IconPickerFragment.TAG));
        int shape = card.pointStyle.shape;
        assertTrue(shape > 0);
        card.pointStyle.colorRow.getChildAt(2).performClick();
        card.K.findViewById(R.id.btnBack).performClick();
        idle();
        assertEquals(shape + " 2", sql("select shape_point || ' ' || color_point from savedpoints where id = " + id));
        assertEquals(shape, list.points.get(0).shape); // the list's row follows
    }

    @Test
    public void addsPhotosFromTheDeviceAndTheCamera() throws Exception {
        long id = point("Home", 55);
        grantStorage();
        DescriptionPointFragment card = start();
        card.K.findViewById(R.id.btnPhoto).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // "device"
        assertEquals("image/*", started(Intent.ACTION_GET_CONTENT).getType());
        File picked = new File(app().getCacheDir(), "pic.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        card.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> !sql("select photos from savedpoints where id = " + id + " and photos is not null").isEmpty());
        String name = sql("select photos from savedpoints where id = " + id);
        assertEquals(3, new File(StorageUtils.getPhotosDir(app(), false), name + ".jpg").length());
        card.K.findViewById(R.id.btnPhoto).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "camera"
        assertTrue(started(MediaStore.ACTION_IMAGE_CAPTURE).hasExtra(MediaStore.EXTRA_OUTPUT));
        Files.write(card.photoFile.toPath(), new byte[]{4}); // what the camera app writes
        card.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(name + "," + card.photoFile.getName().replace(".jpg", ""), sql("select photos from savedpoints where id = " + id));
        card.K.findViewById(R.id.btnBack).performClick();
        idle();
        assertEquals(2, openCard().photoPaths.size());
    }

    @Test
    public void deletesTheVoiceNoteAfterTheQuestion() throws Exception {
        long id = point("Home", 55);
        grantStorage();
        File note = new File(StorageUtils.getSoundsDir(app(), true), id + ".3gp");
        note.createNewFile();
        DescriptionPointFragment card = start();
        View player = card.K.findViewById(R.id.play_pause);
        assertEquals(View.VISIBLE, player.getVisibility());
        card.K.findViewById(R.id.delete_button).performClick();
        idle();
        answer(null);
        assertFalse(note.exists());
        assertEquals(View.GONE, player.getVisibility());
    }

    @Test
    public void tagsThePointWithANewTag() {
        long id = point("Home", 55);
        DescriptionPointFragment card = start();
        card.K.findViewById(R.id.btnNoTags).performClick();
        idle();
        TagSelectionSheet sheet = (TagSelectionSheet) list.t().I().stream().filter(f -> f instanceof TagSelectionSheet).findFirst().get();
        ((EditText) sheet.K.findViewById(R.id.etTagName)).setText("Hike");
        sheet.K.findViewById(R.id.btnAdd).performClick();
        sheet.onDismiss(sheet.getDialog());
        idle();
        assertEquals("Hike", sql("select name from GROUP_POINTS_TABLE where id in (select t_id from gpcr where p_id = " + id + ")"));
        assertEquals(1, ((ViewGroup) card.K.findViewById(R.id.chipGroupTags)).getChildCount());
    }

    @Test
    public void theCardsDeleteRemovesThePointAndItsRow() {
        long id = point("Home", 55);
        DescriptionPointFragment card = start();
        card.K.findViewById(R.id.btnDelete).performClick();
        idle();
        answer(null);
        assertEquals("", sql("select id from savedpoints where id = " + id));
        assertNull(list.t().E("description"));
        assertTrue(list.recyclerView.getAdapter() instanceof ClickTarget);
    }
}
