// Stand-in for the measurement SDK's service host: the owner that counts its components.
package unnamed;

public class ServiceHost extends BooleanSource {
}
