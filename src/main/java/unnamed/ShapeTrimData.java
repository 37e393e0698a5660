package unnamed;

import androidx.annotation.Nullable;

public class ShapeTrimData implements ValueResolver {
  private final String name;
  private final ColorParser start;
  private final ColorParser end;
  private final Transform type;
  private final boolean hidden;

  public ShapeTrimData(String name, ColorParser start, ColorParser end, Transform type, boolean hidden) {
    this.name = name;
    this.start = start;
    this.end = end;
    this.type = type;
    this.hidden = hidden;
  }

  public ColorParser getEnd() {
    return end;
  }

  public boolean isHidden() {
    return hidden;
  }

  public Transform getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public ColorParser getStart() {
    return start;
  }

  @Override
  @Nullable
  public NamedNode toContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer) {
    return new RepeaterContent(drawable, layer, this);
  }
}
