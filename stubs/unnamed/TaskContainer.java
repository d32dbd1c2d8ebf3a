// Stand-in for RxJava's DisposableContainer: a container a finished task removes itself from.
package unnamed;

public interface TaskContainer {
    boolean add(Callback2 d);

    boolean delete(Callback2 d);
}
