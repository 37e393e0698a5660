/*
 * Callback handed a SubmitRequest through onRequest and an AjaxRequest through onResponse.
 */
package unnamed;

import com.android.mdl.cpl.core.jsinterface.PostInterceptJsInterface;

public interface PostInterceptCallback {

    void onRequest(PostInterceptJsInterface.SubmitRequest request);

    void onResponse(PostInterceptJsInterface.AjaxRequest response);

}
