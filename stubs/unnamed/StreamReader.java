// Stands in for protobuf's Reader: a stream of tagged fields a schema merges from (no reader is made here).
package unnamed;

public interface StreamReader {
}
