package app.ui;

import com.belvonor.viper4android.MainActivity;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import app.prefs.PresetListFragment;
import loader.PresetLoader;
import widgets.PresetsWidgetNotifier;

public final class PresetBarCallback extends BaseTransientBottomBar.BaseCallback {
	public final int kind;
	public final MainActivity activity;
	public final Object payload;

	/**
	 * Kind 0 applies and kind 1 deletes the preset file named payload + ".xml"; for example,
	 * "Rock" becomes "Rock.xml".
	 */
	public PresetBarCallback(MainActivity activity, CharSequence presetName, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.payload = presetName;
	}

	/**
	 * Kind 2 ignores the event and shows the fragment under the tag MainActivity.TAG_LIST.
	 */
	public PresetBarCallback(PresetListFragment listDialog, MainActivity activity) {
		this.kind = 2;
		this.payload = listDialog;
		this.activity = activity;
	}

	/**
	 * An action (undo) or a consecutive bar drops the pending change; a swipe, timeout or manual
	 * dismissal carries it out.
	 */
	@Override
	public final void onDismissed(int event) {
		Object payload = this.payload;
		MainActivity activity = this.activity;
		switch (kind) {
			case 0:

				// Other events do nothing.
				switch (event) {
					case DISMISS_EVENT_SWIPE:
					case DISMISS_EVENT_TIMEOUT:
					case DISMISS_EVENT_MANUAL:
						PresetLoader loader = new PresetLoader(activity, payload + ".xml");
						loader.load();
						break;
					case DISMISS_EVENT_ACTION:
					case DISMISS_EVENT_CONSECUTIVE:
						activity.snackbar = null;
						break;
				}
				break;
			case 1:
				switch (event) {
					case DISMISS_EVENT_SWIPE:
					case DISMISS_EVENT_TIMEOUT:
					case DISMISS_EVENT_MANUAL:
						new PresetLoader(activity, payload + ".xml").delete();
						// The widgets are told only after the delete.
						PresetsWidgetNotifier.send(activity);
						break;
					case DISMISS_EVENT_ACTION:
					case DISMISS_EVENT_CONSECUTIVE:
						activity.snackbar = null;
						break;
				}
				break;
			default:
				((PresetListFragment) payload).show(activity.getSupportFragmentManager(), MainActivity.TAG_LIST);
				break;
		}


	}
}
