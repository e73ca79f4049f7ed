// Stand-in for the retry flags of crash-report settings.
package settings;

public final class RetryPolicy {
    public final boolean retryOnFailure;
    public final boolean retryOnTimeout;

    public RetryPolicy(boolean retryOnFailure, boolean retryOnTimeout) {
        this.retryOnFailure = retryOnFailure;
        this.retryOnTimeout = retryOnTimeout;
    }
}
