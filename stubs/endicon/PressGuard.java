// Stand-in for Material's dropdown end icon: a tap opens or closes it, once per touch and click pair.
package endicon;

public final class PressGuard {
    /** Set after a tap is handled, so the click that follows it is skipped. */
    public boolean active;
    public long lastTapTime;
    public boolean open;

    public void toggle() {
        if (active) {
            active = false;
            return;
        }
        open = !open;
    }
}
