// Stand-in for the data item of a Wearable reply (obfuscated name).
package unnamed;

public final class pd1 {
}
