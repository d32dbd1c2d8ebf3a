// Stand-in for the AndroidX EmojiCompat MetadataRepoLoaderCallback: told the loaded data or the failure.
package unnamed;

public interface LoadCallback {
    void onLoaded(Object data);

    void onFailed(Throwable error);
}
