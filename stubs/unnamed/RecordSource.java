// Stand-in for the source a cached identifier was read from.
package unnamed;

public class RecordSource extends RecordHolder {
}
