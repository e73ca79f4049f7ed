// Stand-in for an analytics event logger: receives an event's parameters.
package events;

import android.os.Bundle;

public interface EventHandler {
    void logEvent(Bundle bundle);
}
