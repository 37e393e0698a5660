package unnamed;

import com.airbnb.lottie.LottieProperty;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * 重复器内容类
 * 负责管理重复器的变换、内容重复和渲染
 */
public class RepeaterContent implements MatrixRenderable, PathProvider, PathMerger, BaseKeyframeAnimation.AnimationListener, CombinedCoder {
	
	// 私有字段
	private final Matrix matrix = new Matrix(); // 重复器变换矩阵
	private final Path path = new Path(); // 重复器路径
	private final LottieDrawable lottieDrawable; // Lottie可绘制对象引用
	private final BaseLayer layer; // 所属图层
	private final String name; // 重复器名称
	private final boolean hidden; // 是否隐藏
	private final BaseKeyframeAnimation<Float, Float> copies; // 副本数量动画
	private final BaseKeyframeAnimation<Float, Float> offset; // 偏移量动画
	private final TransformAnimation transform; // 可动画变换
	private ContentGroup contentGroup; // 内容组

	/**
	 * 构造函数
	 * @param lottieDrawable Lottie可绘制对象
	 * @param layer 所属图层
	 * @param repeater 形状修剪数据
	 */
	public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeTrimData repeater) {
		this.lottieDrawable = lottieDrawable; // 设置Lottie可绘制对象
		this.layer = layer; // 设置所属图层
		this.name = repeater.getName(); // 设置重复器名称
		this.hidden = repeater.isHidden(); // 设置是否隐藏
		
		// 创建副本数量动画
		this.copies = repeater.getStart().createAnimation();
		layer.addAnimation(this.copies); // 添加到图层
		this.copies.addUpdateListener(this); // 添加更新监听器
		
		// 创建偏移量动画
		this.offset = repeater.getEnd().createAnimation();
		layer.addAnimation(this.offset); // 添加到图层
		this.offset.addUpdateListener(this); // 添加更新监听器
		
		// 创建可动画变换
		this.transform = repeater.getType().createAnimatableTransform();
		this.transform.setParent(layer); // 添加到图层
		this.transform.addListener(this); // 设置监听器
	}

	/**
	 * 使用矩阵渲染重复内容
	 * @param canvas 画布
	 * @param parentMatrix 父矩阵
	 * @param parentAlpha 父透明度
	 */
	@Override
	public void drawWithMatrix(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
		// 获取动画参数
		float copies = this.copies.getValue();
		float offset = this.offset.getValue();
		float startOpacity = (Float) this.transform.getStartOpacity().getValue() / 100.0f;
		float endOpacity = (Float) this.transform.getEndOpacity().getValue() / 100.0f;
		
		// 重复渲染每个副本
		for (int i = (int) copies - 1; i >= 0; i--) {
			// 重置矩阵并应用父矩阵
			this.matrix.set(parentMatrix);
			// 应用重复器变换矩阵
			this.matrix.preConcat(this.transform.getMatrixForRepeater(i + offset));
			
			// 计算当前副本的透明度
			float progress = (float) i / copies; // 计算进度
			float interpolatedOpacity = MathUtils.lerp(startOpacity, endOpacity, progress); // 线性插值
			int alpha = (int) (parentAlpha * interpolatedOpacity); // 计算最终透明度
			
			// 渲染内容组
			this.contentGroup.drawWithMatrix(canvas, this.matrix, alpha);
		}
	}

	/**
	 * 吸收前面的形状
	 * 创建内容组来管理重复的内容
	 * @param contentsBefore 迭代器
	 */
	@Override
	public void absorbPrecedingShapes(ListIterator<NamedNode> contentsBefore) {
		// 如果已经创建了内容组，直接返回
		if (this.contentGroup != null) return;

		// 查找当前对象的位置
		while (contentsBefore.hasPrevious() && contentsBefore.previous() != this) {}
		
		// 收集当前位置之前的所有内容
		List<NamedNode> contentsAfter = new ArrayList<>();
		while (contentsBefore.hasPrevious()) {
			contentsAfter.add(contentsBefore.previous());
			contentsBefore.remove(); // 从列表中移除
		}
		
		// 反转列表顺序
		Collections.reverse(contentsAfter);
		
		// 创建内容组来管理重复的内容
		String groupName = Strings2.decode("");
		this.contentGroup = new ContentGroup(this.lottieDrawable, this.layer, groupName, this.hidden, contentsAfter, null);
	}

	/**
	 * 插入子项
	 * 匹配关键路径并把结果加入累加器
	 * @param keyPath 关键路径
	 * @param depth 深度
	 * @param accumulator 累加器
	 * @param currentPartialKeyPath 当前部分关键路径
	 */
	@Override
	public void insertChild(PathMatcher keyPath, int depth, List<PathMatcher> accumulator, PathMatcher currentPartialKeyPath) {
		// 匹配路径并添加到累加器中
		MathUtils.collectMatches(keyPath, depth, accumulator, currentPartialKeyPath, this);
	}

	/**
	 * 添加值回调
	 * 用于处理动画属性的回调
	 * @param property 属性标识符
	 * @param callback 值回调函数
	 * @param <T> 泛型类型
	 */
	@Override
	public <T> void setValue(T property, @Nullable KeyframeValueCallback<T> callback) {
		// 首先让变换处理回调
		if (this.transform.setValueCallback(property, callback)) return;
		
		// 根据属性类型设置相应的动画回调
		BaseKeyframeAnimation<Float, Float> targetAnimation = null;
		if (property == LottieProperty.REPEATER_COPIES) {
			// 副本数量属性
			targetAnimation = this.copies;
		} else if (property == LottieProperty.REPEATER_OFFSET) {
			// 偏移量属性
			targetAnimation = this.offset;
		} else {
			// 其他属性不处理
			return;
		}
		
		// 设置值回调
		targetAnimation.setValueCallback((KeyframeValueCallback<Float>) callback);
	}

	/**
	 * 解析顺序
	 * 委托给内容组处理
	 * @param before 之前的形状
	 * @param after 之后的形状
	 */
	@Override
	public void resolveOrder(List<NamedNode> before, List<NamedNode> after) {
		// 委托给内容组处理
		this.contentGroup.resolveOrder(before, after);
	}

	/**
	 * 获取重复器名称
	 * @return 重复器名称
	 */
	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * 获取路径
	 * 重复渲染内容组的路径
	 * @return 重复器路径
	 */
	@Override
	public Path getPath() {
		// 获取内容组的路径
		Path contentGroupPath = this.contentGroup.getPath();
		this.path.reset(); // 重置路径
		
		// 获取动画参数
		float copies = this.copies.getValue();
		float offset = this.offset.getValue();
		
		// 重复添加每个副本的路径
		for (int i = (int) copies - 1; i >= 0; i--) {
			// 设置矩阵并添加路径
			this.matrix.set(this.transform.getMatrixForRepeater(i + offset));
			this.path.addPath(contentGroupPath, this.matrix);
		}
		
		return this.path;
	}

	/**
	 * 值变化回调
	 * 当动画值发生变化时调用
	 */
	@Override
	public void onValueChanged() {
		// 调用Lottie可绘制对象的invalidateSelf方法，触发重绘
		this.lottieDrawable.invalidateSelf();
	}

	/**
	 * 应用边界
	 * 委托给内容组处理
	 * @param outBounds 输出边界
	 * @param parentMatrix 父矩阵
	 * @param applyParents 是否应用父边界
	 */
	@Override
	public void applyBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
		// 委托给内容组处理
		this.contentGroup.applyBounds(outBounds, parentMatrix, applyParents);
	}
}
