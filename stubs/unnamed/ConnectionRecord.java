// Stand-in for the datatransport CCT network-connection record.
package unnamed;

public class ConnectionRecord extends EncodedRecord {
}
