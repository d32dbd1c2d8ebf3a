// Stand-in for RxJava's SingleSource under another bundled name.
package unnamed;

public interface UpstreamSingle<T> extends SingleSource<T> {
}
