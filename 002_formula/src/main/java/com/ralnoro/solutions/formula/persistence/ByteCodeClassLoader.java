/*
 * Defines formula classes from raw byte code in one shared class loader. Its parent is the loader
 * that loaded this class. defineClass reuses a class already loaded under the same name, and
 * findClass only returns classes that defineClass has already created; it never loads anything
 * itself.
 */
package com.ralnoro.solutions.formula.persistence;

public class ByteCodeClassLoader extends ClassLoader {

    static Class classHolder = null;
    private static ByteCodeClassLoader SINGLETON = new ByteCodeClassLoader();

    public static ByteCodeClassLoader getInstance() {
        return SINGLETON;
    }

    private ByteCodeClassLoader() {
        // classForName runs while the singleton is being constructed and finds this same class,
        // which is cached in classHolder. That class's loader becomes the parent.
        super((classHolder != null ? classHolder : (classHolder = classForName("com.ralnoro.solutions.formula.persistence.ByteCodeClassLoader"))).getClassLoader());
    }

    public Class defineClass(final String className, final byte[] byteCode) {
        // Checking first keeps a second call for the same name from failing as a duplicate
        // definition.
        Class clazz = findLoadedClass(className);
        if (clazz == null) {
            try {
                clazz = defineClass(className, byteCode, 0, byteCode.length);
            } catch (final LinkageError e) {
                clazz = findLoadedClass(className);
                // the class may already have been defined in the meantime
                if (clazz == null) {
                    throw e;
                }
            }
        }
        return clazz;
    }

    /**
     * Returns the class defined here under className (the RMI class loader of a query processor
     * looks formula classes up here).
     */
    public Class findClass(final String className) throws ClassNotFoundException {
        Class clazz = findLoadedClass(className);
        if (clazz == null) {
            throw new ClassNotFoundException(className);
        }
        return clazz;
    }

    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
