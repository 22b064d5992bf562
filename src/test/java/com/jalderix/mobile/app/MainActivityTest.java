/*
 * Launches the app through the package manager's launch intent under Robolectric, then checks the
 * title text and that every expected folder exists under the storage root. Each case sets the
 * external storage state before launch. When unmounted, the root sits under the app's files
 * folder. When mounted, it sits on external storage, and a cache-expiry check also runs there.
 */
package com.jalderix.mobile.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.call.smrj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/**
 * Starts the app as Android's launcher does and prints what its screen holds (the README's start
 * command runs this class alone).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static final String[] FOLDERS = { "log", "image/thumb", "crash", "cache/yz_pic", "raw" };

	private void launch(File root) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolving the launcher from the manifest rather than naming MainActivity makes the test
		// follow whichever activity is declared as the launch entry.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, post-create, resume and visible, so onCreate's folder work
		// and fragment commit are done before the view lookups.
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		String title = ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
		System.out.println("screen: " + launcher.getSimpleName() + ", title \"" + title + "\"");
		for (String folder : FOLDERS) {
			File dir = new File(root, folder);
			System.out.println("folder: " + dir);
			assertTrue(dir.getPath(), dir.isDirectory());
		}
		assertEquals("smrj", title);
	}

	@Test
	public void startsUnderFilesFolderWithoutExternalStorage() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		launch(new File(RuntimeEnvironment.getApplication().getFilesDir(), "smrj"));
	}

	@Test
	public void startsUnderExternalStorageWhenMounted() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File root = new File(Environment.getExternalStorageDirectory(), "smrj");
		// cache entries expire after one day; other folders keep their files
		File stale = oldFile(new File(root, "cache/yz_pic/a.jpg"), 25);
		File fresh = oldFile(new File(root, "cache/b.jpg"), 23);
		File log = oldFile(new File(root, "log/old.log"), 48);
		launch(root);
		assertFalse(stale.exists());
		assertTrue(fresh.exists());
		assertTrue(log.exists());
	}

	private static File oldFile(File file, int hours) throws Exception {
		file.getParentFile().mkdirs();
		file.createNewFile();
		// The long literal keeps the product in long; in int arithmetic it would overflow past 596
		// hours.
		file.setLastModified(System.currentTimeMillis() - hours * 3600000L);
		return file;
	}
}
