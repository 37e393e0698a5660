package unnamed;

public interface ContextProvider {
	
	CoroutineContext getCoroutineContext();
}
