// Stand-in for google-http-client's GenericJson: a data map of keyed fields and other names.
package unnamed;

public class JsonRecord extends CaseInsensitiveMap {
    public JsonRecord setValue(Object value, String name) {
        storeValue(value, name);
        return this;
    }

    public JsonRecord cloneRecord() {
        return (JsonRecord) super.copy();
    }
}
