// Stand-in for a hook that sees each request as it is built.
package unnamed;

public interface RequestInterceptor {
    void intercept(Request request);
}
