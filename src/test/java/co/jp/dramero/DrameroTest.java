package co.jp.dramero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DrameroTest {
	private Activity activity;
	private ViewGroup content;

	@Before
	public void start() throws Exception {
		activity = Launch.start();
		content = (ViewGroup) activity.findViewById(android.R.id.content);
	}

	@Test
	public void startLaysBannerAndHiddenMorePageOverGlView() {
		Cocos2dxGLSurfaceView gl = (Cocos2dxGLSurfaceView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		Object chooser = ReflectionHelpers.getField(gl, "mEGLConfigChooser");
		int[] config = new int[6];
		String[] names = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
		for (int i = 0; i < names.length; i++) {
			config[i] = ReflectionHelpers.getField(chooser, names[i]);
		}
		assertArrayEquals(new int[] {5, 6, 5, 0, 16, 8}, config);

		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		AdView banner = (AdView) content.getChildAt(1);
		assertArrayEquals(new int[] {0, 0, Math.round(320 * metrics.density), Math.round(50 * metrics.density)},
				new int[] {banner.getLeft(), banner.getTop(), banner.getWidth(), banner.getHeight()});
		assertNotNull(banner.getBackground());

		WebView more = (WebView) content.getChildAt(2);
		assertEquals(View.INVISIBLE, more.getVisibility());
		assertEquals("http://games.example/androidindex.html", shadowOf(more).getLastLoadedUrl());
		assertArrayEquals(new int[] {metrics.widthPixels, metrics.heightPixels},
				new int[] {more.getLayoutParams().width, more.getLayoutParams().height});
		assertFalse(ShadowLog.getLogsForTag("ScoreCenter").isEmpty());
	}
}
