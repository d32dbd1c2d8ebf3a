// Stand-in for where a cached identifier came from.
package unnamed;

public class RecordHolder {
}
