// Stand-in for RxJava's AbstractObservableWithUpstream: an operator over one upstream source.
package unnamed;

public abstract class UpstreamOperator<T, U> extends Observable<U> {
    public final EventSource<T> source;

    public UpstreamOperator(EventSource<T> source) {
        this.source = source;
    }
}
