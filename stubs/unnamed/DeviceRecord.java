// Stand-in for the datatransport CCT Android-device record.
package unnamed;

public class DeviceRecord extends EncodedRecord {
}
