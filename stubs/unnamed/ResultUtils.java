// Another name of the Play services PendingResultUtil stand-in (ResultConversions).
package unnamed;

public class ResultUtils extends ResultConversions {}
