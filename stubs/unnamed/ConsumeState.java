// Stand-in for the state a RecordDispatcher's handler processes a record with (no caller in this program creates one).
package unnamed;

public final class ConsumeState {
}
