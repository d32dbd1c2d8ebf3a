// Stand-in for the datatransport CCT log-request encoder.
package unnamed;

public final class RequestRecordEncoder {
    public static final ObjectEncoder<EncodedRecord> INSTANCE = EncodedRecord.ENCODER;
}
