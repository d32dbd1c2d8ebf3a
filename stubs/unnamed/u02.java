// Stand-in for a measurement event handed to a listener (obfuscated name).
package unnamed;

public final class u02 {
}
