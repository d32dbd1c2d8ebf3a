package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;


/**
 * The empty state of a list: one row with the message and, when a button text is given, a button
 * (ClickDispatcher3 0) that opens the picker of items to add to the shown group: mode 0 points
 * (ListSelectionFragment), 1 tracks (GroupSelectionFragment).
 */
public final class ClickTarget extends RecyclerView.Adapter<ClickTarget.Holder> {
    public final String message;
    public final String buttonText;
    public final FragmentManager fragmentManager;
    public int mode;

    public ClickTarget(String message, String buttonText) {
        this(message, buttonText, null);
    }

    public ClickTarget(String message, String buttonText, FragmentManager fragmentManager) {
        this.message = message;
        this.buttonText = buttonText;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(32, 64, 32, 32);
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LinearLayout layout = (LinearLayout) holder.itemView;
        layout.removeAllViews();
        TextView text = new TextView(layout.getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(message);
        layout.addView(text);
        if (buttonText != null) {
            Button button = new Button(layout.getContext());
            button.setText(buttonText);
            button.setOnClickListener(new ClickDispatcher3(0, this));
            layout.addView(button);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }
}
