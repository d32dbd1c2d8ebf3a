// Stand-in for the AndroidX ActivityResultLauncher: launch(input) starts the registered activity.
package unnamed;

public abstract class ImportCallback<I> {
    public abstract void launch(I input);
}
