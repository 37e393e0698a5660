package unnamed;

public interface Mapper<T> {
    T map(Keyframe<T> keyframe);
}
