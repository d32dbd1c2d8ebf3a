package unnamed;

import android.view.View;

import java.io.File;
import java.util.List;

/** Kind 3: OK on a previewed Shubert fragment buys it. */
public final class ClickHandler1 implements View.OnClickListener {
    public final BaseMapDownloadActivity activity;
    public final List<File> files;

    public ClickHandler1(int kind, BaseMapDownloadActivity activity, List<File> files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onClick(View v) {
        activity.purchaseSku(files);
    }
}
