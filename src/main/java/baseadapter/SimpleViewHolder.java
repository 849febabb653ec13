/*
 * A view holder whose loadImage fills an ImageView from a URL through Glide, showing a placeholder
 * while it loads.
 */
package baseadapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
	public SimpleViewHolder(@NonNull View itemView) {
		super(itemView);
	}

	public void loadImage(int placeholderRes, int viewId, String url) {
		// viewId 0 means the row root itself is the ImageView; the cast throws if it is not.
		ImageView image = viewId == 0 ? (ImageView) itemView : itemView.findViewById(viewId);
		Glide.with(image).load(url).placeholder(placeholderRes).into(image);
	}
}
