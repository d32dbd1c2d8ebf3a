// Stand-in for Play services' UnregisterListenerMethod built from a remote call (unregisterMethod.unregister).
package unnamed;

public final class UnregisterImpl implements Unregistrar {
    public static final class Method {
        public final RemoteCall<ApiDefinition.Client, ResultCallbackTarget<Boolean>> unregister;

        public Method(RemoteCall<ApiDefinition.Client, ResultCallbackTarget<Boolean>> unregister) { this.unregister = unregister; }
    }

    public final Method unregisterMethod;

    public UnregisterImpl(Method unregisterMethod) { this.unregisterMethod = unregisterMethod; }
}
