// Stand-in for a Wearable result event handed to a listener (none arrive here).
package unnamed;

public final class ResultEvent implements ResultValue {
}
