package unnamed;

/** A purchase screen's pending request: the region (tile key) it is for. */
public class RequestHelper {
    public String regionKey;
}
