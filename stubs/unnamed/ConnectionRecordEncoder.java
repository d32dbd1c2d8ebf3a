// Stand-in for the datatransport CCT network-connection encoder.
package unnamed;

public final class ConnectionRecordEncoder {
    public static final ObjectEncoder<EncodedRecord> INSTANCE = EncodedRecord.ENCODER;
}
