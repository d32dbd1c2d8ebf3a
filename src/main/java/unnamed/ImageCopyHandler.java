package unnamed;

import android.view.View;

import java.io.File;

/** Kind 6: a picked image was copied: the progress hides and the card's photo grid is rebuilt. */
public final class ImageCopyHandler implements Consumer<File> {
    public final int kind;
    public final DescriptionPointFragment fragment;

    public ImageCopyHandler(int kind, DescriptionPointFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void accept(File file) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.loadPhotos();
        if (!fragment.photoPaths.isEmpty()) fragment.showPhotos(fragment.photoPaths);
    }
}
