// Stand-in for the AndroidX EmojiCompat loader holder: the loader that prepares and then loads a request.
package unnamed;

public class LoadManager {
    public final Loader loader;

    public interface Loader {
        void prepare();

        void load(LoadRequest request, LoadCallback callback);
    }

    public LoadManager(Loader loader) {
        this.loader = loader;
    }
}
