/*
 * Launches, under Robolectric, the launcher activity that the package manager resolves for
 * co.jp.dramero; the tests use this as their shared setup. As a test of its own, it prints each
 * content child's class, visibility, position and size.
 */
package co.jp.dramero;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: plays the Android host, launching the app's launcher activity and printing the game screen's views. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	static Activity start() throws ClassNotFoundException {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("co.jp.dramero");
		// This fails if the class is missing or is not an Activity; with no launcher, the intent
		// is null and getComponent fails first.
		Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create through resume and makes the activity visible, so views are laid out
		// before the tests read positions.
		return Robolectric.buildActivity(activity, launch).setup().get();
	}

	@Test
	public void run() throws Exception {
		ViewGroup content = (ViewGroup) start().findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++) {
			View view = content.getChildAt(i);
			System.out.println(view.getClass().getSimpleName() + (view.getVisibility() == View.VISIBLE ? " visible" : " invisible")
					+ " at " + view.getLeft() + "," + view.getTop() + " size " + view.getWidth() + "x" + view.getHeight());
		}
	}
}
