/*
 * Builds the ongoing notification, switched on or off by the flag passed to the constructor.
 * buildNotification compares that flag with lastEnabled, which lives in the companion object and
 * so is shared by every instance. If the state is unchanged and enabled, the notification is
 * posted again. A change to off cancels it by id. A change to on posts it only while isVisible
 * holds. Each changed outcome sends a status request. showResidentNotification picks the texts and
 * badge from AppConfig and hands them to bind. createView renders data, which must be non-null,
 * into the resident layout.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import androidx.core.graphics.drawable.toBitmap
import com.funny.play.cash.rewards.R

/**
 * 常驻通知构建器。
 *
 * @param enabled 自定义的常驻开关
 * @param id 通知id
 */
class ResidentNotification(
    private val enabled: Boolean,
    id: Int = 1000,
) : BaseNotifier(
    NotificationConfig(StringDecoder2.decode("")),
    id,
    id.toString(),
    StringDecoder2.decode("")
) {
    init {
        setOngoing(true)
    }

    override fun getLogName(): String = StringDecoder2.decode("")

    override fun createView(context: Context): RemoteViews {
        val remoteViews =
            createRemoteViews(context, R.layout.notification_resident)
        // data!! throws if the view is built before data has been set.
        val info = data!!.target

        // The drawable wins over iconRes; see bindIconDrawable.
        remoteViews.bindIconDrawable(
            R.id.iv_icon,
            info.iconRes, info.icon
        )
        remoteViews.setTextViewText(R.id.tv_title, info.title)
        remoteViews.setTextViewText(R.id.tv_content, info.message)

        // badgeRes 0 hides the picture. showResidentNotification sets 0 whenever AppConfig is not
        // enabled.
        remoteViews.bindIcon(
            R.id.iv_pic,
            info.badgeRes
        )

        bindActivityClick(remoteViews, context, data!!, R.id.rl_info)

        return remoteViews
    }

    /**
     * There is no collapsed layout, and the big view below reuses the normal one.
     */
    override fun createCollapsedView(context: Context): RemoteViews? = null

    override fun createBigView(context: Context): RemoteViews {
        val remoteViews = createView(context)

        return remoteViews
    }

    override fun buildNotification(
        context: Context,
        config: NotificationConfig,
        background: Boolean
    ): NavigationRequest? {
        // 常驻通知状态是否已变化
        if (lastEnabled == enabled) {
            // This is the unchanged path. It sends no request and returns null, but it posts again
            // while enabled, which re-reads AppConfig. lastEnabled starts as null, so the very
            // first call always counts as a change: enabled=false then sends 2/3 and cancels.
            DebugRunner.INSTANCE.post { logRepeat(this) }

            // 状态未变
            if (enabled) {
                showResidentNotification(context, config)
            }
            return null
        }
        // Stored before the checks below. If this call is on but returns early because isVisible
        // is false, the next call with the same flag takes the unchanged path. That path posts the
        // notification without checking isVisible.
        lastEnabled = enabled

        if (!enabled) {
            // A switch to off reports status 2 with result 3.
            RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setStatus(2)
                .setResult(3).send()

            DebugRunner.INSTANCE.post { logCancel(this) }

            (context.getSystemService(StringDecoder2.decode("")) as NotificationManager).cancel(notificationId)
            return null
        }

        if (!isVisible) {
            // On but not visible reports status 2 with result 2.
            RequestFactoryKt.createRequest(StringDecoder2.decode(""))
                .setStatus(2)
                .setResult(2).send()

            DebugRunner.INSTANCE.post { logNotReady(this) }
            return null
        }

        showResidentNotification(context, config)

        // A successful post reports status 1 with result 1.
        RequestFactoryKt.createRequest(StringDecoder2.decode(""))
            .setStatus(1).setResult(1).send()

        // Only this path returns a non-null request.
        return data
    }

    private fun showResidentNotification(context: Context, config: NotificationConfig) {
        // AppConfig is read here and again for the badge. When enabled, the result is set 1 with
        // the token badge. Otherwise it is set 2 with badge 0, which createView turns into a
        // hidden iv_pic.
        val (title, content) = if (AppConfig.INSTANCE.isEnabled()) {
            Pair(context.getString(R.string.ntf_resident_title1), context.getString(R.string.ntf_resident_content1))
        } else {
            Pair(context.getString(R.string.ntf_resident_title2), context.getString(R.string.ntf_resident_content2))
        }
        val channel = config.channel

        val menuItem = NotificationData(
            R.mipmap.ic_launcher,
            null,
            title,
            content,
            if (AppConfig.INSTANCE.isEnabled()) R.mipmap.icon_turn_item_token else 0,
        )
        // The bound request carries the config's channel; its second and fourth slots are null.
        val navigation = NavigationRequest(channel, null, menuItem, null)
        bind(context, navigation)
    }

    /**
     * A zero id hides the view. Any other id makes it visible again before setting the image.
     */
    private fun RemoteViews.bindIcon(viewId: Int, @DrawableRes iconId: Int) {
        if (iconId == 0) {
            setViewVisibility(viewId, View.GONE)
        } else {
            setViewVisibility(viewId, View.VISIBLE)
            setImageViewResource(viewId, iconId)
        }
    }

    /**
     * The drawable is turned into a bitmap first. If it is null or the conversion throws, iconId
     * is used instead. A failure there is swallowed and leaves the view as the layout defines it.
     */
    private fun RemoteViews.bindIconDrawable(viewId: Int, @DrawableRes iconId: Int, drawable: Drawable?) {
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

    companion object {
        /**
         * These log helpers run through DebugRunner.post. Each one begins its message with
         * getLogName in brackets.
         */
        private fun logRepeat(
            notifier: ResidentNotification,
        ) {
            AppLog2.debug(StringDecoder2.decode(""),
                "[${notifier.getLogName()}" + StringDecoder2.decode("")
            )
        }

        private fun logCancel(
            notifier: ResidentNotification,
        ) {
            AppLog2.debug(StringDecoder2.decode(""),
                "[${notifier.getLogName()}" + StringDecoder2.decode("")
            )
        }

        private fun logNotReady(
            notifier: ResidentNotification,
        ) {
            AppLog2.debug(StringDecoder2.decode(""),
                "[${notifier.getLogName()}" + StringDecoder2.decode("")
            )
        }

        // 上次常驻通知的开关状态
        private var lastEnabled: Boolean? = null
    }
}
