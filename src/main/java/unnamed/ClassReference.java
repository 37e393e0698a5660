/*
 * Wraps a Java Class as a ReflectedClass and, when the class loads, builds static lookup tables of
 * class names. The static block numbers the function interfaces Function0 through Function22 and
 * fills kotlinToJavaNames and javaToKotlinNames. It merges those two maps, further pairs and
 * derived entries into allNames, then shortens every value of allNames into simpleNames. Instances
 * hold only the wrapped class, and equality and hashing both go through ClassMappings.toJavaClass,
 * so the two agree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ClassReference implements ReflectedClass<Object>, TypeProvider
{
    /**
     * Shared holder instance; Companion declares no fields, so it carries no state.
     */
    public static final Companion Companion = new Companion(null);
    private final Class<?> jClass;

    /**
     * Maps each function interface class to its position in the list built in the static block, so
     * Function0 maps to 0 and Function22 to 22, and the value matches the number in the class
     * name.
     */
    private static final Map<Class<? extends Function<?>>, Integer> classIds;
    private static final HashMap<String, String> kotlinToJavaNames;
    private static final HashMap<String, String> javaToKotlinNames;
    /**
     * Union of both name tables plus derived entries; later puts win on equal keys, so
     * javaToKotlinNames overrides kotlinToJavaNames and the function-class entries override
     * everything put before them.
     */
    private static final HashMap<String, String> allNames;
    /**
     * Same keys as allNames, in allNames' iteration order, with each value cut at '.' by
     * substringBeforeChar.
     */
    private static final Map<String, String> simpleNames;

    public static final class Companion
    {
        private Companion()
        {
        }

        /**
         * The marker is ignored; the call only delegates to the private constructor.
         */
        public Companion(ConstructorMarker marker)
        {
            this();
        }
    }

    static
    {
        Iterable functionClasses = CollectionsUtil.listOf(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        Collection indexedPairs = new ArrayList(CollectionsUtil.collectionSizeOrDefault(functionClasses, 10));
        int nextIndex = 0;

        for (Object functionClass : functionClasses)
        {
            // Post-increment gives 0 to the first class; the negative check fires only if the
            // counter wraps past Integer.MAX_VALUE, which the 23 listed classes cannot reach.
            int index = nextIndex++;
            if (index < 0)
            {
                CollectionsUtil.throwIndexOverflow();
            }

            indexedPairs.add(Pairs.of((Class) functionClass, index));
        }

        // associateMap turns each (class, index) pair into one map entry.
        classIds = MapUtils.associateMap(indexedPairs);
        HashMap publicApiToJavaName = new HashMap();
        publicApiToJavaName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToJavaName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToJavaName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToJavaName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToJavaName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToJavaName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToJavaName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToJavaName.put(Strings2.decode(""), Strings2.decode(""));
        kotlinToJavaNames = publicApiToJavaName;

        HashMap publicApiToKotlinName = new HashMap();
        publicApiToKotlinName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToKotlinName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToKotlinName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToKotlinName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToKotlinName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToKotlinName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToKotlinName.put(Strings2.decode(""), Strings2.decode(""));
        publicApiToKotlinName.put(Strings2.decode(""), Strings2.decode(""));
        javaToKotlinNames = publicApiToKotlinName;

        HashMap names = new HashMap();
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        names.put(Strings2.decode(""), Strings2.decode(""));
        // Order matters here: on a shared key the javaToKotlinNames value replaces the
        // kotlinToJavaNames value, and both replace the pairs put above.
        names.putAll(kotlinToJavaNames);
        names.putAll(javaToKotlinNames);
        Iterable javaClassNames = kotlinToJavaNames.values();
        Preconditions2.checkNotNullValue(javaClassNames, Strings2.decode(""));

        // For each Java-side name in kotlinToJavaNames, adds an entry keyed by a prefix, the part
        // of that name before '.', and a suffix, whose value is the full name with a suffix
        // appended.
        for (Object javaClassNameItem : javaClassNames)
        {
            String javaClassName = (String) javaClassNameItem;
            String prefix = Strings2.decode("");
            Preconditions2.checkNotNullValue(javaClassName, Strings2.decode(""));
            Pair2<String, String> namePair = Pairs.of(prefix + StringUtilsKt.substringBeforeChar(javaClassName, '.', null, 2, null) + Strings2.decode(""), javaClassName + Strings2.decode(""));
            names.put(namePair.getFirst(), namePair.getSecond());
        }

        // Keys are runtime class names; for example Function3 has index 3, so its getName() maps
        // to the decoded prefix followed by 3.
        for (Map.Entry classEntry : classIds.entrySet())
        {
            Class clazz = (Class) classEntry.getKey();
            int arity = ((Number) classEntry.getValue()).intValue();
            names.put(clazz.getName(), Strings2.decode("") + arity);
        }

        allNames = names;
        // A LinkedHashMap keeps the order in which allNames is iterated, and its capacity is sized
        // from allNames.size().
        Map shortNames = new LinkedHashMap(MapUtils.initialCapacity(allNames.size()));

        for (Map.Entry nameEntry : allNames.entrySet())
        {
            shortNames.put(nameEntry.getKey(), StringUtilsKt.substringBeforeChar((String) nameEntry.getValue(), '.', null, 2, null));
        }

        simpleNames = shortNames;
    }

    public ClassReference(Class<?> jClass)
    {
        Preconditions2.checkParameterNotNull(jClass, Strings2.decode(""));
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other)
    {
        // Only another ClassReference can be equal, and both sides are compared by the class that
        // ClassMappings.toJavaClass resolves rather than by the field directly.
        return (other instanceof ClassReference) && Preconditions2.areEqual(ClassMappings.toJavaClass(this), ClassMappings.toJavaClass((ReflectedClass) other));
    }

    @Override
    public int hashCode()
    {
        // Uses the same toJavaClass result as equals, so equal references give equal hash codes.
        return ClassMappings.toJavaClass(this).hashCode();
    }

    @Override
    public String toString()
    {
        // Text is the wrapped class's toString followed by a decoded suffix.
        return getType().toString() + Strings2.decode("");
    }

    @Override
    public Class<?> getType()
    {
        return this.jClass;
    }
}
