package unnamed;

import android.widget.ImageView;

public class ViewHolder {

	public ImageView icon;
	public int sceneIndex;

	/**
	 * The only public constructor ignores its argument and leaves both fields at their defaults.
	 */
	private ViewHolder() {
	}

	// the argument is not used
	public ViewHolder(ViewHolder holder) {
		this();
	}

}
