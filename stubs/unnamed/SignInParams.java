// Stand-in for Play services' SignInOptions as the sign-in client is built with them.
package unnamed;

public class SignInParams implements ClientApi.Options {}
