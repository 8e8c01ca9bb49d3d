package unnamed;

/** Holds the builder of the sign-in client. */
public final class SignInApiHolder {
    public static final ApiClientBuilder<SignInApiClient, SignInSettings> clientBuilder = new ApiClientBuilder<>();
}
