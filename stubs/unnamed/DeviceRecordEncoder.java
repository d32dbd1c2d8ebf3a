// Stand-in for the datatransport CCT Android-device encoder.
package unnamed;

public final class DeviceRecordEncoder {
    public static final ObjectEncoder<EncodedRecord> INSTANCE = EncodedRecord.ENCODER;
}
