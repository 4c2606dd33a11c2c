/* Stand-in for Rumi's com.neeve.util.UtlReflection (N5 Technologies' platform, not served by any registry), written from this service's calls: follows a path of getters by reflection. */
package com.neeve.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public final class UtlReflection
{
    /* The public getter getX() or isX() for property x, or null */
    private static final Method getter(final Class<?> type, final String property)
    {
        final String suffix = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (final Method method : type.getMethods()) {
            if (method.getParameterCount() == 0 && (method.getName().equals("get" + suffix) || method.getName().equals("is" + suffix))) {
                return method;
            }
        }
        return null;
    }

    /* The type at the end of a dotted getter path, or null where the path breaks */
    private static final Class<?> getReturnType(Class<?> type, final String path)
    {
        for (final String property : path.split("\\.")) {
            final Method method = getter(type, property);
            if (method == null) {
                return null;
            }
            type = method.getReturnType();
        }
        return type;
    }

    public static final boolean hasPath(final Object object, final String path)
    {
        return getReturnType(object.getClass(), path) != null;
    }

    /* The path's type, a wrapper such as Integer given as its primitive */
    public static final Class<?> getUnwrappedReturnType(final Class<?> type, final String path)
    {
        final Class<?> returnType = getReturnType(type, path);
        return returnType == null ? null : MethodType.methodType(returnType).unwrap().returnType();
    }

    /* The value of the getters path[start], path[start + 1], ... on object; null where a getter is missing or a value is null */
    public static final Object getProperty(Object object, final int start, final String[] path)
    {
        try {
            for (int i = start; i < path.length && object != null; i++) {
                final Method method = getter(object.getClass(), path[i]);
                object = method == null ? null : method.invoke(object);
            }
            return object;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
