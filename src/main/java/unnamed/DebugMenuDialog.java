/*
 * Builds a full-screen debug dialog whose content is created in code as a vertical list of labels,
 * buttons and horizontal button rows inside the binding's valueList. Each button runs an optional
 * ResultSupplier when clicked. Any label or button given a Callback2 listener is stored as a
 * MenuItem2 so its text can be rebuilt from its base label. onCreate builds the menu, refreshes
 * every stored item once, then starts a main-looper Handler that repeats the refresh every
 * delayMillis until dismiss removes the pending message and clears the static showing flag. The
 * Companion opens a dialog only when AppLog2 is enabled and none is showing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.usage.UsageStats;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public final class DebugMenuDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Singleton holder created through the constructor that ignores its marker argument; callers
     * reach showIfEnabled and isShowing through it.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it is shared by every instance. onCreate sets it to true and dismiss sets it to
     * false, which lets Companion.showIfEnabled refuse to open a second dialog while one is up.
     */
    private static boolean showing = false;

    /**
     * Supplies the DialogLocalTestBinding that getBinding casts to. Every view the menu creates is
     * built from its root's context and added under its valueList.
     */
    private final ValueSupplier binding;
    /**
     * Supplies the binding's closeButton view. getCloseView reads it through here and rejects a
     * null result.
     */
    private final ValueSupplier closeImage;

    /**
     * Message code that the handler acts on and that dismiss removes. Only messages carrying this
     * what value re-run the refresh and schedule the next tick.
     */
    private final int MSG_WHAT;
    /**
     * Delay in milliseconds before the first refresh tick, and the spacing between later ticks.
     */
    private final long delayMillis;

    /**
     * Built on the main looper, so every refresh listener runs on the UI thread and may touch
     * views directly.
     */
    private final Handler handler;
    /**
     * Size derived once from 6 dip and the display density. At density 3 it is 18, at density 2 it
     * is 12. addTextItem and addButton use it both as the text size and as the auto-size maximum.
     */
    private final float textSizePx;

    /**
     * Holds only the labels and buttons that were given a listener, in creation order.
     * refreshItems walks this list on every tick, so its order is the order the listeners run in.
     */
    private final List<MenuItem2> menuItems;

    private DebugMenuDialog(final Context context) {
        super(context, com.funny.play.cash.rewards.R.style.transparent_dialog);
        // Binding supplier built from a factory that receives this dialog's context; the views it
        // yields are the root that onCreate installs as content.
        this.binding = ConfigFactory.create(new LayoutBindingFactory(context));
        // The close-button supplier reads through the binding supplier, so both suppliers resolve
        // to views of the same binding.
        this.closeImage = ConfigFactory.create(new ResultSupplier<AppCompatImageView>() {
            @Override
            public AppCompatImageView invoke() {
                return DebugMenuDialog.getBinding(DebugMenuDialog.this).closeButton;
            }
        });
        // Arbitrary code whose only job is to tell this dialog's refresh messages apart from any
        // others on the handler.
        this.MSG_WHAT = 13344318;
        this.delayMillis = 200L;
        Looper looper = Looper.getMainLooper();
        // An anonymous Handler on the main looper that drives the periodic refresh. Nothing stops
        // it except dismiss, which removes the queued message so the chain breaks.
        this.handler = new Handler(looper) {
            @Override
            public void handleMessage(Message message) {
                // Rejects a null message before any field is read.
                Intrinsics.checkNotNullParameter(message, StringDecoder2.decode(""));
                super.handleMessage(message);
                // Messages with any other code only reach the superclass. A matching one refreshes
                // every item and then posts its own successor, so the loop keeps itself alive.
                if (message.what == getMsgWhat(DebugMenuDialog.this)) {
                    DebugMenuDialog.tickRefresh(DebugMenuDialog.this);
                    // A new Message is obtained rather than re-sending the one being handled,
                    // because the looper recycles the dispatched message after handleMessage
                    // returns.
                    Message message2 = Message.obtain();
                    message2.what = getMsgWhat(DebugMenuDialog.this);
                    // Each tick is scheduled delayMillis after the previous refresh finished, so a
                    // slow refresh pushes later ticks back instead of letting them pile up.
                    sendMessageDelayed(message2, getDelayMillis(DebugMenuDialog.this));
                }
            }
        };
        // Converts 6 dip to pixels with the current display metrics; the result is fixed for the
        // dialog's lifetime even if the metrics change later.
        this.textSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 6f, context.getResources().getDisplayMetrics()
        );
        // Starts empty; buildMenu fills it through addTextItem and addButton, and it is never
        // cleared.
        this.menuItems = new ArrayList<>();
    }

    /**
     * Public constructor used by Companion.showIfEnabled; the marker parameter is not used and
     * construction simply delegates.
     */
    public DebugMenuDialog(final Context context, final DefaultsMarker defaultsMarker) {
        this(context);
    }

    /**
     * Casts the supplier's current value on every call; callers do not cache the binding
     * themselves.
     */
    private final DialogLocalTestBinding getBinding() {
        return (DialogLocalTestBinding) this.binding.getValue();
    }

    /**
     * Reads the shared static flag, so it answers for any instance and not just one.
     */
    public static final boolean isDialogShown() {
        return showing;
    }

    /**
     * Static bridge that lets the anonymous action classes and the close-button supplier reach the
     * private binding accessor.
     */
    public static final DialogLocalTestBinding getBinding(final DebugMenuDialog dialog) {
        return dialog.getBinding();
    }

    /**
     * Mimics a default-argument call: when bit 2 of mask is set the listener becomes null. Every
     * call in buildMenu passes null anyway, so these labels are plain headings that never enter
     * menuItems and are never refreshed.
     */
    static void addTextItem$default(final DebugMenuDialog dialog, final String text, final Callback2 listener, final int mask, final Object obj) {
        dialog.addTextItem(text, (mask & 2) != 0 ? null : listener);
    }

    /**
     * checkNotNullExpressionValue throws if the binding has no closeButton. onCreate calls this
     * before building the menu, so a missing button fails at creation rather than on the first
     * click.
     */
    private final View getCloseView() {
        Object view = this.closeImage.getValue();
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder2.decode(""));
        return (View) view;
    }

    /**
     * Default-argument form: bit 2 of mask replaces second with 0 before forwarding. For example,
     * mask 2 with values 50 and 70 forwards 50 and 0.
     */
    static void runWithDelay$default(final long first, final long second, final int mask, final Object obj) {
        runWithDelay(first, (mask & 2) != 0 ? 0L : second);
    }

    /**
     * Forwards both values unchanged to RewardTaskManager.shiftAdjustments.
     */
    static final void runWithDelay(final long first, final long second) {
        RewardTaskManager.INSTANCE.shiftAdjustments(first, second);
    }

    /**
     * Bridge from the play-time buttons to the private trackDelayedAction.
     */
    public static final void trackPlusAction(final DebugMenuDialog dialog, final int value) {
        dialog.trackDelayedAction(value);
    }

    /**
     * Bridge that gives the handler the tick interval.
     */
    public static final long getDelayMillis(final DebugMenuDialog dialog) {
        return dialog.delayMillis;
    }

    /**
     * Bridge that gives the handler the message code to match and repost.
     */
    public static final int getMsgWhat(final DebugMenuDialog dialog) {
        return dialog.MSG_WHAT;
    }

    /**
     * Public entry for helpers that hold the shared format cache; delegates to formatTime with the
     * same map and zone id.
     */
    public static final String formatTimeInZone(final Map map, final String timezoneId) {
        return formatTime(map, timezoneId);
    }

    /**
     * Same mask rule as runWithDelay$default: bit 2 set forces the second value to 0, and the call
     * then goes to runTimed.
     */
    static void runTimed$default(final long first, final long second, final int mask, final Object obj) {
        runTimed(first, (mask & 2) != 0 ? 0L : second);
    }

    /**
     * Bridge from the play-count buttons to the private trackPeriodAction.
     */
    public static final void trackAction(final DebugMenuDialog dialog, final int value) {
        dialog.trackPeriodAction(value);
    }

    /**
     * Forwards both values unchanged to RewardTaskManager.applyAdjustments.
     */
    static final void runTimed(final long first, final long second) {
        RewardTaskManager.INSTANCE.applyAdjustments(first, second);
    }

    /**
     * Called by the handler on every tick; it runs every stored listener once.
     */
    public static final void tickRefresh(final DebugMenuDialog dialog) {
        dialog.refreshItems();
    }

    /**
     * Bridge used by the toggle buttons' listeners to rewrite their text with a current boolean
     * state.
     */
    public static final void updateItem(final DebugMenuDialog dialog, final TextView textView, final boolean flag) {
        dialog.appendBracket(textView, flag);
    }

    /**
     * Public wrapper so callers outside the class can reach runTimed without the mask form.
     */
    public static final void invokeRunTimed(final long first, final long second) {
        runTimed(first, second);
    }

    // Labels that carry a binder are refreshed periodically by the handler.
    @SuppressLint("")
    private final void buildMenu() {
        // One formatter is built here and handed only to AppendZoneAndDateAction. Every add call
        // below appends to valueList, so the call order is the on-screen order.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder2.decode(""));

        // The passed objects become the items' listeners, so these labels are stored in menuItems
        // and their text is redrawn on every tick.
        addTextItem(StringDecoder2.decode(""), UsageSummaryUpdater.INSTANCE);
        addTextItem(StringDecoder2.decode(""), new AppendZoneAndDateAction(simpleDateFormat));
        addTextItem(StringDecoder2.decode(""), StatusLabelUpdater.INSTANCE);
        addTextItem(StringDecoder2.decode(""), AppendZoneNameAction.INSTANCE);
        addTextItem(StringDecoder2.decode(""), AppendZoneCodeAction.INSTANCE);

        // A single map passed to every date binder in the next four rows. formatTime fills a map
        // of this shape with one formatter per time-zone id, so a zone's formatter is built at
        // most once while the dialog lives.
        final LinkedHashMap<String, SimpleDateFormat> formatCache = new LinkedHashMap<>();

        // The click runs ToggleFlagAction. The listener then redraws the label on each tick from
        // TimeKeeper's flag, so the shown state follows the flag even when something else changes
        // it.
        final AppCompatTextView flagButton = addButton(StringDecoder2.decode(""), ToggleFlagAction.INSTANCE, new Callback2() {
            @Override
            public Object invoke(final Object textView, final Object str) {
                update((TextView) textView, (String) str);
                return Sentinel.instance;
            }

            public final void update(final TextView textView, final String str) {
                Intrinsics.checkNotNullParameter(textView, StringDecoder2.decode(""));
                Intrinsics.checkNotNullParameter(str, StringDecoder2.decode(""));
                updateItem(DebugMenuDialog.this, textView, TimeKeeper.instance.isFlagSet());
            }
        });
        // All arguments are evaluated first, so the six buttons are appended to valueList one by
        // one. addButtonRow then detaches them and puts them into one new horizontal row at the
        // end. Mask 4 drops the listener and keeps the click action.
        addButtonRow(
            flagButton,
            addButtonWithAction(this, StringDecoder2.decode(""), ResetTimeAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), AdvanceDayAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), AddOneHourAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), AddHalfHourAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), AdvanceOneMinuteAction.INSTANCE, null, 4, null)
        );

        // Mask 2 drops the click action, so tapping these buttons does nothing. Their listeners,
        // built on the shared cache, only set the text when the menu refreshes.
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderH(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new AppendMapTimeCAction(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderD(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderC(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelUpdaterF(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderG(formatCache), 2, null)
        );

        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelUpdaterD(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderF(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new AppendMapTimeDAction(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateTextBinderB(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelUpdaterE(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderB(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new AppendMapTimeBAction(formatCache), 2, null)
        );

        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelUpdaterA(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelUpdaterC(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderE(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderJ(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new AppendMapTimeEAction(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateTextBinderC(formatCache), 2, null)
        );

        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderA(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateTextBinderA(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelUpdaterB(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new AppendMapTimeAction(formatCache), 2, null),
            addButtonWithAction(this, StringDecoder2.decode(""), null, new DateLabelBinderI(formatCache), 2, null)
        );

        // A row holding a single button gives that button the row's full width.
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), NotifyMainActivityAction.INSTANCE, null, 4, null)
        );
        // A label with no listener, used only as a separator heading before the next group.
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);

        // Mask 4 keeps RefreshSchedulesAction as the click action and drops the listener, so this
        // button's text never changes.
        final AppCompatTextView collectButton = addButtonWithAction(this, StringDecoder2.decode(""), RefreshSchedulesAction.INSTANCE, null, 4, null);
        final AppCompatTextView collectBundleButton = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                int maxItems;
                // Only the first three loaded items are handled. A list of 5 yields 3, a list of 2
                // yields 2, and an empty list yields 0, so the loop is skipped.
                List<TrackedEvent> items = RecentItemsProvider.INSTANCE.loadItems();
                if (items.isEmpty()) {
                    maxItems = 0;
                } else {
                    maxItems = items.size() > 3 ? 3 : items.size();
                }
                for (int i = 0; i < maxItems; i++) {
                    TrackedEvent recommendedBundleItem = items.get(i);
                    // Each saved item gets its own newly generated id, so saving the same item
                    // twice never reuses an id.
                    String uniqueId = DownloadTasksKt.newRandomId();
                    Context context = DebugMenuDialog.this.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                    recommendedBundleItem.save(context, false, uniqueId);
                    PlaybackPrefs.instance.saveRecord(recommendedBundleItem.getType(), recommendedBundleItem.getUrl(), recommendedBundleItem.getSessionId());
                    // Adds 1000 per saved item to the counter keyed by that item's type. Two saved
                    // items of the same type add 2000 to one counter.
                    MmkvCounter.INSTANCE.addValue(recommendedBundleItem.getType(), 1000L);
                }
                // Runs once after the loop, even when nothing was saved.
                RangeSampler.notifyAllTaskChangeDefault(RangeSampler.instance, false, 1, null);
            }
        }, null, 4, null);
        addButtonRow(collectButton, collectBundleButton);
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);

        // The click runs ClearCacheAction. Each tick appends the current AppConfig value as the
        // label's state suffix.
        final AppCompatTextView clearCacheButton = addButton(StringDecoder2.decode(""), ClearCacheAction.INSTANCE, new Callback2() {
            @Override
            public Object invoke(final Object view, final Object text) {
                update((TextView) view, (String) text);
                return Sentinel.instance;
            }

            public final void update(final TextView textView, final String str) {
                Intrinsics.checkNotNullParameter(textView, StringDecoder2.decode(""));
                Intrinsics.checkNotNullParameter(str, StringDecoder2.decode(""));
                updateItem(DebugMenuDialog.this, textView, AppConfig.INSTANCE.getValue());
            }
        });
        // The click runs CheckAndResetAction. The state suffix shows GlobalFlag.isEnabled on each
        // refresh.
        final AppCompatTextView modeButton = addButton(StringDecoder2.decode(""), CheckAndResetAction.INSTANCE, new Callback2() {
            @Override
            public Object invoke(final Object view, final Object text) {
                update((TextView) view, (String) text);
                return Sentinel.instance;
            }

            public final void update(final TextView textView, final String str) {
                Intrinsics.checkNotNullParameter(textView, StringDecoder2.decode(""));
                Intrinsics.checkNotNullParameter(str, StringDecoder2.decode(""));
                updateItem(DebugMenuDialog.this, textView, GlobalFlag.isEnabled());
            }
        });
        // The click runs ToggleSettingAction. The state suffix follows
        // FilterRules.isAutoInstallEnabled.
        final AppCompatTextView autoInstallButton = addButton(StringDecoder2.decode(""), ToggleSettingAction.INSTANCE, new Callback2() {
            @Override
            public Object invoke(final Object view, final Object text) {
                update((TextView) view, (String) text);
                return Sentinel.instance;
            }

            public final void update(final TextView textView, final String str) {
                Intrinsics.checkNotNullParameter(textView, StringDecoder2.decode(""));
                Intrinsics.checkNotNullParameter(str, StringDecoder2.decode(""));
                updateItem(DebugMenuDialog.this, textView, FilterRules.isAutoInstallEnabled());
            }
        });
        // The click runs SetFlagToggleAction. The state suffix follows
        // FilterRules.isWhitelistEnabled.
        final AppCompatTextView allowSystemButton = addButton(StringDecoder2.decode(""), SetFlagToggleAction.INSTANCE, new Callback2() {
            @Override
            public Object invoke(final Object view, final Object text) {
                update((TextView) view, (String) text);
                return Sentinel.instance;
            }

            public final void update(final TextView textView, final String str) {
                Intrinsics.checkNotNullParameter(textView, StringDecoder2.decode(""));
                Intrinsics.checkNotNullParameter(str, StringDecoder2.decode(""));
                updateItem(DebugMenuDialog.this, textView, FilterRules.isWhitelistEnabled());
            }
        });
        // Four toggle buttons share one row, each in an equal-weight cell.
        addButtonRow(clearCacheButton, modeButton, autoInstallButton, allowSystemButton);

        final AppCompatTextView debugFlagButton = addButton(StringDecoder2.decode(""), ToggleDebugFlagAction.INSTANCE, new Callback2() {
            @Override
            public Object invoke(final Object view, final Object text) {
                update((TextView) view, (String) text);
                return Sentinel.instance;
            }

            public final void update(final TextView textView, final String str) {
                Intrinsics.checkNotNullParameter(textView, StringDecoder2.decode(""));
                Intrinsics.checkNotNullParameter(str, StringDecoder2.decode(""));
                // The suffix shows true when either DebugFlags is enabled or the repository
                // reports a cache, and false only when both are false.
                updateItem(DebugMenuDialog.this, textView, DebugFlags.getEnabled() || TaskListRepository.INSTANCE.isCached());
            }
        });
        addButtonRow(debugFlagButton);
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);

        // Resets PagerConfig's state and the onboarded flag, tries to hand the pager facade the
        // hosting activity, then closes this dialog.
        final AppCompatTextView closeButton = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                PagerConfig.Accessor facade = PagerConfig.facade;
                facade.resetState();
                PlaybackPrefs.instance.clearOnboarded();
                try {
                    // The dialog context is cast to ContextThemeWrapper and its base context to
                    // Activity. A failed cast or the thrown null error is caught and ignored, so
                    // setActivity is skipped but dismiss still runs.
                    Context baseContext = ((ContextThemeWrapper) DebugMenuDialog.this.getContext()).getBaseContext();
                    if (baseContext == null) {
                        throw new NullPointerException(StringDecoder2.decode(""));
                    }
                    facade.setActivity((Activity) baseContext);
                } catch (Exception ignored) {
                }
                DebugMenuDialog.this.dismiss();
            }
        }, null, 4, null);
        final AppCompatTextView rateButton = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                Object companion = RateDialog.COMPANION;
                Context context = DebugMenuDialog.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                // Opens a new rate dialog on top of this one; the debug dialog stays open and
                // keeps refreshing behind it.
                new RateDialog(context, 1).show();
            }
        }, null, 4, null);
        final AppCompatTextView permissionButton = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                Object companion = PermissionDialog.companion;
                Context context = DebugMenuDialog.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                // Opens a permission dialog with both boolean options set to true, again without
                // closing this dialog.
                new PermissionDialog(context, true, true).show();
            }
        }, null, 4, null);
        final AppCompatTextView tokenButton = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                Object companion = CopyCodeDialog.COMPANION;
                Context context = DebugMenuDialog.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                String title = StringDecoder2.decode("");
                String message = StringDecoder2.decode("");
                // The title and message are decoded strings passed straight into a new copy-code
                // dialog.
                new CopyCodeDialog(context, title, message).show();
            }
        }, null, 4, null);
        final AppCompatTextView interstitialButton = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                Object companion = InterstitialDialog.Companion;
                Context context = DebugMenuDialog.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                // The dialog's tag is the name of the default Tag, and the source is a decoded
                // string.
                String tag = Tag.Companion.getDefault().getName();
                String source = StringDecoder2.decode("");
                new InterstitialDialog(context, tag, source).show();
            }
        }, null, 4, null);
        final AppCompatTextView guideButton = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                // Closes this dialog first, which also stops its refresh loop. Only then does it
                // set the shared refresh state to 0 and the guide's shown value to true.
                DebugMenuDialog.this.dismiss();
                RewardsFragment.sharedRefreshState().set(0);
                GuideHelper.instance.getShown().setValue(Boolean.TRUE);
            }
        }, null, 4, null);
        addButtonRow(closeButton, rateButton, permissionButton, tokenButton, interstitialButton, guideButton);

        final AppCompatTextView vipButton = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                // Clears the premium state, asks the pager facade to dispatch, then closes the
                // dialog.
                PlaybackPrefs.instance.setPremiumState(false);
                PagerConfig.facade.runDispatch();
                DebugMenuDialog.this.dismiss();
            }
        }, null, 4, null);
        addButtonRow(vipButton);
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);

        // Three buttons whose actions come from singleton objects; mask 4 means none of them is
        // refreshed.
        final AppCompatTextView stopButton = addButtonWithAction(this, StringDecoder2.decode(""), StopPlaybackAction.INSTANCE, null, 4, null);
        final AppCompatTextView startButton = addButtonWithAction(this, StringDecoder2.decode(""), FlushBuffersAction.INSTANCE, null, 4, null);
        final AppCompatTextView resetButton = addButtonWithAction(this, StringDecoder2.decode(""), ResetStateAction.INSTANCE, null, 4, null);
        addButtonRow(stopButton, startButton, resetButton);
        // A full-width row with one counter-reset button.
        addButtonRow(addButtonWithAction(this, StringDecoder2.decode(""), ResetCounterAction.INSTANCE, null, 4, null));
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);

        // Each button's click is the run method of the named singleton action; no listener is
        // kept.
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), ScheduleNotifier10Action.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), DelayAction100.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), DelayAction1000.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), DelayAction10000.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), DelayAction100000.INSTANCE, null, 4, null)
        );
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);

        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), TimerDelay10Action.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), DelayBy100msAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), DelayBy1000msAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), TimerDelay10000Action.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ScheduleDelay100sAction.INSTANCE, null, 4, null)
        );

        // Summary label redrawn each tick by SummaryTextBinder.
        addTextItem(StringDecoder2.decode(""), SummaryTextBinder.INSTANCE);

        // This button is never passed to addButtonRow. It stays directly in valueList with
        // wrap-content width and 100-pixel height instead of sitting in a weighted cell.
        addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                Context context = DebugMenuDialog.this.getContext();
                Intrinsics.checkNotNullExpressionValue(context, StringDecoder2.decode(""));
                new ListDialog(context).show();
            }
        }, null, 4, null);

        // Buttons 1 to 8 pass fixed positive amounts to trackDelayedAction. Because each amount is
        // above 0, every click also opens the reward dialog.
        final AppCompatTextView trackButton1 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackPlusAction(DebugMenuDialog.this, 1);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton2 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackPlusAction(DebugMenuDialog.this, 100);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton3 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackPlusAction(DebugMenuDialog.this, 1000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton4 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackPlusAction(DebugMenuDialog.this, 10000);
            }
        }, null, 4, null);
        addButtonRow(trackButton1, trackButton2, trackButton3, trackButton4);
        final AppCompatTextView trackButton5 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackPlusAction(DebugMenuDialog.this, 100000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton6 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackPlusAction(DebugMenuDialog.this, 500000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton7 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackPlusAction(DebugMenuDialog.this, 1000000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton8 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackPlusAction(DebugMenuDialog.this, 3000000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton9 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                // Passes the negated current total play time. For a total of 250 this records
                // -250, and since the value is not positive no reward dialog is shown.
                trackPlusAction(DebugMenuDialog.this, -PlaybackPrefs.instance.getTotalPlayTime());
            }
        }, null, 4, null);
        addButtonRow(trackButton5, trackButton6, trackButton7, trackButton8, trackButton9);
        final AppCompatTextView trackButton10 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                // Buttons 10 to 17 feed the same fixed amounts to trackPeriodAction, so play
                // counts get the same treatment as play time.
                trackAction(DebugMenuDialog.this, 1);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton11 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackAction(DebugMenuDialog.this, 100);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton12 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackAction(DebugMenuDialog.this, 1000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton13 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackAction(DebugMenuDialog.this, 10000);
            }
        }, null, 4, null);
        addButtonRow(trackButton10, trackButton11, trackButton12, trackButton13);
        final AppCompatTextView trackButton14 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackAction(DebugMenuDialog.this, 100000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton15 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackAction(DebugMenuDialog.this, 500000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton16 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackAction(DebugMenuDialog.this, 1000000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton17 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                trackAction(DebugMenuDialog.this, 3000000);
            }
        }, null, 4, null);
        final AppCompatTextView trackButton18 = addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
            @Override
            public Object invoke() {
                execute();
                return Sentinel.instance;
            }

            public final void execute() {
                // Passes the negated current total play count; as with play time, a non-positive
                // value skips the reward dialog.
                trackAction(DebugMenuDialog.this, -PlaybackPrefs.instance.getTotalPlayCount());
            }
        }, null, 4, null);
        addButtonRow(trackButton14, trackButton15, trackButton16, trackButton17, trackButton18);

        // Two labels redrawn each tick by their binder objects.
        addTextItem(StringDecoder2.decode(""), HashValueBinder.INSTANCE);
        addTextItem(StringDecoder2.decode(""), IdLabelBinder.INSTANCE);
        // Three date-related actions in one row, with no listeners.
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), AdvanceDayAndRefreshAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), AddTwoDaysAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ExtendTrialAction.INSTANCE, null, 4, null)
        );
        // Each label heading below is followed by the row of actions it introduces; every label
        // with a binder is refreshed each tick.
        addTextItem(StringDecoder2.decode(""), VersionStringBinder.INSTANCE);
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), SetModeOneAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ShowTestNotificationAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ServiceInterval100.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), NegateOffsetAction.INSTANCE, null, 4, null)
        );
        addTextItem(StringDecoder2.decode(""), SuffixTextBinder.INSTANCE);
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), IncrementOffsetAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), IncrementCounterAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ExtendPeriodAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ApplyCurrentTimeAction.INSTANCE, null, 4, null)
        );
        addTextItem(StringDecoder2.decode(""), OffsetLabelBinder.INSTANCE);
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), ApplyOffsetAction.INSTANCE, null, 4, null)
        );
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);
        // Five backward time shifts and a clock reset, all click-only.
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), RewindOneMinuteAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), RewindTenMinutesAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), RollbackOneHourAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), RewindOneDayAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ResetClockAction.INSTANCE, null, 4, null)
        );
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);
        // Eight click-only time actions in one row, each in an equal-weight cell.
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), RewindTenMinutesAgainAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), RewindHourAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ShiftTimeBackTwelveHoursAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), RewindTenDaysAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), RollbackTenDaysAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), RollbackThirtyDaysAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ShiftTimeBackFiveDaysAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ClearClockOffsetAction.INSTANCE, null, 4, null)
        );
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);

        // Shifts the record time by 10000 and then closes the dialog, which stops the refresh
        // loop.
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
                @Override
                public Object invoke() {
                    execute();
                    return Sentinel.instance;
                }

                public final void execute() {
                    RewardTaskManager.INSTANCE.adjustRecordTime(10000L);
                    DebugMenuDialog.this.dismiss();
                }
            }, null, 4, null)
        );
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);
        // One button whose click shows a simple dialog from a singleton action.
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), ShowSimpleDialogAction.INSTANCE, null, 4, null)
        );

        // Label redrawn each tick by SessionLabelBinder; the unit buttons follow it.
        addTextItem(StringDecoder2.decode(""), SessionLabelBinder.INSTANCE);
        // one button per label, grouped in rows of six
        List<AppCompatTextView> unitButtonRow = new ArrayList<>();
        // Each unit button uses the raw label string as its text, with no decoding, and its action
        // forwards that same string.
        Iterator<String> unitIterator = MeasureUnit.FACTORY.getLabels().iterator();
        while (unitIterator.hasNext()) {
            String unit = unitIterator.next();
            unitButtonRow.add(addButtonWithAction(this, unit, new ForwardWithArgumentAction(unit), null, 4, null));
            // A row is emitted each time the list reaches a multiple of six, and a fresh list is
            // started. With 14 labels, rows are emitted after the 6th and 12th buttons.
            if (unitButtonRow.size() % 6 == 0) {
                // The list is turned into an array because addButtonRow takes varargs.
                Object raw = unitButtonRow.toArray(new AppCompatTextView[0]);
                Intrinsics.checkNotNull(raw, StringDecoder2.decode(""));
                AppCompatTextView[] unitArray = (AppCompatTextView[]) raw;
                addButtonRow((AppCompatTextView[]) Arrays.copyOf(unitArray, unitArray.length));
                unitButtonRow = new ArrayList<>();
            }
        }
        // After the loop the list always holds fewer than six buttons, since any full list was
        // already flushed. With 14 labels the last 2 form a row; with 12 the list is empty and
        // addButtonRow adds nothing.
        if (unitButtonRow.size() < 6) {
            Object raw = unitButtonRow.toArray(new AppCompatTextView[0]);
            Intrinsics.checkNotNull(raw, StringDecoder2.decode(""));
            AppCompatTextView[] unitArray = (AppCompatTextView[]) raw;
            addButtonRow((AppCompatTextView[]) Arrays.copyOf(unitArray, unitArray.length));
        }

        // Two labels whose binders append unit details; the step and toggle buttons below act on
        // the same data.
        addTextItem(StringDecoder2.decode(""), AppendUnitInfoAction.INSTANCE);
        addTextItem(StringDecoder2.decode(""), AppendValueWAction.INSTANCE);
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), StepUnitAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), FlagToggleAction.INSTANCE, null, 4, null)
        );
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), LaunchReleaseDueEntriesAction.INSTANCE, null, 4, null)
        );
        addTextItem$default(this, StringDecoder2.decode(""), null, 2, null);

        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), new ResultSupplier() {
                @Override
                public Object invoke() {
                    execute();
                    return Sentinel.instance;
                }

                // Reports usage, or launches the first other app found in the usage stats,
                // depending on the permission and the data.
                public final void execute() {
                    UsageStatsHelper usageHelper = UsageStatsHelper.INSTANCE;
                    // Without usage-stats permission it shows a long toast and returns without
                    // querying.
                    if (!usageHelper.hasUsageStatsPermission()) {
                        Toast.makeText(
                            DebugMenuDialog.this.getContext(), StringDecoder2.decode(""), Toast.LENGTH_LONG
                        ).show();
                        return;
                    }
                    ArrayList<UsageStats> filteredStats = new ArrayList<>();
                    // Stats for this app's own package are excluded, so the launched target is
                    // always another package.
                    for (UsageStats stat : usageHelper.queryUsageSinceFirstInstall()) {
                        if (!Intrinsics.areEqual(stat.getPackageName(), DebugMenuDialog.this.getContext().getPackageName())) {
                            filteredStats.add(stat);
                        }
                    }
                    // Takes the first remaining entry in the order the helper returned. If nothing
                    // remains, execution falls through to the second toast.
                    UsageStats target = filteredStats.isEmpty() ? null : filteredStats.get(0);
                    if (target != null) {
                        // The launch runs as a coroutine on the IO dispatcher, receiving this
                        // dialog and the chosen stats entry.
                        CoroutineBuildersKt.launchDefault(AppCoroutineScope.instance, AppDispatchers.getIoDispatcher(),
                            null, new LaunchAppCoroutine(DebugMenuDialog.this, target, null),
                            2, null);
                        return;
                    }
                    Toast.makeText(
                        DebugMenuDialog.this.getContext(), StringDecoder2.decode(""), Toast.LENGTH_LONG
                    ).show();
                }
            }, null, 4, null)
        );

        // Each tick rebuilds the text from the stored base label plus a space and the device id,
        // so the id is never appended twice. getOrCreateDeviceId runs on every refresh.
        addTextItem(StringDecoder2.decode(""), (textView, text) -> {
            Intrinsics.checkNotNullParameter(textView, StringDecoder2.decode(""));
            Intrinsics.checkNotNullParameter(text, StringDecoder2.decode(""));
            String deviceId = DeviceIdUtil.getOrCreateDeviceId(DebugMenuDialog.this.getContext());
            textView.setText(text + " " + deviceId);
            return Sentinel.instance;
        });

        // Label redrawn each tick by AppInfoLabelBinder.
        addTextItem(StringDecoder2.decode(""), AppInfoLabelBinder.INSTANCE);

        // Four buttons with empty labels and no click action. Their listeners provide all of their
        // text on refresh, and they stay directly in valueList rather than in a row.
        addButtonWithAction(this, "", null, AppendValueOqwAction.INSTANCE, 2, null);
        addButtonWithAction(this, "", null, AppendValueGAction.INSTANCE, 2, null);
        addButtonWithAction(this, "", null, AppendDebugInfoAction.INSTANCE, 2, null);
        addButtonWithAction(this, "", null, AppendWxValueAction.INSTANCE, 2, null);

        // Two final rows of four click-only actions each.
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), ApplyLastSettingAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), SaveLatestAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), SendFlushRequestAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ClearSessionAction.INSTANCE, null, 4, null)
        );
        addButtonRow(
            addButtonWithAction(this, StringDecoder2.decode(""), ClearPrefsAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ResetStatsAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ShowHalfSecondToastAction.INSTANCE, null, 4, null),
            addButtonWithAction(this, StringDecoder2.decode(""), ShowShortToastAction.INSTANCE, null, 4, null)
        );
    }

    /**
     * Appends a full-width label under the previous item and, when a listener is given, registers
     * it for refresh with text as its base label. A null listener makes it a static heading.
     */
    @SuppressLint("RestrictedApi")
    private final void addTextItem(final String text, final Callback2<? super TextView, ? super String, Sentinel> listener) {
        // Built from the binding root's context so it takes the root's theme.
        AppCompatTextView newLabel = new AppCompatTextView(getBinding().getRoot().getContext());
        // -1 is opaque white as an ARGB int; 16 is Gravity.CENTER_VERTICAL.
        newLabel.setTextColor(-1);
        newLabel.setGravity(16);
        newLabel.setTextSize(this.textSizePx);
        newLabel.setText(text);
        // Text wraps to at most four lines before auto-size has to shrink it.
        newLabel.setMaxLines(4);
        // Auto-size runs from max((int)(size/3), 2) to size in steps of 1, in dip units (unit code
        // 1). At size 18 that is 6 to 18. At size 4.5 the lower bound becomes 2 and the upper
        // bound 4.
        newLabel.setAutoSizeTextTypeUniformWithConfiguration((int) Math.max((int) (this.textSizePx / 3f), 2), (int) this.textSizePx, 1, 1);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(-1, -2);
        rowLayout.topMargin = 20;
        rowLayout.bottomMargin = 5;
        // The label is added straight to valueList, after everything added so far.
        getBinding().valueList.addView(newLabel, rowLayout);
        if (listener != null) {
            // The listener later receives this label and this original text, not whatever text the
            // label shows at that moment.
            this.menuItems.add(new MenuItem2(newLabel, text, listener));
        }
    }

    /**
     * Appends a centred button directly to valueList and returns it so callers can move it into a
     * row with addButtonRow. A listener, when present, is registered with defaultText as its base
     * text.
     */
    @SuppressLint("RestrictedApi")
    private final AppCompatTextView addButton(final String defaultText, final ResultSupplier<Sentinel> action, final Callback2<? super TextView, ? super String, Sentinel> listener) {
        AppCompatTextView newButton = new AppCompatTextView(getBinding().getRoot().getContext());
        newButton.setTextColor(-1);
        // 17 is Gravity.CENTER, so the text sits centred both ways.
        newButton.setGravity(17);
        newButton.setTextSize(this.textSizePx);
        newButton.setText(defaultText);
        newButton.setMaxLines(4);
        newButton.setAutoSizeTextTypeUniformWithConfiguration((int) Math.max((int) (this.textSizePx / 3f), 2), (int) this.textSizePx, 1, 1);
        // The click goes through invokeClick, which does nothing when the action is null.
        newButton.setOnClickListener(view -> invokeClick(action, view));
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour
        // string it accepts.
        newButton.setBackgroundColor(Color.parseColor(StringDecoder2.decode("")));
        // The button gets wrap-content width and a fixed height of 100 pixels. addButtonRow
        // replaces these params when it moves the button.
        LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(-2, 100);
        rowLayout.topMargin = 5;
        rowLayout.setMarginStart(5);
        rowLayout.bottomMargin = 5;
        // Until moved into a row, the button sits on its own line in valueList; addButtonRow
        // depends on this parent existing.
        getBinding().valueList.addView(newButton, rowLayout);
        if (listener != null) {
            this.menuItems.add(new MenuItem2(newButton, defaultText, listener));
        }
        return newButton;
    }

    /**
     * Mask form used by every button in buildMenu. Bit 2 drops the click action and bit 4 drops
     * the listener. For example, 4 keeps only the action, and 2 makes a button that only changes
     * its text on refresh.
     */
    static AppCompatTextView addButtonWithAction(final DebugMenuDialog dialog, final String label, ResultSupplier<Sentinel> action, Callback2<? super TextView, ? super String, Sentinel> listener, final int i, final Object obj) {
        if ((i & 2) != 0) {
            action = null;
        }
        if ((i & 4) != 0) {
            listener = null;
        }
        return dialog.addButton(label, action, listener);
    }

    /**
     * A null action makes the click do nothing, which is the case for the text-only buttons
     * created with mask 2.
     */
    private static void invokeClick(ResultSupplier<Sentinel> action, View view) {
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Moves the given buttons out of their current parent into a new horizontal row appended at
     * the end of valueList. Each button must already have a parent, as addButton gives it.
     */
    private void addButtonRow(final TextView... buttons) {
        // Called with no buttons, it returns without adding an empty row.
        if (buttons.length > 0) {
            for (TextView button : (List<TextView>) java.util.Arrays.asList(buttons)) {
                ViewParent parentView = button.getParent();
                if (parentView == null) {
                    // Thrown when a button has no parent, for example one never added through
                    // addButton or one already moved and then removed.
                    throw new NullPointerException(StringDecoder2.decode(""));
                }
                ((ViewGroup) parentView).removeView(button);
            }
            // The row is created only after every button has been detached, so it lands after
            // whatever valueList already holds.
            LinearLayout rowLayout = new LinearLayout(getBinding().getRoot().getContext());
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLayout.setGravity(17);
            // The row is full width and 100 pixels tall, with 5-pixel vertical margins.
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, 100);
            rowParams.topMargin = 5;
            rowParams.bottomMargin = 5;
            getBinding().valueList.addView(rowLayout, rowParams);
            // Width 0 with weight 1 splits the row's width by weight among its cells.
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, -1);
            cellParams.weight = 1.0f;
            for (TextView button : (List<TextView>) java.util.Arrays.asList(buttons)) {
                // Margins are chosen by position: index 0 gets start 0 and end 5, the last index
                // gets start 5 and end 0, and any other index gets 5 on both sides.
                if (java.util.Arrays.asList(buttons).indexOf(button) == 0) {
                    cellParams.setMarginStart(0);
                    cellParams.setMarginEnd(5);
                } else {
                    int index = java.util.Arrays.asList(buttons).indexOf(button);
                    int lastIndex = buttons.length - 1;
                    cellParams.setMarginStart(5);
                    if (index == lastIndex) {
                        cellParams.setMarginEnd(0);
                    } else {
                        cellParams.setMarginEnd(5);
                    }
                }
                rowLayout.addView(button, cellParams);
            }
        }
    }

    /**
     * Rewrites the view's current text so it ends with a bracketed boolean state. When the
     * appended marker matches the searched one, each call replaces the previous suffix instead of
     * stacking a new one.
     */
    @SuppressLint("")
    private void appendBracket(final TextView textView, final boolean flag) {
        CharSequence sourceText = textView.getText();
        // Null text counts as having no marker, so nothing is cut.
        boolean hasBracket = sourceText != null ? StringUtilsKt.contains(sourceText, StringDecoder2.decode(""), false, 2, null) : false;
        if (hasBracket) {
            Intrinsics.checkNotNullExpressionValue(sourceText, StringDecoder2.decode(""));
            Intrinsics.checkNotNullExpressionValue(sourceText, StringDecoder2.decode(""));
            // Cuts the text back to just before the marker's first occurrence, then trims trailing
            // whitespace, so any spaces before the old suffix are removed.
            sourceText = StringUtilsKt.trimEnd(sourceText.subSequence(0, StringUtilsKt.indexOf(sourceText, StringDecoder2.decode(""), 0, false, 6, null)).toString()).toString();
        }
        // Appends the marker, one of two decoded strings chosen by flag, and a closing ']'.
        textView.setText(sourceText + StringDecoder2.decode("") + (flag ? StringDecoder2.decode("") : StringDecoder2.decode("")) + ']');
    }

    /**
     * Calls each stored listener with its view and stored base text. It runs on the UI thread,
     * either from onCreate or from the main-looper handler.
     */
    private void refreshItems() {
        for (MenuItem2 item : this.menuItems) {
            // Items only enter menuItems with a non-null listener, so the check adds a guard
            // without changing which items run.
            if (item.getListener() != null) {
                item.getListener().invoke(item.getView(), item.getText());
            }
        }
    }

    /**
     * Removing the pending tick after super.dismiss stops the refresh chain so no listener runs
     * against a closed dialog. Clearing the flag lets Companion open a new one.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        this.handler.removeMessages(this.MSG_WHAT);
        showing = false;
    }

    /**
     * Only the close view is handled here; a click on any other view with this listener is
     * ignored.
     */
    @Override
    public void onClick(final View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
        if (Intrinsics.areEqual(getCloseView(), view)) {
            dismiss();
        }
    }

    /**
     * Sets up a centred full-screen window, builds the menu, draws all listener items once and
     * starts the refresh ticks. The order matters: the first tick is posted only after the menu
     * exists.
     */
    @SuppressLint("")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The binding root becomes the content before the window is sized.
        setContentView(getBinding().getRoot());
        Window dialogWindow = getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        // 17 is Gravity.CENTER for the window.
        dialogWindow.setGravity(17);
        Window dialogWindowAttr = getWindow();
        Intrinsics.checkNotNull(dialogWindowAttr);
        WindowManager.LayoutParams dialogWindowParams = dialogWindowAttr.getAttributes();
        // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions.
        dialogWindowParams.width = -1;
        dialogWindowParams.height = -1;
        Window dialogWindowAttr2 = getWindow();
        Intrinsics.checkNotNull(dialogWindowAttr2);
        // The changed attributes are set back on the window so the new size takes effect.
        dialogWindowAttr2.setAttributes(dialogWindowParams);
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // The flag is set here, at creation time, rather than when show is called.
        showing = true;
        // Close clicks are routed to onClick, which dismisses the dialog.
        getCloseView().setOnClickListener(this);
        // All items and rows are appended first, so the spacer below ends up last in valueList.
        buildMenu();
        TextView spacerLabel = new TextView(getBinding().getRoot().getContext());
        spacerLabel.setGravity(17);
        spacerLabel.setTextColor(-1);
        spacerLabel.setText(StringDecoder2.decode(""));
        spacerLabel.setTextSize(18f);
        // 300 pixels of top padding leave empty space between the last row and the spacer's text.
        spacerLabel.setPadding(0, 300, 0, 0);
        getBinding().valueList.addView(spacerLabel, new LinearLayout.LayoutParams(-1, -2));
        // The immediate refresh shows every listener item's state without waiting 200 ms for the
        // first tick.
        refreshItems();
        Message startMessage = Message.obtain();
        startMessage.what = this.MSG_WHAT;
        // Starts the handler chain; after this each tick schedules the next one itself.
        this.handler.sendMessageDelayed(startMessage, this.delayMillis);
    }

    /**
     * Records value as play time through the mask-14 default form, which keeps the default values
     * for the three parameters after value. It then submits a record type 1 whose tokens are value
     * and whose amount is the total read after recording.
     */
    private void trackDelayedAction(final int value) {
        PlaybackPrefs prefs = PlaybackPrefs.instance;
        PlaybackPrefs.recordPlaybackTime$default(prefs, value, 0, 0L, false, 14, null);
        TokensRecord tokensRecord = new TokensRecord(0, 1, 0L, 0, 0, null, 61, null);
        tokensRecord.setTokens(value);
        tokensRecord.setText(StringDecoder2.decode(""));
        // The total is read after recordPlaybackTime, so it reflects whatever that call stored.
        tokensRecord.setAmount(prefs.getTotalPlayTime());
        EventSyncManager.INSTANCE.submitEvent(tokensRecord);
        // Only a positive value opens the reward dialog; zero and the negative reset values skip
        // it.
        if (value > 0) {
            TokenBalanceController.Companion.showRewardDialogWithDefaults(TokenBalanceController.Companion, this, null, 2, null);
        }
    }

    /**
     * Same sequence as trackDelayedAction but for play count: it records value as a count, uses
     * record type 2, and takes the amount from the total count.
     */
    private void trackPeriodAction(final int value) {
        PlaybackPrefs prefs = PlaybackPrefs.instance;
        PlaybackPrefs.recordPlaybackCount$default(prefs, value, 0, 0L, false, 14, null);
        TokensRecord tokensRecord = new TokensRecord(0, 2, 0L, 0, 0, null, 61, null);
        tokensRecord.setTokens(value);
        tokensRecord.setText(StringDecoder2.decode(""));
        tokensRecord.setAmount(prefs.getTotalPlayCount());
        EventSyncManager.INSTANCE.submitEvent(tokensRecord);
        if (value > 0) {
            TokenBalanceController.Companion.showRewardDialogWithDefaults(TokenBalanceController.Companion, this, null, 2, null);
        }
    }

    /**
     * Returns the current time, as reported by TimeKeeper, formatted for the given zone, reusing
     * one formatter per zone id from the caller's cache.
     */
    @SuppressLint("SimpleDateFormat")
    private static String formatTime(final Map<String, SimpleDateFormat> formatCache, final String timezoneId) {
        // On a miss a new formatter is built and stored under the zone id, so the next call for
        // that id reuses it.
        SimpleDateFormat template = formatCache.get(timezoneId);
        if (template == null) {
            template = new SimpleDateFormat(StringDecoder2.decode(""));
            formatCache.put(timezoneId, template);
        }
        TimeKeeper timeKeeper = TimeKeeper.instance;
        // TimeZone.getTimeZone returns GMT for an id it does not recognise. Such an id still gets
        // its own cache entry and is formatted as GMT.
        TimeZone zone = TimeZone.getTimeZone(timezoneId);
        Intrinsics.checkNotNullExpressionValue(zone, StringDecoder2.decode(""));
        return timeKeeper.formatNow(template, zone);
    }

    /**
     * Links one menu view with its base text and refresh listener. The base text stays fixed so
     * every refresh starts from the same label.
     */
    private static final class MenuItem2 {
        private final String text;
        private final TextView view;
        private final Callback2<TextView, String, Sentinel> listener;

        public MenuItem2(TextView view, String text, Callback2<? super TextView, ? super String, Sentinel> callback) {
            // Null view or text is rejected at construction, so refreshItems never hands a null
            // view or text to a listener.
            Intrinsics.checkNotNullParameter(view, StringDecoder2.decode(""));
            Intrinsics.checkNotNullParameter(text, StringDecoder2.decode(""));
            this.view = view;
            this.text = text;
            // Narrows the wildcard listener type with an unchecked cast so refreshItems can call
            // it with a TextView and a String.
            this.listener = (Callback2<TextView, String, Sentinel>) callback;
        }

        public final String getText() {
            return this.text;
        }

        public final TextView getView() {
            return this.view;
        }

        public final Callback2<TextView, String, Sentinel> getListener() {
            return this.listener;
        }
    }

    /**
     * Static entry point for opening the dialog and checking whether one is up.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Marker-taking constructor that ignores its argument; the static Companion field is
         * created through it.
         */
        public Companion(final DefaultsMarker defaultsMarker) {
            this();
        }

        /**
         * Reads the dialog's static showing flag.
         */
        public final boolean isShowing() {
            return DebugMenuDialog.isDialogShown();
        }

        public final void showIfEnabled(final Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder2.decode(""));
            // Both conditions must hold: AppLog2 enabled and no dialog already showing. Otherwise
            // the call does nothing.
            if (AppLog2.isEnabled() && !isShowing()) {
                new DebugMenuDialog(context, null).show();
            }
        }
    }
}
