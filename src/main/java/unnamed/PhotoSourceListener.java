package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.pellafen.susanin.R;

import java.io.File;

/**
 * Kind 5: the photo source the user chose for the card: true the camera (request 1, into a new
 * <time>.jpg of the photos folder), false an image from the device (request 2, copied by ImageCopyTask).
 */
public final class PhotoSourceListener implements Consumer2<Boolean> {
    public final int kind;
    public final DescriptionPointFragment fragment;

    public PhotoSourceListener(int kind, DescriptionPointFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Boolean camera) {
        try {
            if (camera) {
                File dir = StorageUtils.getPhotosDir(fragment.requireContext(), true);
                dir.mkdirs();
                fragment.photoFile = new File(dir, System.currentTimeMillis() + ".jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileUriProvider.forAuthority(fragment.requireContext(),
                                fragment.requireContext().getPackageName() + ".provider").getUri(fragment.photoFile));
                fragment.pendingRefresh = true;
                fragment.startActivityForResult(intent, 1);
            } else {
                fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
            }
        } catch (ActivityNotFoundException e) {
            fragment.pendingRefresh = false;
            Toast.makeText(fragment.requireContext(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
        }
    }
}
