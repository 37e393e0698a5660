package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class DrawableGroup {
    private final List<ContentGroup> contents = new ArrayList<>();

    public void draw(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            CanvasUtils.draw(path, contents.get(i));
        }
    }

    void add(ContentGroup content) {
        contents.add(content);
    }
}
