/*
 * Sets the first game-box guide string on the content's text view, the view with id text, when the
 * guide binds its content group.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import sg.bigo.ads.R;

public final class GuideTextBinder4 extends ViewHolderBinder {
    GuideTextBinder4() {
    }

    @Override
    public void bindView(HighlightBuilder highlightBuilder, ViewGroup viewGroup) {
        if (viewGroup != null) {
            TextView tv = (TextView) viewGroup.findViewById(R.id.text);
            // A missing text view is skipped rather than failing.
            if (tv != null) {
                tv.setText(com.funny.play.cash.rewards.R.string.string_game_box_guide_1);
            }
        }
    }
}
