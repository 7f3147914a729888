/*
 * Builds readable descriptions of constructors for messages.
 */
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionUtils {

    /**
     * Returns the class name and parameter types, e.g. "a.B(int, String)".
     */
    public static String describeConstructor(Constructor constructor) {
        StringBuilder description = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class[] parameterTypes = constructor.getParameterTypes();
        // Adds a comma before every type but the first; the class name is the full name and the
        // types are simple names, so a no-argument constructor gives "a.B()".
        for (int i = 0; i < parameterTypes.length; i++) {
            description.append(i == 0 ? "" : ", ").append(parameterTypes[i].getSimpleName());
        }
        return description.append(')').toString();
    }
}
