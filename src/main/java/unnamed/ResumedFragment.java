package unnamed;

import androidx.fragment.app.Fragment;

public class ResumedFragment extends Fragment {
	private boolean resumed;

	protected final boolean isInForeground() {
		return this.resumed;
	}

	public void onPause() {
		super.onPause();
		this.resumed = false;
	}

	public void onResume() {
		super.onResume();
		this.resumed = true;
	}
}
