package construction;

import java.lang.reflect.Field;

/**
 * Creates instances without calling a constructor, through the runtime's Unsafe.
 */
public final class Allocator {

    public static final Allocator instance = new Allocator();

    /**
     * Throws when the type can't be instantiated, e.g. an interface or an abstract class.
     */
    public Object allocate(Class type) throws Exception {
        // The lookup runs on each call; without sun.misc.Unsafe this throws
        // ClassNotFoundException.
        Class unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        // theUnsafe is private, so it must be made accessible before it is read.
        field.setAccessible(true);
        // No constructor or field initializer runs, so fields hold zero, false or null.
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(field.get(null), type);
    }
}
