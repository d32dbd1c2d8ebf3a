// Stand-in for the Fragment's activity-result registry provider: registers a contract and its callback
// for a fragment and gives the launcher that starts the activity for that result.
package unnamed;

public class RegistryProvider {
    final androidx.fragment.app.l fragment;

    public RegistryProvider(androidx.fragment.app.l fragment) {
        this.fragment = fragment;
    }

    /** register(key, owner, contract, callback) */
    public ImportCallback<Object> register(ResultContract contract, ResultContract.Callback callback) {
        return new ImportCallback<Object>() {
            @Override
            public void launch(Object input) {
                fragment.startForResult(contract.createIntent(fragment.l0(), input),
                        (resultCode, data) -> callback.onActivityResult(contract.parseResult(resultCode, data)));
            }
        };
    }
}
