/*
 * Single-method callback that receives a value of type TResult.
 */
package unnamed;

public interface OnSuccessListener<TResult> {


    void onSuccess(TResult tResult);
}
