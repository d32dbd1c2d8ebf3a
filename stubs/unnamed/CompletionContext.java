// Stand-in for the Play services context a GoogleApiManager task completes in.
package unnamed;

public final class CompletionContext {}
