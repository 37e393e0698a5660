/*
 * Immutable holder for a named shape's start and end float animations, its type and its hidden
 * flag. toContent turns it into a RepeaterContent bound to the given drawable and layer, and
 * passes this object in as well.
 */
package unnamed;

import androidx.annotation.Nullable;

public class ShapeTrimData implements ValueResolver {
  private final String name;
  private final FloatKeyframeAnimation start;
  private final FloatKeyframeAnimation end;
  private final RuleSet type;
  private final boolean hidden;

  public ShapeTrimData(String name, FloatKeyframeAnimation start, FloatKeyframeAnimation end, RuleSet type, boolean hidden) {
    this.name = name;
    this.start = start;
    this.end = end;
    this.type = type;
    this.hidden = hidden;
  }

  public FloatKeyframeAnimation getEnd() {
    return end;
  }

  public boolean isHidden() {
    return hidden;
  }

  public RuleSet getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public FloatKeyframeAnimation getStart() {
    return start;
  }

  @Override
  @Nullable
  public NamedNode toContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer) {
    // Creates a new content object on each call.
    return new RepeaterContent(drawable, layer, this);
  }
}
