// Stand-in for Cocos2d-x's Cocos2dxActivity (the engine is not rebuilt here): it only lays the view
// from onCreateView into a FrameLayout that becomes the content view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public abstract class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike Cocos2d-x, this sets up no renderer and no text-input view.
		FrameLayout frame = new FrameLayout(this);
		frame.addView(onCreateView());
		setContentView(frame);
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
