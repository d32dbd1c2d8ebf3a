// Stands in for protobuf's ArrayDecoders.Registers: the state a byte-array decoding step works in (no decoder is made here).
package unnamed;

public final class DecoderState {
}
