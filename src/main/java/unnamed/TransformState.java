package unnamed;

public class TransformState {
    // 平面变换属性
    public float translationX = 0; // X 轴平移值
    public float translationY = 0; // Y 轴平移值
    public float scaleX = 1; // X 轴缩放倍数 默认为1
    public float scaleY = 1; // Y 轴缩放倍数 默认为1
    public float rotation = 0; // 2D 旋转角度
    public float skewX = 0; // X 轴倾斜角度
    public float skewY = 0; // Y 轴倾斜角度
    public float pivotX = 0; // 平面中心点 X
    public float pivotY = 0; // 平面中心点 Y

    // 特有属性
    public float elevation = 0; // 视觉高度
    public float cornerRadius = 0; // 圆角半径
    public boolean visible = false; // 是否可见
    public boolean enabled = false; // 是否生效 可用
    public int count = 0; // 计数
}
