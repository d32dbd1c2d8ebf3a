/*
 * Holds a TextView, rejecting null with a NullPointerException, beside a TextClassifier field that
 * starts null.
 */
package unnamed;

import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {
    public TextView textView;
    public TextClassifier classifier;

    public TextClassifierHolder(TextView textView) {
        if (textView == null) throw null;
        this.textView = textView;
    }
}
