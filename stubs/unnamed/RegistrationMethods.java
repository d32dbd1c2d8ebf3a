// Stand-in for Play services' RegistrationMethods: the register and unregister calls of one listener.
package unnamed;

public final class RegistrationMethods {
    public final RegisterCall register;
    public final UnregisterCall unregister;
    public final CallbackHolder holder;
    public final int methodKey;

    RegistrationMethods(RegisterCall register, UnregisterCall unregister, CallbackHolder holder, int methodKey) {
        this.register = register;
        this.unregister = unregister;
        this.holder = holder;
        this.methodKey = methodKey;
    }

    public static final class Builder<L> {
        public RegisterCall register;
        public UnregisterCall unregister;
        public CallbackHolder<L> holder;
        public int methodKey;

        public RegistrationMethods build() {
            Checks.checkArgument("Must set register function", register != null);
            Checks.checkArgument("Must set unregister function", unregister != null);
            Checks.checkArgument("Must set holder", holder != null);
            return new RegistrationMethods(register, unregister, holder, methodKey);
        }
    }
}
