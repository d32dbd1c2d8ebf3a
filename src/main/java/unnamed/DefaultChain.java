/*
 * Builds a LinkGroup with runTogether off, holding ModeLink(2), BasicLink and ModeLink(1), added
 * in that order.
 */
package unnamed;

public final class DefaultChain
        extends LinkGroup {
    
    public DefaultChain() {
        this.runTogether = false;
        this.add(new ModeLink(2));
        this.add(new BasicLink());
        this.add(new ModeLink(1));
    }
}
