// Stand-in for the Google API client's JSON data model base (GenericJson) that the app's Drive point records extend.
package unnamed;

public class DataModel {
}
