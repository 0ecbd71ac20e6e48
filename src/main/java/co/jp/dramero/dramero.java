/*
 * Hosts a Cocos2d-x game whose native library is loaded when the class loads, and layers Android
 * views on top of it: a top-left AdMob banner, an interstitial, and a hidden full-screen WebView.
 * It also offers static entry points for showing ads, the score board, sharing, a review prompt
 * and analytics screen views. Every entry point reaches the UI through the static me field set in
 * onCreate, so onCreate must run before any of them. Each one except sendScreen,
 * CCGATrackerSendView and sendEvent posts its work with runOnUiThread rather than touching views
 * on the calling thread.
 */
package co.jp.dramero;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import jp.maru.scorecenter.ScoreCenter;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class dramero extends Cocos2dxActivity{
	private static final int WC = FrameLayout.LayoutParams.WRAP_CONTENT;
	/**
	 * These static views are created in onCreate and stay null until then; the static methods
	 * below read them without null checks.
	 */
	private static AdView adView;
	private static InterstitialAd interstitial;
	private static WebView webview;
    private static WebView moreWebView;


	private static final FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(WC, WC);

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";

	private static GoogleAnalytics mGaInstance;
	private static Tracker mGaTracker;


    /**
     * Assigned in onCreate; every static entry point dereferences it, so calling one before
     * onCreate throws a NullPointerException.
     */
    static Cocos2dxActivity me = null;
   
    /**
     * Obtained when the class loads but initialized only in onCreate, and only on API level 7
     * (ECLAIR_MR1) or newer.
     */
    static ScoreCenter scoreCenter = ScoreCenter.getInstance();

    static {
    	// load cpp lib
    	System.loadLibrary("cocos2dcpp");
    }
    
    @Override
		protected void onCreate(Bundle savedInstanceState) {
    			// Views added later with addContentView stack on top of whatever content the
    			// superclass has already set up.
    			super.onCreate(savedInstanceState);
    	
    			// Set before anything else so the dramero.me references that follow in this method
    			// are non-null.
    			me = this;
    			
    			//広告初期化
    			adView = new AdView(dramero.me);
    	    	adView.setAdSize(AdSize.BANNER);
    	    	adView.setAdUnitId(AD_UNIT_ID);
    	            
    	    	// レイアウトの作成
    			FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    	        // Pins the wrap-content banner to the top-left corner over the game view.
    	        adParams.gravity = Gravity.TOP| Gravity.LEFT;
    	        
    	        //Wmanager取得
    	        WindowManager wm = (WindowManager) me.getSystemService(Context.WINDOW_SERVICE);
    		    Display disp = wm.getDefaultDisplay();
    		    // The display size is captured once here and used only to size the More WebView to
    		    // the full screen.
    		    final int width = disp.getWidth();
    		    final int height = disp.getHeight();
    	        
    	        me.addContentView(adView, adParams);
    		    
    	        //広告をロード
    	        AdRequest adRequest = new AdRequest.Builder().build();
    	        adView.loadAd(adRequest);
    	        
    	        //InterAD初期化
    	        interstitial = new InterstitialAd(this);
    	        interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
    	        
    	        //InterADをロード
    	        AdRequest interstitialRequest = new AdRequest.Builder().build();
    	        interstitial.loadAd(interstitialRequest);    
    	        // An interstitial can be shown only once per load, so onAdClosed requests a fresh
    	        // ad; showInterAD and ShowOsusume then find isLoaded true again once it arrives.
    	        interstitial.setAdListener(new AdListener() {
    	  	      @Override public void onAdLoaded() {
    	  	      }
    	  	      @Override public void onAdFailedToLoad(int errorCode) {
    	  	      }
    	  	      @Override public void onAdOpened() {
    	  	      }
    	  	      @Override public void onAdLeftApplication() {
    	  	      }
    	  	      @Override public void onAdClosed() {
    	  	        AdRequest adRequest = new AdRequest.Builder().build();
    	  	      interstitial.loadAd(adRequest);
    	  	      }
    	  	    });
    	        
    	        // On devices below API 7 the score center is never initialized, yet ScoreBoard and
    	        // score still call it.
    	        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1){
    	    		scoreCenter.initialize(getApplicationContext());
    	            scoreCenter.hello();
    	        }  

    	   
    	        //More用のWebView（非表示で読み込んでおく）
    	        FrameLayout.LayoutParams moreParams = new FrameLayout.LayoutParams(width, height);
    	        moreParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    	        // The page is loaded now while invisible, so More only has to flip visibility and
    	        // the content is usually ready.
    	        moreWebView = new WebView(this);
    	        moreWebView.setWebViewClient(new WebViewClient());
    	        moreWebView.loadUrl("http://games.example/androidindex.html");
    	        moreWebView.setLayoutParams(new LinearLayout.LayoutParams(WC, WC));

    	        dramero.me.addContentView(moreWebView, moreParams);
    	        moreWebView.setVisibility(View.INVISIBLE);
    }
    

    
    /**
     * Shows the interstitial only if one has finished loading; otherwise the call does nothing and
     * is not queued.
     */
    public static void showInterAD(){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	
    	       if (interstitial.isLoaded()) {
    	    	      interstitial.show();
    	          }   	
    			}
    	    });	
    }
    
    //スコアボード表示
    public static void ScoreBoard(){
    	// Opens the score center UI on the UI thread.
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	   
    		   scoreCenter.show();
    	 	}
    	    });
    }
    
    
    public static void initialAD() {
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	     
    			
    			}
    	    });
    }

    public static void destroyInitialAD(){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	    
    			
    	 	}
    	    });
    	
    }
    
    //スコアやらトバツスやら
    public static void tobatsusu(final int count){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	
    				
    		}
    	    });
    }
    
    public static void combo(final int count){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	    	

    		}
    	    });
    }
    
    public static void score(final int count){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	    
    			 // The count is posted as its decimal string, e.g. 1250 becomes "1250", to the
    			 // fixed board id.
    			 scoreCenter.postScore("co.jp.dramero_scoreboard1", String.valueOf(count));  			     					
    	 	}
    	    });
    	
    }
    
    //おすすめ広告
    public static void ShowOsusume(final int random){
    	// Shows the same interstitial as showInterAD, under the same isLoaded guard.
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {

    			if (interstitial.isLoaded()) {
	    	    	      interstitial.show();
	    	          }  
    		
    	 	}
    	    });
    }
    
    
    public static void EndGameAd(){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	    
    			
    		
    	 	}
    	});
    }
    
    public static void DestroyAd(){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	    
    			
    	 	}
    	});
    
    }
    
    public static void ShowScial(){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {

    			        // Plain-text share intent whose text is the title immediately followed by
    			        // the store URL, with no separator between them.
    			        Intent intent = new Intent();
    			        intent.setAction(Intent.ACTION_SEND);
    			        intent.setType("text/plain");
    			        String title = "アンドロイドアプリゲーム「バスケがしたいです2」";
    			        String url = "https://play.google.com/store/apps/details?id=co.jp.dramero";
    			        intent.putExtra(Intent.EXTRA_TEXT, title + url);
    			        dramero.me.startActivity(intent);
    	 	}
    	});
    }
    
    /**
     * Asks for a store review at most until the user answers OK or the never-again button; the
     * answer is kept in default shared preferences.
     */
    public static void Review(){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
    	        //レビュー依頼を表示済みかチェック
    	        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(me);
    	        // 0 is the default when the key is absent, so on a fresh install the dialog
    	        // appears; once either button below writes 1, later calls show nothing.
    	        int value = prefs.getInt("UPDATE_TIME", 0);

    	        if (value == 0) {
    	        
    				AlertDialog.Builder alertDialog = new AlertDialog.Builder(dramero.me);
    				alertDialog.setTitle("レビューご協力お願いします");
    				alertDialog.setMessage("お時間がありましたらレビューのご協力をして頂けるとうれしいです！");
    				alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int which) {
    	                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=co.jp.dramero");
    						Intent i = new Intent(Intent.ACTION_VIEW, uri);
    						dramero.me.startActivity(i);
    					
                           
                           
    						
    						// The flag is written only after the store page is launched; commit
    						// writes it synchronously before onClick returns.
    						SharedPreferences.Editor editor = prefs.edit();
    						editor.putInt("UPDATE_TIME", 1);
    						editor.commit();
    					}
    				});

    				// Leaves the flag at 0, so the next call to Review shows the dialog again.
    				alertDialog.setNeutralButton("後日", new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int which) {	
    					}
    				});    					
    				
    				alertDialog.setNegativeButton("二度と表示させない", new DialogInterface.OnClickListener() {
    					public void onClick(DialogInterface dialog, int which) {			
    						SharedPreferences.Editor editor = prefs.edit();
    						editor.putInt("UPDATE_TIME", 1);
    						editor.commit();
    					}
    				});
    				
    				alertDialog.show();
    			}	
    	 	}
    	});
    }
    
    
    
    public static void More(){
    	me.runOnUiThread(new Runnable() {
    	    
    		@Override
    	    public void run() {
      

    			  
    		        // Reveals the WebView preloaded in onCreate.
    		        moreWebView.setVisibility(View.VISIBLE);
    		
    	 	}
    	});
    }
    
    /**
     * The screen name is stored on the shared tracker, so it also applies to later hits sent
     * through the same tracker.
     */
    public static void sendScreen(String screenName){   	
	    Tracker tracker = getTracker();
	    tracker.setScreenName(screenName);
	    tracker.send(new HitBuilders.AppViewBuilder().build());	   	
    }
    
    //グーグルアナリティクス
    static synchronized Tracker getTracker() {
        // Synchronized lazy creation, so concurrent first callers share one tracker instead of
        // each creating one.
        if (mTracker == null) {
        	mTracker = GoogleAnalytics.getInstance(me).newTracker("UA-00000000-0");
        }
        return mTracker;
    }
    
    // Lazily created tracker
    static Tracker mTracker;

    
    /**
     * Delegates to sendScreen, which runs on the caller's thread rather than through
     * runOnUiThread.
     */
    public static void CCGATrackerSendView(String name) {
    	sendScreen(name);
     }
    
    public static void sendEvent(String category, String action,String label, int value) {
}
 	
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {

	// The config chooser arguments are red 5, green 6, blue 5 and alpha 0 bits, with 16 depth bits
	// and 8 stencil bits.
	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	
	// use RGB_565 instead of RGB_8888
	        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
	return glSurfaceView;
}

}
