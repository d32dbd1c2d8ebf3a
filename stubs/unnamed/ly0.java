// Stand-in for datatransport's transport context (obfuscated name); TransportContext implements it.
package unnamed;

public interface ly0 extends BackendContext {
}
