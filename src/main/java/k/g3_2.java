// The app's own Parcelable.ClassLoaderCreator under the obfuscated name its caller uses; kind 3 (the one
// used) is AbsSavedState's CREATOR.
package k;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.AbsSavedState;

public final class g3_2 implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    public final int kind;

    public g3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in, ClassLoader loader) {
        // Only EMPTY_STATE is written through this creator, and it holds no super state.
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
