/*
 * Single-method callback that receives one value of type R.
 */
package unnamed;

public interface Callback<R> {
    void accept2(R value);
}
