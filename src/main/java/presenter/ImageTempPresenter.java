/*
 * PhotoPresenter that also holds a chosen template. It submits an AI task with the template id and
 * this presenter's photo.
 */
package presenter;

import android.app.Activity;
import android.widget.ImageView;

import com.ralrenia.cache.bean.AITemplateBean;
import com.ralrenia.cache.ui.page.ai.AIPresenter;

import photo.PhotoPresenter;

public class ImageTempPresenter extends PhotoPresenter {
	private final AITemplateBean template;

	public ImageTempPresenter(Activity activity, ImageView preview, AITemplateBean template) {
		super(activity, preview);
		this.template = template;
	}

	public void submit() {
		// A template type of "video" selects 3; any other type, including null, selects 2.
		AIPresenter.submitTask(activity, "video".equals(template.getType()) ? 3 : 2, template.getId(), this, "", "");
	}
}
