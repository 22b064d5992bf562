/*
 * Starts the app. onCreate builds the folder context on every creation. On a first start only, it
 * places MainFragment in the window's content area, and the fragment inflates the title bar layout
 * and sets its title text.
 */
package com.jalderix.mobile.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.call.smrj.R;
import com.jalderix.mobile.base.BaseFragment;

/**
 * The launcher: lays out the app folders and shows the main page with its title bar.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The object is not kept; it is made only for what its constructor does, which the launch
		// test checks as folders under the storage root.
		new YXDirectroyContext(this);
		// On a restore, the fragment manager re-adds the saved fragment itself, so adding one here
		// too would stack a second page.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new MainFragment()).commit();
		}
	}

	public static class MainFragment extends BaseFragment {

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View contentView = inflater.inflate(R.layout.title_bar, container, false);
			// Zero for both icon ids leaves the side buttons hidden, as BaseFragmentTest shows.
			setTitle(contentView, R.string.app_name, 0, 0, this);
			return contentView;
		}
	}
}
