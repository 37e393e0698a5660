package unnamed;

public interface ArityFunction<R> extends ResultCallback4<R>{
   int getArity();
}
