// Stand-in for Play services' TaskExecutors.MainThreadExecutor (the other name of Executor2).
package unnamed;

public final class MainThreadExecutor extends Executor2 {
}
