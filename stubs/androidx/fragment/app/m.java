// Stand-in for the AndroidX Fragment's OnPreAttachedListener made by registerForActivityResult (obfuscated
// name m): when the fragment attaches, registers the contract and callback and stores the launcher.
package androidx.fragment.app;

import java.util.concurrent.atomic.AtomicReference;
import unnamed.ImportCallback;
import unnamed.RegistryProvider;
import unnamed.ResultContract;

public class m {
    final l fragment;
    final RegistryProvider registryProvider;
    final AtomicReference<ImportCallback<Object>> reference;
    final ResultContract contract;
    final ResultContract.Callback callback;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public m(l fragment, RegistryProvider registryProvider, AtomicReference reference, ResultContract contract, ResultContract.Callback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.reference = reference;
        this.contract = contract;
        this.callback = callback;
    }

    /** onPreAttached */
    public void a() {
        reference.set(registryProvider.register(contract, callback));
    }
}
