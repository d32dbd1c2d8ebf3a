// Stand-in for Play services' ApiKey: identifies an API and its options in the API manager.
package unnamed;

public final class ApiKey<O> {}
