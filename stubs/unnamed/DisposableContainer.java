// Stand-in for RxJava's DisposableContainer under another bundled name.
package unnamed;

public interface DisposableContainer extends TaskContainer {
}
