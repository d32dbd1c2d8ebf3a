// Stand-in for the AndroidX ActivityResultContracts.StartActivityForResult: the input is the intent to
// start; the result is the activity's result code and data.
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ResultContract {
    /** ActivityResult */
    public static final class Result {
        public final int resultCode;
        public final Intent data;

        Result(int resultCode, Intent data) {
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    /** ActivityResultCallback */
    public interface Callback {
        void onActivityResult(Result result);
    }

    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    public Result parseResult(int resultCode, Intent data) {
        return new Result(resultCode, data);
    }
}
