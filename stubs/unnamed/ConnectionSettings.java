// Another name of the Play services ClientSettings stand-in (ClientConfig).
package unnamed;

public class ConnectionSettings extends ClientConfig {}
