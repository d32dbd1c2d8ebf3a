// Another name of the Play services sign-in client builder (SignInClientBuilder), as the auth API makes it.
package unnamed;

public class ConnectionBuilder extends SignInClientBuilder {}
