/*
 * View binding for the web view screen layout. inflate builds the layout, and bind finds the back
 * image, progress bar, title and web view by id. bind throws a NullPointerException naming the
 * first missing id, so a layout that lacks any of the four views fails at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.funny.play.cash.rewards.R;

public final class WebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    private WebViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView back,
            @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.back = back;
        this.progressBar = progressBar;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach set to false and added by hand afterwards, so parent must not be
        // null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ez_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so after a break, id holds the one that was
        // not found, and that id goes into the message.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The title id comes from another package's R class, unlike the other three ids.
            id = sg.bigo.ads.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat, so a root of any other type throws
            // ClassCastException.
            return new WebViewBinding((LinearLayoutCompat) rootView, back, progressBar, title,
                    webView);
        }
        // The full resource name of the missing id is appended to a decoded prefix to form the
        // exception message.
        String missingId = StringDecoder2.decode("")
                .concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
