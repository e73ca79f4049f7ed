/*
 * Click listener whose onClick reads MainActivity.N and returns, whatever action it was built
 * with; every action value takes the same path.
 */
package app.ui;

import android.view.View;

import com.belvonor.viper4android.MainActivity;

public final class ButtonClickListener implements View.OnClickListener {
	public final int action;


	public ButtonClickListener(int action) {
		this.action = action;
	}

	@Override
	public final void onClick(View view) {

		// Reading the field only makes sure MainActivity is initialised
		switch (action) {
			case 0: {
				int ignored = MainActivity.N;
				return;
			}

			default: {
				int ignored = MainActivity.N;
				return;
			}
		}
	}
}
