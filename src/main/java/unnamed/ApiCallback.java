package unnamed;

/**
 * Callback with one completion hook and no result argument.
 */
public abstract class ApiCallback {
    public abstract void onComplete();

}
