// Stand-in for crash-report settings with their expiry time and upload limits.
package settings;

import collections.BoundedMap;

public final class CachedSettings {
    /** When these settings expire, in ms since the epoch. */
    public final long expiresAt;
    public final BoundedMap cache;
    public final RetryPolicy retryPolicy;
    public final double uploadRatePerMinute;
    public final double backoffBase;
    public final int backoffStepSeconds;

    public CachedSettings(long expiresAt, BoundedMap cache, RetryPolicy retryPolicy,
            double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
        this.expiresAt = expiresAt;
        this.cache = cache;
        this.retryPolicy = retryPolicy;
        this.uploadRatePerMinute = uploadRatePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepSeconds = backoffStepSeconds;
    }
}
