package unnamed;

import java.util.List;

/** A library's list of the components it adds to the component runtime. */
public interface ComponentRegistrar {
    List<ComponentDescriptor<?>> getComponents();
}
