// Stand-in for the CardView's delegate (CardView$a, the inner class the card's impl works through): the
// card (this$0), its background drawable (a), and the shadow padding (a(l, t, r, b)).
package androidx.cardview.widget;

import android.graphics.drawable.Drawable;

public class CardView$a {
    public final CardView this$0;
    public Drawable a;

    CardView$a(CardView card) {
        this$0 = card;
    }

    /** setShadowPadding: the card's content padding plus the shadow */
    public void a(int left, int top, int right, int bottom) {
        this$0.shadow.set(left, top, right, bottom);
        this$0.setPadding(this$0.content.left + left, this$0.content.top + top, this$0.content.right + right, this$0.content.bottom + bottom);
    }
}
