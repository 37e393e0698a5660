package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapePathContent implements PathProvider, BaseKeyframeAnimation.kC_6N43 {
    private final BaseKeyframeAnimation<?, Path> animation;
    private boolean dirty;
    private final com.airbnb.lottie.LottieDrawable drawable;
    private final boolean mergeable;
    private final String name;
    private final Path path = new Path();
    private final DrawableGroup trimPaths = new DrawableGroup();

    public ShapePathContent(com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer, JiM98 shape) {
        this.name = shape.kC_6N43();
        this.mergeable = shape.OQW();
        this.drawable = drawable;
        BaseKeyframeAnimation<?, Path> keyframeAnimation = shape.g_3ahy0a().v1uBHa_y();
        this.animation = keyframeAnimation;
        layer.b_N0(keyframeAnimation);
        keyframeAnimation.v1uBHa_y(this);
    }

    @Override
    public void kC_6N43() {
        invalidate();
    }

    private void invalidate() {
        this.dirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void resolveOrder(List<Q_> contentsBefore, List<Q_> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Q_ content = contentsBefore.get(i);
            if (content instanceof o9IpVW) {
                o9IpVW contentGroup = (o9IpVW) content;
                if (contentGroup.UpJ_00() == ShapeGroupModel.Mode.MERGE) {
                    this.trimPaths.add(contentGroup);
                    contentGroup.OQW(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (this.dirty) {
            return this.path;
        }
        this.path.reset();
        if (this.mergeable) {
            this.dirty = true;
            return this.path;
        }
        Path path = (Path) this.animation.b_N0();
        if (path == null) {
            return this.path;
        }
        this.path.set(path);
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.draw(this.path);
        this.dirty = true;
        return this.path;
    }
}
