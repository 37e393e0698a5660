package unnamed;

import java.util.Collections;
import java.util.List;

class ListUtils extends Zvw {

    // 使用Collections.reverse 反转
    public static final <T> void reverse(List<T> $this$reverse) {
        eN.W9k5J9($this$reverse, StringDecoder2.decode("dzgqGRZJ"));
        Collections.reverse($this$reverse);
    }
}
