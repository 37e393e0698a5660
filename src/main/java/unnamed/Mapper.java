/*
 * Turns a keyframe's frame information into a value of type T.
 */
package unnamed;

public interface Mapper<T> {
    T map(FrameInfo<T> keyframe);
}
