// Stand-in for the score center SDK (the game's score server is not rebuilt here): keeps each board's
// best score on this device and shows the boards in a Toast.
package jp.maru.scorecenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;
import java.util.TreeMap;

public class ScoreCenter {
	private static final ScoreCenter instance = new ScoreCenter();

	private final Map<String, Long> best = new TreeMap<String, Long>();
	private Context context;

	public static ScoreCenter getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		this.context = context;
	}

	public void hello() {
		Log.i("ScoreCenter", "hello from " + context.getPackageName());
	}

	public void postScore(String boardId, String score) {
		long value = Long.parseLong(score);
		Long old = best.get(boardId);
		if (old == null || value > old) {
			best.put(boardId, value);
		}
	}

	public void show() {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Long> board : best.entrySet()) {
			text.append(board.getKey()).append(": ").append(board.getValue()).append('\n');
		}
		Toast.makeText(context, text.toString().trim(), Toast.LENGTH_LONG).show();
	}
}
