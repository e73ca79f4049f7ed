// Stand-in for Material's BaseTransientBottomBar.BaseCallback: told when the bar is dismissed.
package w3;

public abstract class j_2 {
    /** onDismissed: 0 swipe, 1 action, 2 timeout, 3 manual, 4 consecutive. */
    public void a(int event) {
    }
}
