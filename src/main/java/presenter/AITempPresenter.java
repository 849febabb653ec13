package presenter;

import android.widget.EditText;

import com.ralrenia.cache.R;
import com.ralrenia.cache.ui.ai.main.face.AITempSelfActivity;
import com.ralrenia.cache.ui.page.ai.AIPresenter;

/**
 * Reads the trimmed prompt text from the screen and submits an AI task through AIPresenter. The
 * call passes the mode value 4, empty template and tag strings, and the activity's photo
 * presenter.
 */
public class AITempPresenter {
	private final AITempSelfActivity activity;

	public AITempPresenter(AITempSelfActivity activity) {
		this.activity = activity;
	}

	public void start() {
		String prompt = ((EditText) activity.findViewById(R.id.et_prompt)).getText().toString().trim();
		AIPresenter.submitTask(activity, 4, "", activity.photoPresenter, "", prompt);
	}
}
