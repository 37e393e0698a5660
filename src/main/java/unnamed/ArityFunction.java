package unnamed;

// Kotlin FunctionBase: a function that knows its number of arguments. (Not a ResultCallback4 itself:
// each lambda is one through the FunctionN interface it implements, which may name its result type
// while the lambda's base class stays raw.)
public interface ArityFunction<R> {
   int getArity();
}
