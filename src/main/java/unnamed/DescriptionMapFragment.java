/*
 * Shows the details of one map. K reads a serialized MapDescription stored under DATA_KEY from the
 * bundle in j. M then inflates the layout and fills the toolbar and each text field from that
 * description. M reads data without a null check, so K must have set it first. Navigation, demo,
 * fab and scroll listeners are each built with this fragment as their target.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pellafen.susanin.R;

public class DescriptionMapFragment extends androidx.fragment.app.l {

    public static final String DATA_KEY = "DATA_KEY";
    public static final String TAG = DescriptionMapFragment.class.getSimpleName();
    public int currentScroll = 0;

    public MapDescription data;

    public DescriptionMapFragment.MapDescriptionListener listener;
    public FloatingActionButton fab;

    public interface MapDescriptionListener {

    }

    @Override
    public final void K( Bundle savedInstanceState) {
        super.K(savedInstanceState);

        // When j is null, data keeps its previous value, and M still dereferences it.
        if (this.j != null) {

            this.data = (MapDescription) this.j.getSerializable(DATA_KEY);
        }
    }

    @Override
    public final View M( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_description_map, container, false);

         Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(4, this));
        // The title uses titleRes as is; each field below shows "-" when its value is null and
        // otherwise the result of B, except tileCount, which is shown as its decimal string.
        toolbar.setTitle(data.titleRes);

        ((TextView)view.findViewById(R.id.yearValueTv)).setText(data.yearRes==null?"-":B(data.yearRes));
        ((TextView)view.findViewById(R.id.regionValueTv)).setText(data.regionRes==null?"-":B(data.regionRes));
        ((TextView)view.findViewById(R.id.scaleValueTv)).setText(data.scaleRes==null?"-":B(data.scaleRes));
        ((TextView)view.findViewById(R.id.formatValueTv)).setText(data.formatRes==null?"-":B(data.formatRes));
        ((TextView)view.findViewById(R.id.countValueTv)).setText(data.tileCount==null?"-":String.valueOf(data.tileCount));
        ((TextView)view.findViewById(R.id.sizeValueTv)).setText(String.valueOf(data.sizeRes==null?"-":B(data.sizeRes)));
        ((TextView)view.findViewById(R.id.descriptionTv)).setText(data.descriptionRes==null?"-":B(data.descriptionRes));
        ((TextView)view.findViewById(R.id.sourceTv)).setText(data.sourceRes==null?"-":B(data.sourceRes));

        View btnDemo = view.findViewById(R.id.btnDemo);
        // Without a demo the button is set to GONE, so it takes no room in the layout and needs no
        // listener.
        if (data.hasDemo) {
            btnDemo.setOnClickListener(new DemoClickListener(2, this));
        } else {
            btnDemo.setVisibility(View.GONE);
        }

        fab =  view.findViewById(R.id.fab);
        fab.setOnClickListener(new ActionClickListener(4,this));

        ScrollView scrollView = view.findViewById(R.id.scroll);
        // The listener gets both this fragment and the scroll view, so it can react to the view's
        // scroll changes on this fragment.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this, scrollView));

        Log.d(TAG, "onCreateView: end");
        return view;
    }

}
