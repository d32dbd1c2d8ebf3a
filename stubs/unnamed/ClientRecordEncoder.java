// Stand-in for the datatransport CCT client-info encoder.
package unnamed;

public final class ClientRecordEncoder {
    public static final ObjectEncoder<EncodedRecord> INSTANCE = EncodedRecord.ENCODER;
}
