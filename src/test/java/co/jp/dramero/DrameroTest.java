/*
 * Robolectric tests that launch the app's launcher activity before each test and drive the game
 * through static calls on dramero, checking the dialogs, toasts, started intents, preferences,
 * views and log lines each call leaves behind. After each call the main looper is idled, so
 * anything the call posted to it has run before the asserts. The stub ad, analytics and score
 * classes make effects visible: a banner background, a Dialog per interstitial, a Toast of scores,
 * and GAv4 log lines.
 */
package co.jp.dramero;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrameroTest {
	private static final String STORE = "https://play.google.com/store/apps/details?id=co.jp.dramero";
	private Activity activity;
	private ViewGroup content;

	@Before
	public void start() throws Exception {
		activity = Launch.start();
		// Its children are the FrameLayout holding the GL view, the banner and the More WebView,
		// and the tests address them by index.
		content = (ViewGroup) activity.findViewById(android.R.id.content);
	}

	@Test
	public void startLaysBannerAndHiddenMorePageOverGlView() {
		Cocos2dxGLSurfaceView gl = (Cocos2dxGLSurfaceView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		// GLSurfaceView keeps the sizes passed to setEGLConfigChooser in its chooser's private
		// fields: 5-6-5 colour, no alpha, 16-bit depth and 8-bit stencil.
		Object chooser = ReflectionHelpers.getField(gl, "mEGLConfigChooser");
		int[] config = new int[6];
		String[] names = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
		for (int i = 0; i < names.length; i++) {
			config[i] = ReflectionHelpers.getField(chooser, names[i]);
		}
		assertArrayEquals(new int[] {5, 6, 5, 0, 16, 8}, config);

		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		AdView banner = (AdView) content.getChildAt(1);
		// The expected size is 320x50 dp, scaled and rounded as the stub AdView measures it; at
		// density 2 that is 640x100 pixels, placed at the top-left corner.
		assertArrayEquals(new int[] {0, 0, Math.round(320 * metrics.density), Math.round(50 * metrics.density)},
				new int[] {banner.getLeft(), banner.getTop(), banner.getWidth(), banner.getHeight()});
		// The stub sets a background only in loadAd, so a background proves the banner was loaded.
		assertNotNull(banner.getBackground());

		WebView more = (WebView) content.getChildAt(2);
		assertEquals(View.INVISIBLE, more.getVisibility());
		assertEquals("http://games.example/androidindex.html", shadowOf(more).getLastLoadedUrl());
		assertArrayEquals(new int[] {metrics.widthPixels, metrics.heightPixels},
				new int[] {more.getLayoutParams().width, more.getLayoutParams().height});
		// The stub logs under this tag only in hello, which needs initialize to have run first.
		assertFalse(ShadowLog.getLogsForTag("ScoreCenter").isEmpty());
	}

	@Test
	public void interstitialShowsOncePerLoadAndAgainAfterClosed() {
		dramero.showInterAD();
		idleMainLooper();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		// The stub cleared its loaded flag when it showed the ad, so this second request adds no
		// dialog.
		dramero.showInterAD();
		idleMainLooper();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// Dismissing fires onAdClosed; the count of 2 below needs ShowOsusume(0) to raise one more
		// dialog after it.
		ad.dismiss();
		idleMainLooper();
		dramero.ShowOsusume(0);
		idleMainLooper();
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void scoreBoardShowsBestPostedScore() {
		dramero.score(1234);
		// The stub keeps only the highest score per board, so 99 does not replace 1234; the
		// single-line Toast shows both scores went to one board.
		dramero.score(99);
		dramero.ScoreBoard();
		idleMainLooper();
		assertEquals("co.jp.dramero_scoreboard1: 1234", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareSendsTitleFollowedByStoreLink() {
		dramero.ShowScial();
		idleMainLooper();
		// The intent is checked as ACTION_SEND, so it must be started directly rather than wrapped
		// in a chooser.
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("アンドロイドアプリゲーム「バスケがしたいです2」" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void reviewAsksUntilAnsweredOkOrNever() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		answerReview(AlertDialog.BUTTON_NEUTRAL);
		assertFalse(prefs.contains("UPDATE_TIME"));

		answerReview(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
		assertEquals(1, prefs.getInt("UPDATE_TIME", 0));
		// The game view, the banner and the More page stay on screen.
		assertEquals(3, content.getChildCount());

		// Clearing lets the prompt appear again, which answerReview requires.
		prefs.edit().clear().commit();
		answerReview(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(1, prefs.getInt("UPDATE_TIME", 0));
		dramero.Review();
		idleMainLooper();
		// The count stays at three: once a negative answer has set UPDATE_TIME, Review shows no
		// dialog.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
	}

	private void answerReview(int button) {
		// Demands exactly one new dialog per call, then idles after the click so the click's work
		// has run.
		int shown = ShadowDialog.getShownDialogs().size();
		dramero.Review();
		idleMainLooper();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idleMainLooper();
	}

	@Test
	public void moreShowsPreloadedPage() {
		dramero.More();
		idleMainLooper();
		assertEquals(View.VISIBLE, content.getChildAt(2).getVisibility());
	}

	@Test
	public void screenViewsGoThroughOneTracker() {
		Tracker tracker = dramero.getTracker();
		dramero.sendScreen("Title");
		dramero.CCGATrackerSendView("Result");
		// The stub Tracker logs one GAv4 line per send, so two lines mean one hit per call and
		// none from getTracker.
		assertSame(tracker, dramero.getTracker());
		List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("GAv4");
		assertEquals(2, hits.size());
		assertTrue(hits.get(0).msg.matches(".*screen=Title .*screenview.*"));
		assertTrue(hits.get(1).msg.matches(".*screen=Result .*screenview.*"));
	}
}
