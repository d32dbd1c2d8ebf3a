// Stand-in for the measurement SDK's cached identifier record: the identifier, when it was read and where from.
package unnamed;

public abstract class IdentifierCacheRecord {
    public abstract long getTimestamp();

    public abstract Identifier getIdentifier();

    public abstract RecordHolder getRecordSource();
}
