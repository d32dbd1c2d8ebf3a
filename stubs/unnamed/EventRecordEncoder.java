// Stand-in for the datatransport CCT log-event encoder.
package unnamed;

public final class EventRecordEncoder {
    public static final ObjectEncoder<EncodedRecord> INSTANCE = EncodedRecord.ENCODER;
}
