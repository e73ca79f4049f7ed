package app.prefs;

/**
 * Holds the id read by ClickHandler kind 1 before it clicks a preset row's more button.
 */
public final class ButtonIds {
    public static final int buttonId;

    static {
        buttonId = 0;
    }

    private ButtonIds() {
    }
}
