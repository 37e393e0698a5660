/*
 * Abstract base for scene notifications, which are not ongoing and share two layouts. createView
 * fills the normal layout from data's target. createBigView fills the big layout from data's
 * extras: a description, the route as the cash button label, and a broadcast click on the cancel
 * button. Both views send the info area to an activity click, and there is no collapsed view.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.funny.play.cash.rewards.R

/**
 * 场景的通知构建器
 */
abstract class SceneNotification(
    scene: NotificationConfig,
    id: Int,
    tag: String,
    channelId: String
) : BaseNotifier(
    scene,
    id,
    tag,
    channelId
) {
    init {
        setOngoing(false)
    }

    /**
     * data must be set before this runs; the !! throws otherwise.
     */
    override fun createView(context: Context): RemoteViews {
        val view = createRemoteViews(
            context,
            R.layout.notification_scene_layout1
        )

        // 绑定文字内容
        val info = data!!.target

        // The drawable wins over iconRes; see bindIconView.
        view.bindIconView(R.id.iv_icon, info.iconRes, info.icon)
        view.setTextViewText(R.id.tv_title, info.title)
        view.setTextViewText(R.id.tv_content, info.message)

        // 绑定图片
        view.bindPicture(R.id.iv_pic, info.badgeRes)

        bindActivityClick(view, context, data!!, R.id.rl_info)
        return view
    }

    override fun createBigView(context: Context): RemoteViews {
        val remoteViews =
            createRemoteViews(context, R.layout.notification_scene_layout_big1)
        // Needs both data and its extras to be set; a null in either throws NullPointerException.
        val info = data!!.extras!!

        remoteViews.bindIconView(R.id.iv_icon, info.iconRes, info.icon)
        remoteViews.setTextViewText(R.id.tv_name, info.title)

        remoteViews.bindPicture(R.id.iv_pic, info.badgeRes)

        remoteViews.setTextViewText(R.id.tv_content, info.description)
        // A null route shows an empty button label.
        remoteViews.setTextViewText(R.id.btn_cash, info.route ?: "")
        bindActivityClick(remoteViews, context, data!!, R.id.rl_info)
        // Only the big view binds the cancel button, and it fires a broadcast rather than opening
        // an activity.
        bindBroadcastClick(remoteViews, context, data!!, R.id.btn_cancel)

        return remoteViews
    }

    /**
     * 无收缩视图
     */
    override fun createCollapsedView(context: Context): RemoteViews? {
        return null
    }

    // 绑定图片，资源为0时隐藏
    protected fun RemoteViews.bindPicture(viewId: Int, @DrawableRes iconId: Int) {
        if (iconId == 0) {
            setViewVisibility(viewId, View.GONE)
        } else {
            // Visibility is set explicitly in both branches, so a nonzero id always shows the view
            // even after an earlier zero hid it.
            setViewVisibility(viewId, View.VISIBLE)
            setImageViewResource(viewId, iconId)
        }
    }
    
    // 绑定图标
    protected fun RemoteViews.bindIconView(viewId: Int, @DrawableRes iconId: Int, drawable: Drawable?) {
        // Tries a bitmap from the drawable first. A null drawable or a conversion that throws
        // falls back to iconId. If that fails too, the error is ignored and the view stays as the
        // layout defines it.
        var bitmapSet = false
        if (drawable != null) {
            try {
                setImageViewBitmap(viewId, drawable.toBitmap())
                bitmapSet = true
            } catch (_: Exception) {
                // 忽略错误
            }
        }
        if (!bitmapSet) {
            try {
                setImageViewResource(viewId, iconId)
            } catch (_: Exception) {
                // 忽略错误
            }
        }
    }
}
