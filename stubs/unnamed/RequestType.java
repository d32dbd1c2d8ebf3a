// Stand-in for the kind of a built request.
package unnamed;

public enum RequestType {
    DEFAULT, ONE_WAY
}
