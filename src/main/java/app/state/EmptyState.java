package app.state;

/** The state with nothing in it: AbsSavedState.EMPTY_STATE. Read back through AbsSavedState.CREATOR. */
public final class EmptyState extends AbsSavedState {
    public EmptyState() {
        super();
    }
}
