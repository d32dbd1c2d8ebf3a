/*
 * Turns a dialog button click into a boolean for the stored consumer, with the value chosen by the
 * mode given at construction.
 */
package unnamed;

import android.content.DialogInterface;

public final class BooleanClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final Consumer2<Boolean> consumer;

    public BooleanClickListener(Consumer2<Boolean> consumer, int mode) {
        this.mode = mode;
        this.consumer = consumer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Modes 0 and 1 both report true and any other mode reports false, whichever button was
        // pressed.
        switch (mode){
            case 0:
                consumer.accept(true);
                break;

            case 1:
                consumer.accept(true);
                break;


            default:
                consumer.accept(false);
        }
    }

}
