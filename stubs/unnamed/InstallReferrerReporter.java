// Stand-in for the measurement SDK's install referrer reporter: the store's install referrer service is not on this
// machine, so a report only logs that.
package unnamed;

public final class InstallReferrerReporter {
    public final Object session;

    public InstallReferrerReporter(Session session) {
        this.session = session;
    }

    public void report(String packageName) {
        ((Session) session).logger.warning.log("Install Referrer Service is not available for " + packageName);
    }
}
