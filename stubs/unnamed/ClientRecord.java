// Stand-in for the datatransport CCT client-info record.
package unnamed;

public class ClientRecord extends EncodedRecord {
}
