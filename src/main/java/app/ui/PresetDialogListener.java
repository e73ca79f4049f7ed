package app.ui;

import com.belvonor.viper4android.MainActivity;
import com.belvonor.viper4android.widget.WidgetService;

import app.prefs.PresetListFragment;
import loader.PresetLoader;
import widgets.SettingsRequest;

public final class PresetDialogListener extends w3.j_2 {
	public final int kind;
	public final MainActivity activity;
	public final Object payload;

	/**
	 * Kind 0 applies and kind 1 deletes the preset file named payload + ".xml"; for example,
	 * "Rock" becomes "Rock.xml".
	 */
	public PresetDialogListener(MainActivity activity, CharSequence cs, int kind) {
		this.kind = kind;
		this.activity = activity;
		this.payload = cs;
	}

	/**
	 * Kind 2 ignores the event and shows the fragment under the tag "preset_load".
	 */
	public PresetDialogListener(PresetListFragment f, MainActivity activity) {
		this.kind = 2;
		this.payload = f;
		this.activity = activity;
	}

	/**
	 * Events 1 and 4 drop the pending change; events 0, 2 and 3 carry it out.
	 */
	public final void a(int event) {
		Object payload = this.payload;
		MainActivity activity = this.activity;
		switch (kind) {
			case 0:

				// Events outside 0 to 4 do nothing.
				switch (event) {
					case 0:
					case 2:
					case 3:
						PresetLoader loader = new PresetLoader(activity, payload + ".xml");
						loader.load();
						break;
					case 1:
					case 4:
						activity.snackbar = null;
						break;
				}
				break;
			case 1:
				switch (event) {
					case 0:
					case 2:
					case 3:
						new PresetLoader(activity, payload + ".xml").delete();
						int ignored = WidgetService.MARKER;
						// The settings request is sent only after the delete.
						SettingsRequest.send(activity);
						break;
					case 1:
					case 4:
						activity.snackbar = null;
						break;
				}
				break;
			default:
				((PresetListFragment) payload).show(activity.getSupportFragmentManager(), "preset_load");
				break;
		}


	}
}
