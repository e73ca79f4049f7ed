package app.state;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * A {@link android.os.Parcelable} that wraps the saved state of a superclass so that a subclass
 * can add its own state on top of it.
 */

public abstract class AbsSavedState implements Parcelable {
	public static final Parcelable.Creator<AbsSavedState> CREATOR = new AbsSavedStateCreator();

	/**
	 * An instance of {@link AbsSavedState} that indicates there is no
	 * additional state associated with this.
	 */
	public static final EmptyState EMPTY_STATE = new EmptyState();

	public final Parcelable superState;

	/**
	 * Leaves superState null, so writeToParcel writes a null parcelable, which reading turns into
	 * EMPTY_STATE.
	 */
	public AbsSavedState() {
		this.superState = null;
	}

	public AbsSavedState(Parcel source, ClassLoader loader) {
		Parcelable superState = source.readParcelable(loader);
		// A null superstate in the parcel becomes EMPTY_STATE, so a state read back never holds
		// null.
		this.superState = superState != null ? superState : EMPTY_STATE;
	}

	public AbsSavedState(Parcelable superState) {
		if (superState == null) {
			throw new IllegalArgumentException("superState must not be null");
		}
		// EMPTY_STATE is stored as null, so it is written as a null parcelable and read back as
		// EMPTY_STATE again.
		this.superState = superState == EMPTY_STATE ? null : superState;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param dest  The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 *              May be 0 or {@link Parcelable#PARCELABLE_WRITE_RETURN_VALUE}.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(superState, flags);
	}
}
