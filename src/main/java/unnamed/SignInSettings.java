package unnamed;

/** Options of the sign-in client; the default asks for nothing beyond the scopes. */
public final class SignInSettings {
    public static final SignInSettings defaultSettings = new SignInSettings();
}
