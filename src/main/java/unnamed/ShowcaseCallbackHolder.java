/*
 * Wraps a CallbackHolder of LocationCallbackBase in a LocationCallbackStub2 subclass, set once at
 * construction.
 */
package unnamed;

public final class ShowcaseCallbackHolder extends LocationCallbackStub2 {

    public final CallbackHolder<LocationCallbackBase> callback;

    public ShowcaseCallbackHolder(CallbackHolder<LocationCallbackBase> callback){
        this.callback = callback;
    }
}
