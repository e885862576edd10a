/*
 * Reflectively compares two object graphs field by field and reports whether they match, printing
 * a path to the first difference. The static compare entry point handles nulls and the hash-code
 * shortcut, then runs compare2s once silently, and only if that fails runs it again with printing
 * on. compare2s sends maps to mapCompare, arrays to compareArrays and String or wrapper values to
 * equals, and recurses into every other field. All printing goes through pln, gated by the shared
 * print flag, and the shared ts set records hash codes already visited across the whole walk.
 */
package com.ralnoro.solutions.odcs.datasynch;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

public class DeepComparator {
    /**
     * Gates all pln output; it is false for the silent first pass, so an equal comparison prints
     * no trace.
     */
    private boolean print;

    /**
     * Hash codes of every object already entered during the current pass; a repeated hash ends
     * that branch as equal, so the set must be emptied before any re-run.
     */
    private TreeSet ts = new TreeSet();

    /**
     * Makes the retrace in mapCompare happen only once per comparator instance, so nested maps do
     * not trigger repeated re-runs.
     */
    private boolean alreadyTested;

    public static boolean compare(Object a, Object b) {
        if (a == null && b == null){
            return true;
        }
        if (a == null && b != null){
            System.out.println("warning: first element null, "+
                               "second is "+b.getClass().getName());
            return false;
        }
        if (a != null && b == null){
            System.out.println("warning: second element null, "+
                               "first is "+a.getClass().getName());
            return false;
        }
        // a cheap initial test, so that large time-consuming compares
        // exit fast; equal hash codes are taken as equality
        if (a.hashCode() == b.hashCode())
            return true;
        // A fresh instance per call keeps print, ts and alreadyTested from carrying over between
        // separate comparisons.
        DeepComparator me = new DeepComparator();
        // The top-level class name seeds the trace path, which grows into forms like
        // Foo->bar[2]->baz.
        String clsName = a.getClass().getName();

        try {
            boolean rc = me.compare2s(a, b, 0, clsName);
            System.out.print("Comparing two instances of " + clsName);
            System.out.print(",hashCode#1 is " + a.hashCode());
            System.out.println(",hashCode#2 is " + b.hashCode());
            if (rc == true) {
                System.out.println("They are equal");
                return true;
            }
            System.out.println("They are not equal");
            System.out.println("Displaying contents to first difference");
            // The second pass repeats the same walk with printing on; ts must be replaced because
            // the first pass left every visited hash in it, and the root would otherwise be seen
            // as already visited and nothing would print.
            me.print = true;
            me.ts = new TreeSet();
            me.compare2s(a, b, 0, clsName);

        } catch (IllegalAccessException iae) {
                // Only IllegalAccessException is caught here; reaching this branch returns false,
                // the same as unequal.
                System.out.println("Error comparing the two types");
        }
        return false;
    }

    /**
     * Prints s after three spaces per indent level, e.g. indent 2 gives six spaces; does nothing
     * while print is false.
     */
    private void pln(int indent, String s) {
        if (print == false)
            return;
        int i;
        for (i = 0; i < indent; i++) {
            System.out.print("   ");
        }
        System.out.println(s);
    }

    private boolean compare2s(Object a, Object b, int indent, String traceInfo)
            throws IllegalArgumentException, IllegalAccessException {
        if (bothnull(a, b) == true)
            return true;
        if (onenull(a, b, indent, traceInfo) == true)
            return false;
        // maps are special things to compare
        if (a instanceof Map)
            return mapCompare(a, b, indent + 1, traceInfo);
        // Maps return above before the visited check, so a map itself is never recorded in ts,
        // only its values as they are walked.
        String clsName = a.getClass().getName();
        // A null or empty trace means the caller gave no path, so the runtime class name starts
        // it.
        if (traceInfo == null || traceInfo.length() == 0)
            traceInfo = clsName;
        // avoid any infinite circles
        Integer ai = new Integer(a.hashCode());
        Integer bi = new Integer(b.hashCode());
        // String and wrapper values skip the visited check because equal values share hash codes:
        // two fields both holding Integer 7 would otherwise make the second comparison return true
        // without a look.
        if (!this.shouldUseEquals(a) && (ts.contains(ai) || ts.contains(bi))) {
            return true;
        }
        // Both hashes are recorded, so a later object with either hash on either side counts as
        // visited.
        ts.add(ai);
        ts.add(bi);

        Class acls = a.getClass();
        // Value types end the recursion here: equals decides, and only a mismatch is printed.
        if (acls.isPrimitive() || this.shouldUseEquals(a)) {
            boolean r = a.equals(b);
            if (r == false)
                pln(indent, "a=" + a + ",b=" + b);
            return r;
        }
        // getDeclaredFields covers only fields declared by a's runtime class, not inherited ones,
        // and b's values are read through the same Field objects, so fld.get(b) throws
        // IllegalArgumentException if b is not of that class.
        Field[] fields = acls.getDeclaredFields();
        boolean retCode = true;
        for (int i = 0; i < fields.length; i++) {
            Field fld = fields[i];
            int flags = fld.getModifiers();
            // Only instance, non-transient fields take part; static and transient fields never
            // affect the result.
            if (Modifier.isNative(flags))
                continue;
            if (Modifier.isStatic(flags))
                continue;
            if (Modifier.isTransient(flags))
                continue;
            Class ftyp = fld.getType();
            // Lets private fields be read; without it fld.get would throw IllegalAccessException
            // for them.
            fld.setAccessible(true);
            // Each level appends ->fieldName so the printout names the exact field that differed.
            String newTraceInfo = traceInfo + "->" + fields[i].getName();
            
            Object av = fld.get(a);
            Object bv = fld.get(b);
            // Array-typed fields go to compareArrays, which walks elements by index.
            if (ftyp.isArray()) {
                if (compareArrays(av, bv, indent + 1, newTraceInfo) == false)
                    retCode = false;
            } else {
                if (compare2s(av, bv, indent + 1, newTraceInfo) == false)
                    retCode = false;
            }

            // The loop stops at the first unequal field, so later fields are neither compared nor
            // printed.
            if (retCode == false) {
                pln(indent, "inequality comparing " + newTraceInfo);
                pln(indent, "a=" + a);
                pln(indent, "b=" + b);
                System.out.println();
                break;
            }
        }
        return retCode;
    }

    /**
     * String, Boolean, Character and the numeric wrappers are compared with equals rather than by
     * walking their fields.
     */
    private boolean shouldUseEquals(Object a) {
        if (a instanceof String)
            return true;
        if (a instanceof Boolean)
            return true;
        if (a instanceof Character)
            return true;
        if (a instanceof Byte)
            return true;
        if (a instanceof Short)
            return true;
        if (a instanceof Integer)
            return true;
        if (a instanceof Long)
            return true;
        if (a instanceof Float)
            return true;
        if (a instanceof Double)
            return true;
        return false;
    }

    /**
     * Maps of different size fail at once; otherwise each entry of the first map is looked up in
     * the second by key, so a key missing from the second yields null and fails through the
     * one-null check.
     */
    private boolean mapCompare(Object a, Object b, int indent, String traceInfo)
            throws IllegalAccessException {
        Map m1 = (Map) a;
        Map m2 = (Map) b;
        if (m1.size() != m2.size()) {
            pln(indent, "maps different size");
            return false;
        }
        Iterator iter = m1.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry e = (Map.Entry) iter.next();
            Object k = e.getKey();
            Object v1 = e.getValue();
            Object v2 = m2.get(k);
            String newTraceInfo = traceInfo + "(" + k + ")";
            boolean r = compare2s(v1, v2, indent + 1, newTraceInfo);
            if (r == false) {
                pln(indent, "map diff:k=" + k);
                pln(indent, "map val1=" + v1);
                pln(indent, "map val2=" + v2);
                // On the first failing entry ts is cleared and the pair compared again so values
                // skipped as already visited get a full comparison and trace; the re-run's result
                // is ignored.
                if (alreadyTested == false) {
                    alreadyTested = true;
                    ts = new TreeSet();
                    compare2s(v1, v2, indent + 1, newTraceInfo);
                }
                return r;
            }
        }
        return true;
    }

    private boolean bothnull(Object a, Object b) {
        return (a == null) && (b == null);
    }

    /**
     * True when exactly one side is null, in which case both sides are printed with the trace.
     */
    private boolean onenull(Object a, Object b, int indent, String traceInfo) {
        boolean r = ((a == null) && (b != null))
                || ((a != null) && (b == null));
        if (r == true) {
            pln(indent, traceInfo + ":only one compare element is null");
            pln(indent, traceInfo + ":a=" + a);
            pln(indent, traceInfo + ":b=" + b);
        }
        return r;
    }

    /**
     * Uses reflective Array access so primitive arrays work too: an int element, say, comes back
     * boxed as an Integer and is then compared by equals in compare2s.
     */
    private boolean compareArrays(Object a, Object b, int indent,
            String traceInfo) throws IllegalAccessException {
        if (bothnull(a, b) == true)
            return true;
        if (onenull(a, b, indent, traceInfo) == true)
            return false;
        int l1 = Array.getLength(a);
        int l2 = Array.getLength(b);
        // Unequal lengths fail before any element is examined.
        if (l1 != l2) {
            pln(indent, traceInfo + ":arrays are of different length");
            return false;
        }
        int i;
        for (i = 0; i < l1; i++) {
            Object x1 = Array.get(a, i);
            Object x2 = Array.get(b, i);
            // The index is appended to the path, e.g. Foo->items[3], and the walk stops at the
            // first unequal element.
            String newTrace = traceInfo + "[" + i + "]";
            boolean eq = compare2s(x1, x2, indent + 1, newTrace);
            if (eq == false) {
                pln(indent, newTrace + " compared unequal");
                pln(indent, "val1=" + x1);
                pln(indent, "val2=" + x2);
                return false;
            }
        }

        return true;
    }

}
