package com.ralnoro.solutions.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * This convenience class provides a collection of useful static methods for
 * working with Object references in Java programs.
 */
public final class ObjectUtil {
    /**
     * An Object that is always not-equal to null.  Useful when you want to compare
     * something to "any non-null object".
     */
    public static final Object nonNull = new Object() {
        // Equality is deliberately asymmetric: nonNull.equals(x) is true for any non-null x, but
        // x.equals(nonNull) uses x's own rule and is normally false.
        public boolean equals(Object obj) {
            return obj != null;
        }
    };

    /**
     * Touch a reference so that it can be used as an argument to methods such as assert, which don't count
     * Object references as uses.
     */
    public static void touch(Object o) {
        Object u = o;
        // The self-assignment only reads o so it counts as used; it has no observable effect.
        u = o == null ? o : u;
    }

    /**
     * Touch a reference so that it can be used as an argument to methods such as assert, which don't count
     * Object references as uses.
     */
    public static void touch(int o) {
        int u = o;
        u = o == 0 ? 0 : u;
    }

    /**
     * Touch a reference so that it can be used as an argument to methods such as assert, which don't count
     * Object references as uses.
     */
    public static void touch(short o) {
        short u = o;
        u = o == 0 ? 0 : u;
    }

    /**
     * Touch a reference so that it can be used as an argument to methods such as assert, which don't count
     * Object references as uses.
     */
    public static void touch(double o) {
        double u = o;
        u = o == 0 ? 0 : u;
    }

    /**
     * Touch a reference so that it can be used as an argument to methods such as assert, which don't count
     * Object references as uses.
     */
    public static void touch(long o) {
        long u = o;
        u = o == 0 ? 0 : u;
    }

    /**
     * Touch a reference so that it can be used as an argument to methods such as assert, which don't count
     * Object references as uses.
     */
    public static void touch(boolean o) {
        int u = o ? 1 : 0;
        u = o ? 0 : u;
    }

    /**
     * Returns the field values in obj as a convenient appendable StringBuffer.
     * <p/>
     * <pre>
     * Here is an example:
     * class Info {
     *	public int x;
     *	public String s;
     *	public Info(int _x,String _s) { x = _x;s = _s; }
     * }

     * class Info2 extends Info {
     *	public int y;
     *	public Info2(int _x,int _y,String _s) { super(_x,_s);y = _y; }
     * }

     * StringBuffer dump = ObjectUtil.dump(new Info2(17,42,"life"));
     * System.out.println(dump);
     * </pre>
     *
     * @param obj the object to dump
     * @return a StringBuffer containing key/value pair information from <code>obj</code>.  That is, the key will be
     *         the name of a field in <code>obj</code> and the value will be the value associated with that field for
     *         <code>obj</code>
     */
    public static StringBuffer dump(Object obj) {
        return dump(obj, null, false, null);
    }

    /**
     * Returns the field values in obj as a convenient appendable StringBuffer.
     * <p/>
     * <pre>
     * Here is an example:
     * class Info {
     *	public int x;
     *	public String s;
     *	public Info(int _x,String _s) { x = _x;s = _s; }
     * }

     * class Info2 extends Info {
     *	public int y;
     *	public Info2(int _x,int _y,String _s) { super(_x,_s);y = _y; }
     * }

     * StringBuffer dump = ObjectUtil.dump(new Info2(17,42,"life"));
     * System.out.println(dump);
     * </pre>
     *
     * @param obj the object to dump
     * @param names an ordered array of field names in obj whose values you want printed first
     * @return a StringBuffer containing key/value pair information from <code>obj</code>.  That is, the key will be
     *         the name of a field in <code>obj</code> and the value will be the value associated with that field for
     *         <code>obj</code>
     */
    public static StringBuffer dump(Object obj, String[] names) {
        return dump(obj, names, false, null);
    }

    /**
     *
     * Returns the field values in obj as a convenient appendable StringBuffer.
     * <p/>
     * <pre>
     * Here is an example:
     * class Info {
     *	public int x;
     *	public String s;
     *	public Info(int _x,String _s) { x = _x;s = _s; }
     * }

     * class Info2 extends Info {
     *	public int y;
     *	public Info2(int _x,int _y,String _s) { super(_x,_s);y = _y; }
     * }

     * StringBuffer dump = ObjectUtil.dump(new Info2(17,42,"life"));
     * System.out.println(dump);
     * </pre>
     *
     * @param obj the object to dump
     * @param includeStatic <code>true</code> if static fields should be output, <code>false</code> if not.
     * @param names an ordered array of field names in obj whose values you want printed first. Can be <code>null</code>.
     * @param out the buffer to append to; a new one is created if <code>null</code>
     * @return a StringBuffer containing key/value pair information from <code>obj</code>.  That is, the key will be
     *         the name of a field in <code>obj</code> and the value will be the value associated with that field for
     *         <code>obj</code>
     */
    public static StringBuffer dump(Object obj, String[] names, boolean includeStatic, StringBuffer out) {
        if (out == null)
            out = new StringBuffer();
        if (obj == null) {
            out.append(obj);
            return out;
        }
        Map pairs = new HashMap();
        // Walks from the runtime class up to Object, so inherited private fields are included. A
        // subclass field with the same name as a superclass field is put first and then
        // overwritten by the superclass value.
        for (Class clazz = obj.getClass(); clazz != null; clazz = clazz.getSuperclass()) {

            Field[] fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                Field field = fields[i];
                if (!Modifier.isStatic(field.getModifiers()) || includeStatic) {


                    String key = field.getName();
                    Object value;
                    try {
                        // Needed for private and protected fields; if access is refused, the field
                        // is still listed with a placeholder value rather than aborting the dump.
                        field.setAccessible(true);
                        value = field.get(obj);
                    } catch (Exception e) {
                        value = "<reflection error!>";
                    }
                    pairs.put(key, value);
                }
            }
        }
        boolean needComma = false;
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                // Removing the name keeps the field from printing again in the unordered pass
                // below. A listed field whose value is null is skipped here and never printed, and
                // names that match no field are ignored.
                Object value = pairs.remove(names[i]);
                if (value != null) {
                    needComma = delimit(needComma, out);
                    append(names[i], value, out);
                }
            }

        }

        // The remaining fields come out in HashMap order, which is unspecified and may differ
        // between runs.
        for (Iterator iterator = pairs.entrySet().iterator(); iterator.hasNext();) {
            needComma = delimit(needComma, out);
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            append(key, value, out);
        }
        return out;
    }

    /**
     * Returns true so the caller can set its flag in one step: no separator before the first pair,
     * ", " before every later one.
     */
    private static boolean delimit(boolean needComma, StringBuffer out) {
        if (needComma)
            out.append(", ");
        return true;
    }

    private static void append(Object value, StringBuffer out) {
        // Numbers print bare and everything else is quoted, e.g. x=17, s="life", and a null field
        // prints as "null" in quotes.
        if (value instanceof Number)
            out.append(value);
        else
            out.append('\"').append(value).append('\"');
    }

    private static void append(Object key, Object value, StringBuffer out) {
        out.append(key).append('=');
        append(value, out);
    }


    /**
     * Determines if an object is null. If so, then IllegalArgumentException is thrown
     * with the message specified.
     *
     * @param obj     the object to check for null
     * @param message message to output before " is null"
     */
    public static void affirmNotNull(String message, Object obj) {
        if (obj == null) {
            if (message == null)
                throw new IllegalArgumentException("null value");

            throw new IllegalArgumentException(message + " is null");

        }
    }

    /**
     * Determines if a long is zero. If so, then IllegalArgumentException is thrown
     * with the message specified.
     *
     * @param value   the value to check for zero
     * @param message message to output before " is 0L"
     */
    public static void affirmNotZero(String message, long value) {
        // The long and int versions are kept separate so the message says "0L" or "0" to match the
        // argument type.
        if (value == 0L) {
            if (message == null)
                throw new IllegalArgumentException("0L value");

            throw new IllegalArgumentException(message + " is 0L");

        }
    }

    /**
     * Determines if a long is zero. If so, then IllegalArgumentException is thrown.
     *
     * @param value   the value to check for zero
     */
    public static void affirmNotZero(long value) {
        affirmNotZero(null,value);
    }

    /**
     * Determines if an int is zero. If so, then IllegalArgumentException is thrown
     * with the message specified.
     *
     * @param value   the value to check for zero
     * @param message message to output before " is 0"
     */
    public static void affirmNotZero(String message, int value) {
        if (value == 0) {
            if (message == null)
                throw new IllegalArgumentException("0 value");

            throw new IllegalArgumentException(message + " is 0");

        }
    }

    /**
     * Determines if an int is zero. If so, then IllegalArgumentException is thrown.
     *
     * @param value   the value to check for zero
     */
    public static void affirmNotZero(int value) {
          affirmNotZero(null,value);
      }

    /**
     * Determines if an object is null. If so, then IllegalArgumentException is thrown.
     *
     * @param obj     the object to check for null

     */
    public static void affirmNotNull(Object obj) {
        affirmNotNull(null, obj);
    }


    /**
     * Provide an expressive and standard way of obtaining a text representation of anything.
     * Calls obj.toString() or write "null" if obj is null.
     *
     * @param obj the object to output
     * @return the object converted to a non-null string
     */
    public static String toString(Object obj) {
        StringBuffer buff = new StringBuffer();
        ObjectUtil.toString(buff, obj);
        return buff.toString();
    }


    /**
     * Fill the StringBuffer with a text representation of anything.
     * Calls obj.toString() or write "null" if obj is null.  Arrays
     * of Object references and of ints are written element by element
     * between brackets; other array types are not supported.
     *
     * @param buff the buffer to append to
     * @param obj the object to output
     */
    public static void toString(StringBuffer buff, Object obj) {
        if (obj == null) {
            buff.append(obj);

        } else {
            Class c = obj.getClass();
            if (c.isArray()) {
                buff.append('[');
                // These class objects are looked up lazily and cached in unsynchronized static
                // fields. A race only repeats the lookup, because every thread stores the same
                // Class.
                if (arrayObjectClass == null)
                    arrayObjectClass = classForName("[Ljava.lang.Object;");

                // Object[] is assignable from any array of references, e.g. String[] or int[][],
                // so all of those are printed through the Object[] branch.
                if (arrayObjectClass.isAssignableFrom(c)) {
                    ArrayUtil.toString(buff, (Object[]) obj, ", ");
                } else {
                    if (arrayIntClass == null) {
                        arrayIntClass = classForName("[I");
                    }

                    if (arrayIntClass.isAssignableFrom(c)) {
                        ArrayUtil.toString(buff, (int[]) obj, ", ");
                    }

                    else {
                        // This throws after the '[' has already been appended, so the caller's
                        // buffer is left holding a partial result.
                        throw new UnsupportedOperationException("please add support for this array type");
                    }
                }


                buff.append(']');
            } else {
                buff.append(obj);
            }
        }
    }

	/**
	 * Null-safe equality test: two nulls are equal, otherwise <tt>a.equals(b)</tt> decides.
	 */
	public static boolean equals (Object a, Object b)
	{
		// The identity check short-circuits the equals call when both are the same reference or
		// both are null.
		if (a == b)
			return true;
		
		if (a != null)
			return a.equals (b);
		
		return b == null;
	}
	
	/**
	 * Null-safe comparison; null sorts before any non-null value.
	 */
	public static int compareTo(Comparable a, Object b)
	{
		// The caller must pass a b that a's compareTo accepts; otherwise a ClassCastException
		// propagates from a.compareTo.
		if (a == null)
			return b == null ? 0 : -1;
		if (b == null)
			return 1;
		return a.compareTo(b);
	}


    /**
     * Determine the size of an object.
     * <p/>
     * <ul>
     * <li>If null, then 1</li>
     * <li>If a collection, the number of entries</li>
     * <li>If an array of Objects, the number of entries</li>
     * <li>If an array of ints, the number of entries</li>
     * <li>If an array of doubles, the number of entries</li>
     * <li>Otherwise 1</li>
     * </ul>
     * <p/>
     * No support is provided for non-Object arrays that aren't int arrays or double arrays just now.
     *
     * @param obj the object to size
     * @return the size of <code>obj</code>
     */
    public static int size(Object obj) {
        // A null counts as a single value rather than an empty one, so size(null) is 1, not 0.
        if (obj == null)
            return 1;
        // This check comes before the array test, because a Collection is never an array. Maps are
        // not Collections, so a Map yields 1.
        if (obj instanceof Collection) {
            Collection c = (Collection) obj;
            return c.size();
        }
        Class clazz = obj.getClass();
        if (!clazz.isArray())
            return 1;
        Class compClass = clazz.getComponentType();
        if (objectClass == null) {
            objectClass = classForName("java.lang.Object");
        }
        // Matches any reference component type, including nested arrays; for a String[3] the
        // result is 3.
        if (objectClass.isAssignableFrom(compClass)) {
            return ((Object[]) obj).length;
        }
        if (Integer.TYPE.isAssignableFrom(compClass)) {
            return ((int[]) obj).length;
        }
        if (Double.TYPE.isAssignableFrom(compClass)) {
            return ((double[]) obj).length;
        }
        // Arrays of other primitive types such as long[], byte[] or boolean[] are rejected here.
        throw new UnsupportedOperationException("please add support for arrays of type: " + compClass);
    }

    /**
     * Simplify the checked exceptions that you need to catch throw when just creating a new object
     *
     * @param clazz the Class of the Constructor whose newInstance() method should be called
     * @return the result of calling clazz.newInstance(); checked exceptions are rethrown wrapped in a
     *         RuntimeException.
     */
    public static Object newInstance(Class clazz) {

        try {
            // Class.newInstance needs an accessible no-argument constructor. Exceptions thrown by
            // that constructor itself are not wrapped by this catch and propagate unchanged.
            return clazz.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Simplify the checked exceptions that you need to catch throw when invoking a method
     */
    public static Object invoke(Method method, Object context, Object[] args) {

        try {
            // A context of null is only valid for static methods. The wrapped
            // InvocationTargetException holds the method's own exception as its cause.
            return method.invoke(context, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Simplify the checked exceptions that you need to catch throw when invoking a method
     */
    public static Object invoke(Class clazz, String methodName, Class[] argTypes, Object context, Object[] args) {
        try {
            // getMethod finds public methods only, including inherited ones. A null argTypes is
            // treated as no parameters.
            return invoke(clazz.getMethod(methodName, argTypes), context, args);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Invoke the public method with a given name and no arguments on context, returning its result
     */
    public static Object invoke(String methodName, Object context) {
        // Looks the method up on the runtime class of context, so context must not be null.
        return invoke(context.getClass(), methodName, null, context, null);
    }

    private ObjectUtil() {
    }

    static Class objectClass;
    static Class arrayObjectClass;
    static Class arrayIntClass;

    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // A missing core class such as Object is treated as a broken runtime, so the error is
            // rethrown as an Error instead of a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
