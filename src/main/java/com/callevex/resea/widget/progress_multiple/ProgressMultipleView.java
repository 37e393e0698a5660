/*
 * Draws a progress indicator in stages, with one bar, one stage label and one money label per
 * ScaleOptions entry, kept in parallel lists that share an index. setDoubleConditionInfos builds
 * these views once, and setMultipleChildMargin places them after layout. updateProgress then fills
 * each stage's bar from one overall progress value, highlights the target stage and marks finished
 * stages. The constructor inflates the root layout, which every later call depends on. When a
 * dithering target stage fills its bar, the view tears everything down and rebuilds it once from
 * the stored list.
 */
package com.callevex.resea.widget.progress_multiple;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.funny.play.cash.rewards.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ConfigFactory;
import unnamed.DensityUtils;
import unnamed.Intrinsics;
import unnamed.MathOps;
import unnamed.MoneyFormatKt;
import unnamed.Pair2;
import unnamed.ProgressTextItemBinding;
import unnamed.ScaleOptions;
import unnamed.StrokeTextItemBinding;
import unnamed.StringDecoder2;
import unnamed.ValueSupplier;
import unnamed.WidgetMultipleProgressBarBinding;
import unnamed.WidgetProgressMultipleBinding;
import unnamed.WidgetProgressMultipleItemBinding;

/**
 * Callers set the stages with setDoubleConditionInfos before calling updateProgress; until views
 * exist, updateProgress only resets allCompleted and draws nothing.
 */
public final class ProgressMultipleView extends ConstraintLayout {

    /**
     * Image that replaces a label's own background once its stage is complete.
     */
    private final int completedBackground;
    /**
     * One inflated bar per stage; index i matches bindings, valueLabels and conditionInfos at i.
     */
    private final List<WidgetMultipleProgressBarBinding> progressBars;
    /**
     * Root binding set by inflateRoot during construction; its three containers hold the labels,
     * the bars and the money labels.
     */
    private WidgetProgressMultipleBinding layoutBinding;

    /**
     * Stages in display order. updateProgress treats each sampleSize as the cumulative threshold
     * that ends a stage, so values are expected to rise; a value below the previous one gives that
     * bar a max of 0.
     */
    private List<ScaleOptions> conditionInfos;

    private final ValueSupplier layoutInflaterLazy;

    /**
     * Money labels showing each stage's sampleSize, styled as selected or normal by
     * updateProgress.
     */
    private final List<ProgressTextItemBinding> valueLabels;
    /**
     * Label x positions captured the first time the spread layout runs, so later runs shift from
     * the same origin instead of compounding earlier shifts; clearViews leaves this list as it is.
     */
    private final List<Float> originalXs;
    /**
     * Stage labels: a StrokeTextItemBinding for each stage except the last, which gets a
     * WidgetProgressMultipleItemBinding.
     */
    private final List<ViewBinding> bindings;
    private final ValueSupplier normalTextSizeProvider;
    private final ValueSupplier selectedTextSizeProvider;
    private final ValueSupplier selectedTextColorProvider;
    private final ValueSupplier normalTextColorProvider;
    /**
     * Label backgrounds picked by stage index modulo three, so stage 4 reuses the second image.
     */
    private final Integer[] progressBackgrounds;
    /**
     * Stroke colors, cycled by stage index the same way as progressBackgrounds.
     */
    private final String[] strokeColors;

    /**
     * Scale of the most recent target stage; it starts at 0.0, and a change makes updateProgress
     * rerun setMultipleChildMargin.
     */
    private double lastValue;
    /**
     * Three states. Null means not armed. True means a dithering target stage just filled and a
     * rebuild is due. False means that rebuild has happened and must not repeat until a
     * non-dithering target resets the flag to null.
     */
    private Boolean allCompleted;


    public ProgressMultipleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressMultipleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.layoutInflaterLazy = ConfigFactory.create(new LayoutInflaterProvider(this));
        this.completedBackground = R.mipmap.ic_progress_multiple_completed;
        this.progressBars = new ArrayList<WidgetMultipleProgressBarBinding>();
        this.conditionInfos = new ArrayList<ScaleOptions>();
        this.valueLabels = new ArrayList<ProgressTextItemBinding>();
        this.originalXs = new ArrayList<Float>();
        this.bindings = new ArrayList<ViewBinding>();
        this.normalTextSizeProvider = ConfigFactory.create(NormalTextSizeProvider.INSTANCE);
        this.selectedTextSizeProvider = ConfigFactory.create(SelectedTextSizeProvider.INSTANCE);
        this.selectedTextColorProvider = ConfigFactory.create(SelectedColorProvider.INSTANCE);
        this.normalTextColorProvider = ConfigFactory.create(NormalColorProvider.INSTANCE);
        this.progressBackgrounds = new Integer[]{R.mipmap.ic_progress_multiple2, R.mipmap.ic_progress_multiple3, R.mipmap.ic_progress_multiple4};
        this.strokeColors = new String[]{StringDecoder2.decode(""), StringDecoder2.decode(""), StringDecoder2.decode("")};
        // Runs last because inflating the root goes through layoutInflaterLazy, which is assigned
        // above.
        this.init();
    }

    private LayoutInflater getLayoutInflater() {
        return (LayoutInflater) this.layoutInflaterLazy.getValue();
    }

    // After layout, places the labels over the bar ends, or spreads the labels and sizes the bars between them.
    private void setMultipleChildMargin() {
        WidgetProgressMultipleBinding layoutBinding = this.layoutBinding;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            layoutBinding = null;
        }
        final ProgressMultipleView view = this;
        // Posted so the code runs after the pending layout pass; before that pass, getWidth on the
        // root and on the labels would still report 0.
        layoutBinding.getRoot().post(() -> {
            WidgetProgressMultipleBinding rootBinding = view.layoutBinding;
            if (rootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
                rootBinding = null;
            }
            final int containerWidth = rootBinding.getRoot().getWidth();
            // With bars present, each stroke label is centred on the right end of its bar. For
            // example, a bar at x 40 with width 200 and a label 60 wide puts the label at 40 + 200
            // - 30 = 210. The last label, a WidgetProgressMultipleItemBinding, keeps its own
            // position.
            if (!view.progressBars.isEmpty()) {
                int index = 0;
                for (final WidgetMultipleProgressBarBinding progress : view.progressBars) {
                    final int position = index++;
                    final ViewBinding binding = view.bindings.get(position);
                    final View root = binding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, StringDecoder2.decode(""));
                    if (binding instanceof StrokeTextItemBinding) {
                        root.setX(progress.getRoot().getX() + progress.getRoot().getWidth() - ((StrokeTextItemBinding) binding).strokeText.getWidth() / 2);
                    } else {
                        final boolean isLastLabel = binding instanceof WidgetProgressMultipleItemBinding;
                    }
                }
            } else {
                // Without bars, the free width is split evenly: a container 1000 wide with three
                // labels of width 200 gives spacing (1000 - 600) / 3 = 133 in integer division.
                int totalWidth = 0;
                for (final ViewBinding binding : view.bindings) {
                    totalWidth += binding.getRoot().getWidth();
                }
                // With no labels the division below is by zero; the catch then leaves the layout
                // unchanged, as it does for any other failure in this block.
                try {
                    final int spacing = (containerWidth - totalWidth) / view.bindings.size();
                    final List<Float> startXs = new ArrayList<Float>();
                    final List<Integer> marginEnds = new ArrayList<Integer>();
                    final List<Integer> widths = new ArrayList<Integer>();
                    final int size = view.bindings.size();
                    int index = 0;
                    for (final ViewBinding binding : view.bindings) {
                        final int position = index++;
                        if (view.originalXs.size() < size) {
                            view.originalXs.add(binding.getRoot().getX());
                        }
                        // Every label but the last moves left by its distance from the end times
                        // spacing. With spacing 133, label 0 moves 266 px, label 1 moves 133 px
                        // and the last label stays put.
                        if (position < size - 1) {
                            binding.getRoot().setX(view.originalXs.get(position) - (size - 1 - position) * spacing);
                        }
                        // startOffset is 16% of the label width and the margin end is 70% of it,
                        // so a 200 px label gives 32 and 140.
                        final float startOffset = binding.getRoot().getWidth() * 0.16f;
                        final float shrink = binding.getRoot().getWidth() * 0.3f;
                        startXs.add(binding.getRoot().getX() + startOffset);
                        marginEnds.add((int)(binding.getRoot().getWidth() - shrink));
                        // The first width is the first start position itself. Each later width is
                        // the gap from the previous start plus its margin end up to this start:
                        // starts 32 and 300 with a margin end of 140 give 300 - 32 - 140 = 128.
                        widths.add((position == 0) ? ((int)startXs.get(position).floatValue()) : ((int)(startXs.get(position).floatValue() - startXs.get(position - 1).floatValue() - marginEnds.get(position - 1).intValue())));
                    }
                    final Iterator<ViewBinding> iterator = view.bindings.iterator();
                    int barIndex = 0;
                    while (iterator.hasNext()) {
                        iterator.next();
                        final int position = barIndex++;
                        if (!view.progressBars.isEmpty()) {
                            final ProgressBar root = view.progressBars.get(position).getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, StringDecoder2.decode(""));
                            final ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                            if (layoutParams == null) {
                                throw new NullPointerException(StringDecoder2.decode(""));
                            }
                            final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                            marginLayoutParams.setMarginEnd((int)marginEnds.get(position));
                            marginLayoutParams.width = (int)widths.get(position);
                            root.setLayoutParams((ViewGroup.LayoutParams)marginLayoutParams);
                        }
                    }
                }
                catch (final Exception ex) {}
            }
        });
    }

    /**
     * Inflates the final stage's label attached to llMultipleContainer and shows the stage's scale
     * through formatPattern; updateProgress later swaps its text for the completed image.
     */
    @SuppressLint({""})
    private WidgetProgressMultipleItemBinding createLastLabel(final ScaleOptions conditionInfo) {
        final LayoutInflater layoutInflater = this.getLayoutInflater();
        final WidgetProgressMultipleBinding layoutBinding = this.layoutBinding;
        WidgetProgressMultipleBinding layoutBinding2 = null;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            layoutBinding2 = null;
        }
        else {
            layoutBinding2 = layoutBinding;
        }
        final WidgetProgressMultipleItemBinding inflate = WidgetProgressMultipleItemBinding.inflate(layoutInflater, layoutBinding2.llMultipleContainer, true);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder2.decode(""));
        inflate.tvMultiple.setText(MoneyFormatKt.formatPattern(StringDecoder2.decode(""), conditionInfo.getScale()) + "");
        return inflate;
    }

    private void init() {
        this.inflateRoot();
    }

    /**
     * Inflates a stage label into llMultipleContainer with the formatted scale. Background and
     * stroke color cycle by position modulo three, so positions 0 and 3 look alike.
     */
    @SuppressLint({""})
    private StrokeTextItemBinding createLabel(final int position, final ScaleOptions conditionInfo) {
        final LayoutInflater layoutInflater = this.getLayoutInflater();
        final WidgetProgressMultipleBinding layoutBinding = this.layoutBinding;
        WidgetProgressMultipleBinding layoutBinding2 = null;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            layoutBinding2 = null;
        }
        else {
            layoutBinding2 = layoutBinding;
        }
        final StrokeTextItemBinding inflate = StrokeTextItemBinding.inflate(layoutInflater, layoutBinding2.llMultipleContainer, true);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder2.decode(""));
        inflate.strokeText.setText(MoneyFormatKt.formatPattern(StringDecoder2.decode(""), conditionInfo.getScale()) + "");
        inflate.strokeText.setBackgroundResource(this.progressBackgrounds[position % this.progressBackgrounds.length]);
        inflate.strokeText.setStrokeColor(Color.parseColor(this.strokeColors[position % this.strokeColors.length]));
        return inflate;
    }

    /**
     * Inflates a money label into llMoneyTextContainer that shows the stage's sampleSize formatted
     * as currency.
     */
    @SuppressLint({"RestrictedApi"})
    private ProgressTextItemBinding createValueText(final ScaleOptions scaleOptions) {
        final LayoutInflater layoutInflater = this.getLayoutInflater();
        final WidgetProgressMultipleBinding layoutBinding = this.layoutBinding;
        WidgetProgressMultipleBinding layoutBinding2 = null;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            layoutBinding2 = null;
        }
        else {
            layoutBinding2 = layoutBinding;
        }
        final ProgressTextItemBinding inflate = ProgressTextItemBinding.inflate(layoutInflater, layoutBinding2.llMoneyTextContainer, true);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder2.decode(""));
        inflate.moneyText.setText(MoneyFormatKt.formatCurrency$default(scaleOptions.getSampleSize(), false, false, 6, null));
        try {
            final AppCompatTextView moneyText = inflate.moneyText;
            final int minTextSize = DensityUtils.dpToPx(11.0f);
            // Auto-sizes uniformly from 11 dp up to the selected size in 1 px steps; the last
            // argument 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel values. Any
            // failure is ignored and the label keeps a fixed size.
            moneyText.setAutoSizeTextTypeUniformWithConfiguration(minTextSize, (int)this.getSelectedTextSize(), 1, 0);
        }
        catch (final Throwable t) {
        }
        return inflate;
    }

    private void inflateRoot() {

        // Attaches the root layout directly to this view; the three containers used by the create
        // methods come from this binding.
        WidgetProgressMultipleBinding binding = WidgetProgressMultipleBinding.inflate(getLayoutInflater(), this, true);

        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder2.decode(""));

        this.layoutBinding = binding;
    }

    /**
     * These four getters unwrap the supplier values built in the constructor. The sizes are
     * already in pixels, which is why updateProgress passes unit 0 to setTextSize.
     */
    private int getSelectedTextColor() {
        return ((Number)this.selectedTextColorProvider.getValue()).intValue();
    }

    private float getNormalTextSize() {
        return ((Number)this.normalTextSizeProvider.getValue()).floatValue();
    }

    private int getNormalTextColor() {
        return ((Number)this.normalTextColorProvider.getValue()).intValue();
    }

    private float getSelectedTextSize() {
        return ((Number)this.selectedTextSizeProvider.getValue()).floatValue();
    }

    /**
     * Rewrites every label and money label from conditionInfos by index, which also restores the
     * stroke label backgrounds that updateProgress replaced with completedBackground. bindings and
     * valueLabels must be at least as long as conditionInfos. setDoubleConditionInfos keeps old
     * views when some exist, so a longer new list would index past them.
     */
    private void refreshTexts() {
        final List<ScaleOptions> conditionInfos = this.conditionInfos;
        final List<ViewBinding> bindings = this.bindings;
        if (!conditionInfos.isEmpty()) {
            if (!bindings.isEmpty()) {
                final Iterator<ScaleOptions> iterator = conditionInfos.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    final int position = index++;
                    final ScaleOptions condition = iterator.next();
                    final ViewBinding viewBinding = bindings.get(position);
                    if (viewBinding instanceof StrokeTextItemBinding) {
                        final StrokeTextItemBinding strokeTextItemBinding = (StrokeTextItemBinding)viewBinding;
                        strokeTextItemBinding.strokeText.setText(MoneyFormatKt.formatPattern(StringDecoder2.decode(""), condition.getScale()) + "");
                        strokeTextItemBinding.strokeText.setBackgroundResource(this.progressBackgrounds[position % this.progressBackgrounds.length]);
                        strokeTextItemBinding.strokeText.setStrokeColor(Color.parseColor(this.strokeColors[position % this.strokeColors.length]));
                    }
                    else if (viewBinding instanceof WidgetProgressMultipleItemBinding) {
                        ((WidgetProgressMultipleItemBinding)viewBinding).tvMultiple.setText(MoneyFormatKt.formatPattern(StringDecoder2.decode(""), condition.getScale()) + "");
                    }
                    this.valueLabels.get(position).moneyText.setText(MoneyFormatKt.formatCurrency$default(condition.getSampleSize(), false, false, 6, null));
                }
            }
        }
    }

    /**
     * Removes every child of the three containers and empties the matching lists, leaving
     * conditionInfos, lastValue and originalXs untouched, so setDoubleConditionInfos can rebuild
     * from conditionInfos afterwards.
     */
    public final void clearViews() {
        final WidgetProgressMultipleBinding layoutBinding = this.layoutBinding;
        WidgetProgressMultipleBinding layoutBinding2 = null;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            layoutBinding2 = null;
        }
        else {
            layoutBinding2 = layoutBinding;
        }
        layoutBinding2.llMultipleContainer.removeAllViews();
        this.bindings.clear();
        final WidgetProgressMultipleBinding layoutBinding3 = this.layoutBinding;
        WidgetProgressMultipleBinding layoutBinding4 = null;
        if (layoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            layoutBinding4 = null;
        }
        else {
            layoutBinding4 = layoutBinding3;
        }
        layoutBinding4.flProgressBarContainer.removeAllViews();
        this.progressBars.clear();
        final WidgetProgressMultipleBinding layoutBinding5 = this.layoutBinding;
        WidgetProgressMultipleBinding layoutBinding6 = null;
        if (layoutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            layoutBinding6 = null;
        }
        else {
            layoutBinding6 = layoutBinding5;
        }
        layoutBinding6.llMoneyTextContainer.removeAllViews();
        this.valueLabels.clear();
    }

    /**
     * Fills each stage's bar from progress, an overall count on the same scale as sampleSize,
     * relative to the target stage lhsAndRhs.getSecond(). Stages before the target fill up, the
     * target shows progress minus the previous stage's sampleSize, and later stages stay empty; a
     * null pair empties every bar.
     */
    public final void updateProgress(int progress, Pair2<ScaleOptions, ScaleOptions> lhsAndRhs) {
        if (lhsAndRhs != null) {
            // A non-dithering target re-arms the one-time rebuild by resetting allCompleted to
            // null.
            if (!lhsAndRhs.getSecond().isDither()) {
                this.allCompleted = null;
            }
        }
        if (!this.bindings.isEmpty()) {
            // Texts and backgrounds are reset first so the completed styling below is reapplied
            // from scratch on each call.
            this.refreshTexts();
            boolean marginChanged = false;
            int previousSampleSize = -1;
            final Iterator<ScaleOptions> iterator = this.conditionInfos.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                final int position = index++;
                final ScaleOptions conditionInfo = iterator.next();
                final WidgetMultipleProgressBarBinding progressBinding = this.progressBars.get(position);
                final ProgressBar progressBar = progressBinding.progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder2.decode(""));
                progressBar.setMax(conditionInfo.getSampleSize());
                // Each bar's max is its own stage width: sample sizes 100, 300 and 600 give maxes
                // of 100, 200 and 300.
                int max = conditionInfo.getSampleSize();
                if (previousSampleSize != -1) {
                    max = MathOps.maxInt(max - previousSampleSize, 0);
                }
                progressBar.setMax(max);
                // Normal style is the default; only the target stage switches to the selected size
                // and color.
                float textSize = this.getNormalTextSize();
                int textColor = this.getNormalTextColor();
                if (lhsAndRhs == null) {
                    progressBar.setProgress(0);
                }
                else {
                    final int sampleSize = conditionInfo.getSampleSize();
                    final int targetSampleSize = lhsAndRhs.getSecond().getSampleSize();
                    final ViewBinding viewBinding = this.bindings.get(position);
                    final boolean completed;
                    // Stages are matched to the target by sampleSize, so two stages with the same
                    // sampleSize would both count as the target.
                    if (sampleSize == targetSampleSize) {
                        // Progress within the target stage, clamped at 0: an overall value of 250
                        // after a stage ending at 100 shows 150 of 200.
                        int current = progress - previousSampleSize;
                        if (current < 0) {
                            current = 0;
                        }
                        progressBar.setProgress(current);
                        textSize = this.getSelectedTextSize();
                        textColor = this.getSelectedTextColor();
                        // A full target bar counts as completed; under a dithering target it also
                        // arms the rebuild, but only while allCompleted is still null.
                        if (progressBar.getMax() <= progressBar.getProgress()) {
                            if (lhsAndRhs.getSecond().isDither() && this.allCompleted == null) {
                                this.allCompleted = true;
                            }
                            completed = true;
                        }
                        else {
                            completed = false;
                        }
                        // A new target scale marks the labels for repositioning after the loop.
                        if (this.lastValue != lhsAndRhs.getSecond().getScale()) {
                            this.lastValue = lhsAndRhs.getSecond().getScale();
                            marginChanged = true;
                        }
                    }
                    else if (sampleSize > targetSampleSize) {
                        progressBar.setProgress(0);
                        completed = false;
                    }
                    else {
                        // Earlier stage: ProgressBar clamps progress to its max, so setting the
                        // full sampleSize shows the bar as full.
                        progressBar.setProgress(sampleSize);
                        completed = true;
                    }
                    final AppCompatTextView moneyText = this.valueLabels.get(position).moneyText;
                    Intrinsics.checkNotNullExpressionValue(moneyText, StringDecoder2.decode(""));
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, since the sizes are already in pixels.
                    moneyText.setTextSize(0, textSize);
                    moneyText.setTextColor(textColor);
                    // A completed stage's label shows completedBackground instead of its text. The
                    // last label hides tvMultiple and shows tvMultiple1 (8 is GONE, 0 is VISIBLE).
                    // The money label returns to normal style even for the target stage.
                    if (completed) {
                        try {
                            if (viewBinding instanceof WidgetProgressMultipleItemBinding) {
                                ((WidgetProgressMultipleItemBinding)viewBinding).tvMultiple.setText((CharSequence)"");
                                ((WidgetProgressMultipleItemBinding)viewBinding).tvMultiple1.setBackgroundResource(this.completedBackground);
                                ((WidgetProgressMultipleItemBinding)viewBinding).tvMultiple.setVisibility(8);
                                ((WidgetProgressMultipleItemBinding)viewBinding).tvMultiple1.setVisibility(0);
                            }
                            else if (viewBinding instanceof StrokeTextItemBinding) {
                                ((StrokeTextItemBinding)viewBinding).strokeText.setText((CharSequence)"");
                                ((StrokeTextItemBinding)viewBinding).strokeText.setBackgroundResource(this.completedBackground);
                            }
                            moneyText.setTextSize(0, this.getNormalTextSize());
                            moneyText.setTextColor(this.getNormalTextColor());
                        }
                        catch (final Exception ex) {}
                    }
                }
                // Kept for the next stage's bar max and progress offset.
                previousSampleSize = conditionInfo.getSampleSize();
            }
            // Rebuild pass: the flag becomes false first so the recursive call below cannot
            // trigger another rebuild. conditionInfos is copied because setDoubleConditionInfos
            // clears conditionInfos before adding the list it receives, which would empty a list
            // passed in directly.
            if (Intrinsics.areEqual((Object)this.allCompleted, (Object)true)) {
                this.allCompleted = false;
                this.clearViews();
                final List<ScaleOptions> infos = new ArrayList<ScaleOptions>();
                infos.addAll(this.conditionInfos);
                this.setDoubleConditionInfos(infos);
                this.updateProgress(progress, lhsAndRhs);
            }
            else if (marginChanged) {
                this.setMultipleChildMargin();
            }
        }
    }

    /**
     * Stores the stages and, when no views exist yet, builds one label, bar and money label per
     * entry. If views already exist, only the stored list changes and the next updateProgress
     * refreshes the texts. An empty list removes all views.
     */
    public final void setDoubleConditionInfos(final List<ScaleOptions> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder2.decode(""));
        this.conditionInfos.clear();
        this.conditionInfos.addAll(list);
        if (list.isEmpty()) {
            this.clearViews();
        }
        else {
            if (!this.bindings.isEmpty()) {
                return;
            }
            final int size = list.size();
            final Iterator<ScaleOptions> iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                final int position = index++;
                final ScaleOptions conditionInfo = iterator.next();
                if (position < size - 1) {
                    bindings.add(createLabel(position, conditionInfo));
                }
                else {
                    bindings.add(createLastLabel(conditionInfo));
                }
                this.progressBars.add(this.createProgressBar(conditionInfo));
                this.valueLabels.add(this.createValueText(conditionInfo));
            }
            // Positioning is posted, so it runs after these new views have been laid out.
            this.setMultipleChildMargin();
        }
    }

    /**
     * Inflates a bar into flProgressBarContainer; updateProgress later replaces the max taken from
     * the truncated scale with the stage width.
     */
    private WidgetMultipleProgressBarBinding createProgressBar(final ScaleOptions conditionInfo) {
        final LayoutInflater layoutInflater = this.getLayoutInflater();
        final WidgetProgressMultipleBinding layoutBinding = this.layoutBinding;
        WidgetProgressMultipleBinding layoutBinding2 = null;
        if (layoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder2.decode(""));
            layoutBinding2 = null;
        }
        else {
            layoutBinding2 = layoutBinding;
        }
        final WidgetMultipleProgressBarBinding inflate = WidgetMultipleProgressBarBinding.inflate(layoutInflater, layoutBinding2.flProgressBarContainer, true);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder2.decode(""));
        inflate.progressBar.setMax((int) conditionInfo.getScale());
        return inflate;
    }
}
