// Stand-in for RxJava's ListCompositeDisposable: the tasks of a worker or helper, disposed together.
package unnamed;

public final class TaskSet extends CompositeDisposable {
}
