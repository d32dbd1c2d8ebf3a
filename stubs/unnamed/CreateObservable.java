// Stand-in for RxJava's Observable.create under another bundled name: the task emits the items.
package unnamed;

public final class CreateObservable<T> extends Observable<T> {
    public final ObservableCreate<T> create;

    public CreateObservable(ObservableOnSubscribe<T> source) {
        this.create = new ObservableCreate<T>(source::subscribe);
    }

    @Override
    public void subscribeActual(ResultCallback<? super T> observer) {
        create.subscribe(observer);
    }
}
