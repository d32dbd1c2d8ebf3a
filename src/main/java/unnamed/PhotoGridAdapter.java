package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/** The card's photo grid: a thumbnail per photo, and a last (null) "add" cell; a tap hands the file (or null) to clickListener. */
public final class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.Holder> {
    public final ArrayList<File> photos;
    public Consumer clickListener;

    public PhotoGridAdapter(ArrayList<File> photos) {
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = photos.get(position);
        ImageView view = (ImageView) holder.itemView;
        if (file == null) {
            view.setScaleType(ImageView.ScaleType.CENTER);
            view.setImageResource(android.R.drawable.ic_input_add);
        } else {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            view.setImageBitmap(bitmap);
        }
        view.setContentDescription(file == null ? "add photo" : file.getName());
        view.setOnClickListener(v -> {
            if (clickListener != null) clickListener.accept(file);
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
