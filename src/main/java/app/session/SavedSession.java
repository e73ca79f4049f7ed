/*
 * Immutable value for one stored session row: package name, session id, content type and boot
 * count. Equality and hashing cover all four fields, so two instances built from the same row
 * compare equal and work as set or map keys.
 */
package app.session;

public final class SavedSession {
    public final int bootCount;
    public final int contentType;
    public final String packageName;
    public final int sessionId;

    public SavedSession(int sessionId, int contentType, int bootCount, String packageName) {
        // A null package name throws here, so every instance has a non-null name and hashCode can
        // call packageName.hashCode() without a check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        this.packageName = packageName;
        this.sessionId = sessionId;
        this.contentType = contentType;
        this.bootCount = bootCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof SavedSession)) {
            return false;
        }
        SavedSession savedSession = (SavedSession) obj;
        if(!kotlin.jvm.internal.Intrinsics.areEqual(this.packageName, savedSession.packageName)) {
            return false;
        }
        if(this.sessionId != savedSession.sessionId) {
            return false;
        }
        if(this.contentType != savedSession.contentType) {
            return false;
        }
        return this.bootCount == savedSession.bootCount;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in the order name, session id, content type, boot count; for
        // example, name hash h with ids 1, 2 and 3 gives ((h*31+1)*31+2)*31+3 = 29791h+1026.
        return Integer.hashCode(this.bootCount) + ((Integer.hashCode(this.contentType) + ((Integer.hashCode(this.sessionId) + (this.packageName.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SavedSession(packageName=" + this.packageName + ", sessionId=" + this.sessionId + ", contentType=" + this.contentType + ", bootCount=" + this.bootCount + ")";
    }
}
