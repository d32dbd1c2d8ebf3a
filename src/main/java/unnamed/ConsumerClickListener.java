/*
 * Dialog button listener that reports a choice to a consumer. Whatever the kind or the pressed
 * button, onClick passes false to the consumer.
 */
package unnamed;

import android.content.DialogInterface;

public final class ConsumerClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Consumer2 consumer;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Both branches pass false, so kind has no effect on the value delivered.
        switch (kind) {
            case 0:
                this.consumer.accept(false);
                break;
            default:
                this.consumer.accept(false);
                break;
        }
    }

    public ConsumerClickListener(final Consumer2 consumer, final int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }
}
