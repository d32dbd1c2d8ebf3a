// Another name of the Play services Preconditions stand-in (Checks).
package unnamed;

public class NullChecks extends Checks {}
