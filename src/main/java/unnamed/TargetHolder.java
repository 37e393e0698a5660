package unnamed;

public interface TargetHolder {

  Target<?> getTarget();

  void setTarget(Target<?> target);

  int getSize();

  void setSize(int size);
}
