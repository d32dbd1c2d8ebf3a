/*
 * Builds a preference whose summary joins the titles of the preferences it is given. The
 * constructor sets its layout, arrow icon, title and order 999, then walks the list. Its sort key
 * sits a fixed offset past the given id, and binding sets u to false on the holder after the base
 * binding has run.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

import com.pellafen.susanin.R;

import java.util.ArrayList;

public final class ExpandButtonPreference extends Preference {

    public long sortKey;

    public ExpandButtonPreference(Context context, ArrayList list, long j) {
        super(context);
        this.mLayoutResId = R.layout.expand_button;
        Drawable drawable = ColorResources.getDrawable(mContext, R.drawable.ic_arrow_down_24dp);
        // Notifies only when the icon actually changes; the resource id is reset here and then set
        // to the arrow resource below in either case.
        if (this.mIcon != drawable) {
            this.mIcon = drawable;
            this.mIconResId = 0;
            this.notifyChanged();
        }
        this.mIconResId = R.drawable.ic_arrow_down_24dp;
        String string = mContext.getString(R.string.expand_button_title);
        // Net effect: the title becomes the loaded string, with a notification only when it
        // differs from the current title.
        if (string != null || this.mTitle == null) {
            if (string != null && !string.equals(this.mTitle)) {
                this.mTitle = string;
                this.notifyChanged();
            }
        } else {
            this.mTitle = string;
            this.notifyChanged();
        }
        if (999 != this.mOrder) {
            this.mOrder = 999;
            // With a listener attached, any pending sync is removed before posting, so at most one
            // copy of that runnable stays queued.
            Preference.OnPreferenceChangeInternalListener listener = this.mListener;
            if (listener != null) {
                PreferenceGroupAdapter adapter = (PreferenceGroupAdapter) listener;
                Handler handler = adapter.mHandler;
                Runnable syncRunnable = adapter.mSyncRunnable;
                handler.removeCallbacks(syncRunnable);
                handler.post(syncRunnable);
            }
        }

        ArrayList arrayList = new ArrayList();
        CharSequence type = null;

        // Titled groups are collected so that items whose parent is one of them, and groups nested
        // below, stay out of the summary, while other titled items are chained in. Example: group
        // Display, its child Theme, then Sound gives a summary built from Display and Sound.
        for (Object preference : list) {
            CharSequence i = ((Preference) preference).mTitle;
            boolean f = preference instanceof PreferenceGroup;
            if (f && !TextUtils.isEmpty(i)) {
                arrayList.add((PreferenceGroup) preference);
            }

            if (arrayList.contains(((Preference) preference).mParentGroup)) {
                if (f) {
                    arrayList.add((PreferenceGroup) preference);
                }
            } else if (!TextUtils.isEmpty(i)) {
                if (type == null)
                    type = i;
                else
                    type = mContext.getString(R.string.summary_collapsed_preference_list, type, i);
            }

        }
        this.setSummary(type);
        // The 1000000 offset places the key well past j; k() returns it.
        this.sortKey = j + 1000000L;
    }

    @Override
    public final long k() {
        return this.sortKey;
    }

    @Override
    public final void s(PreferenceViewHolder preferenceViewHolder) {
        super.s(preferenceViewHolder);
        preferenceViewHolder.u = false;
    }

}
