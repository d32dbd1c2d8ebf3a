// Stand-in for the measurement SDK's component base holding its host.
package unnamed;

public abstract class BaseComponent {
    public final Object host;

    public BaseComponent(Object host) {
        this.host = host;
    }
}
