package unnamed;

/** The sign-in service's client (Play services' sign-in is not rebuilt here). */
public interface SignInApiClient {
    void signIn(SignInResponseCallbacks callbacks);

    void disconnect();
}
