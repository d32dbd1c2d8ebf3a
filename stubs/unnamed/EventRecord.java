// Stand-in for the datatransport CCT log-event record.
package unnamed;

public class EventRecord extends EncodedRecord {
}
