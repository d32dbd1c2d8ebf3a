// Stand-in for the datatransport CCT log-request record.
package unnamed;

public class RequestRecord extends EncodedRecord {
}
