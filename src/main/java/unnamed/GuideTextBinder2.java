/*
 * Fills the guide content's text view with a string resource when the guide binds its content
 * group.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import sg.bigo.ads.R;

public final class GuideTextBinder2 extends ViewHolderBinder {
    GuideTextBinder2() {
    }

    @Override
    public void bindView(HighlightBuilder builder, ViewGroup container) {
        TextView textView;
        // Nothing happens when the container is null or has no view with id text. The string is
        // read through the text view's own Resources.
        if (container != null && (textView = (TextView) container.findViewById(R.id.text)) != null) {
            textView.setText(textView.getResources().getString(com.funny.play.cash.rewards.R.string.string_guide_160));
        }
    }
}
