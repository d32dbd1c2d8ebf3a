/*
 * A BaseDialog for an activity that keeps the title, tag and Settings given at construction.
 */
package unnamed;

import android.app.Activity;

public final class ShowcaseDialog extends BaseDialog {

    public final String title;
    public final String tag;
    public final Settings settings;

    public ShowcaseDialog(Activity activity, String title, Settings settings, String tag){
        super(activity);
        this.title = title;
        this.settings = settings;
        this.tag = tag;
    }

    /**
     * Pairs a fixed key and value with a changeable label and with start and end times that begin
     * at 0.
     */
    public static final class Settings{

        public long startTime = 0L;
        public long endTime = 0L;
        public final String key;
        public String label;
        public final String value;

        public Settings(String key, String value){
            this.key = key;
            this.value = value;
        }
    }
}
