package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** A pin drawn over the map at (pinX, pinY), above the finger that places it. */
public final class PinView extends View {
    public final float density;
    public int pinX;
    public int pinY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PinView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawLine(pinX, pinY, pinX, pinY + 20 * density, paint);
        canvas.drawCircle(pinX, pinY, 8 * density, paint);
    }
}
