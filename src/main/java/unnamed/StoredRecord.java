/*
 * Serializable record of public fields with no behaviour. Default serialization writes every
 * field, so each element put in items must itself be serializable.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public final class StoredRecord implements Serializable {
    public int id;
    public String name;
    public long createdTime;
    public long updatedTime;
    public boolean locked;
    public int flagsA;
    public int flagsB;
    public int flagsC;
    public String path;
    public ArrayList items;
    public boolean enabled;
    public int flagsD;
    /** The route length in metres. */
    public int sortOrder;
}
