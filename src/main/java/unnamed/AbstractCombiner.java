/*
 * Keyframe animation base whose keyframe values and output share type T.
 */
package unnamed;

import java.util.List;

abstract class AbstractCombiner<T>
    extends BaseKeyframeAnimation<T, T> {
  AbstractCombiner(List<? extends Keyframe<T>> keyframes) {
    super(keyframes);
  }
}
