package unnamed;

public interface TargetHolder {

  c_u2<?> getTarget();

  void setTarget(c_u2<?> target);

  int getSize();

  void setSize(int size);
}
