/*
 * Sets the guide content's text view, the view with id text, to a game-box guide string resource.
 * This is done only when the container is not null.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public final class GuideTextBinder3 extends ViewHolderBinder {
    GuideTextBinder3() {
    }

    @Override
    public void bindView(HighlightBuilder builder, ViewGroup view) {
        if (view != null) {
            TextView tv = view.findViewById(sg.bigo.ads.R.id.text);
            tv.setText(com.funny.play.cash.rewards.R.string.string_game_box_guide_2);
        }
    }
}
