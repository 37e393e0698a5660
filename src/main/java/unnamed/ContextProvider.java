package unnamed;

public interface ContextProvider {
	
	ScopeContext getCoroutineContext();
}
