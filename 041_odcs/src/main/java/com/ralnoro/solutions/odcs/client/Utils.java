/*
 * Stateless static helpers for client code: finding a throwable's root cause, checking arguments,
 * testing for null or empty values, rendering arrays as text, converting between collections,
 * arrays and ID types, comparing dates strictly, building id-to-position maps, and setting or
 * reading single bits of a long. No method keeps state between calls; the only shared value is the
 * separator constant.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The Utils class defines utility methods.
 */
public final class Utils {

    /**
     * Used by getCompoundObjectId; for example, ids 12 and 7 give "12,7".
     */
    public static final String COMPOUND_ID_SEPARATOR = ",";

    /** traverse the cause deeper and deeper and return the root cause. */
    public static Throwable getRootCause(Throwable t) {
        // Recursion ends when getCause returns null or the throwable itself, so a chain A caused
        // by B caused by C yields C, and a throwable with no cause yields itself.
        Throwable cause = t.getCause();
        if (cause == t || cause == null) {
            return t;
        } else {
            return getRootCause(cause);
        }
    }

    public static String getCompoundObjectId(int id1, int id2) {
        return new StringBuffer()
            .append(id1)
            .append(COMPOUND_ID_SEPARATOR)
            .append(id2)
            .toString();
    }

    /**
     * For the name "cube", the message reads: the argument "cube" is null.
     */
    public static void throwIfNull(Object obj, String name) {
        if (obj == null) {
            throw new IllegalArgumentException(
                    new StringBuffer()
                    .append("the argument \"")
                    .append(name)
                    .append("\" is null")
                    .toString()
            );
        }
    }

    /**
     * Trimming first makes a string of only whitespace, such as "  ", count as empty.
     */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean isNullOrEmpty(ShortSet ss) {
        return ss == null || ss.size() == 0;
    }

    public static boolean isNullOrEmpty(Object[] o) {
        return o == null || o.length == 0;
    }

    public static boolean isNullOrEmpty(short[] s) {
        return s == null || s.length == 0;
    }

        /**
         * With nullAsMinusOne set, a null entry becomes -1; each other entry contributes its
         * intValue.
         */
        private static int[] intValues(BaseEntityID[] ids_, boolean nullAsMinusOne) {
            int[] ret = new int[ids_.length];
            for (int i = 0; i < ret.length; i ++) {
                ret[i] = (ids_[i] == null && nullAsMinusOne ? -1 : ids_[i].intValue());
            }
            return ret;
        }

        /**
         * Passes false, so null entries are not turned into -1.
         */
        public static int[] intValues(BaseEntityID[] ids_) {
                return intValues(ids_, false);
        }

        /**
         * This group of toString overloads returns "" for a null array and otherwise joins
         * elements with a bare comma; for example, {1, 2, 3} gives "1,2,3".
         */
        public static String toString(int[] ids_) {
            if (ids_ == null) return "";
            StringBuffer sb = new StringBuffer();
                for (int i = 0; i < ids_.length; i ++) {
                    if (i > 0) sb.append(",");
                    sb.append(ids_[i]);
                }
                return sb.toString();
        }

        public static String toString(String[] strings_) {
            if (strings_ == null) return "";
            StringBuffer sb = new StringBuffer();
                for (int i = 0; i < strings_.length; i ++) {
                    if (i > 0) sb.append(",");
                    sb.append(strings_[i]);
                }
                return sb.toString();
        }

        public static String toString(boolean[] b) {
            if (b == null) return "";
            StringBuffer sb = new StringBuffer();
                for (int i = 0; i < b.length; i ++) {
                    if (i > 0) sb.append(",");
                    sb.append(b[i]);
                }
                return sb.toString();
        }

        public static String toString(short[] ss) {
            if (ss == null) return "";
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < ss.length; i ++) {
                if (i > 0) sb.append(",");
                sb.append(ss[i]);
            }
            return sb.toString();
        }

        /**
         * Each inner array is wrapped in brackets; for example, {{1, 2}, {3}} gives "[1,2],[3]".
         */
        public static String toString(short[][] ss) {
            if (ss == null) return "";
            final StringBuffer sb = new StringBuffer();
            for (int i = 0; i < ss.length; i ++) {
                if (i > 0) sb.append(",");
                sb.append("[");
                for (int j=0; j<ss[i].length; j++) {
                  if (j > 0) sb.append(",");
                  sb.append(ss[i][j]);
                }
                sb.append("]");
            }
            return sb.toString();
        }

    /**
     * Unlike the comma-joined overloads, this one follows every value with a space, so {1.5, 2.0}
     * gives "1.5 2.0 " with a trailing space.
     */
    public static String toString(double[] ds) {
        if (ds == null) return "";
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < ds.length; i++) {
            sb.append(ds[i]).append(" ");
        }
        return sb.toString();
    }

    /**
     * Writes one row per line, each value followed by a space, and adds an extra newline at the
     * start and at the end of the text.
     */
    public static String toString(int[][] ids_) {
        if (ids_ == null) return "";
        StringBuffer sb = new StringBuffer();
        sb.append("\n");
            for (int i = 0; i < ids_.length; i ++) {
                    for (int j = 0; j < ids_[i].length; j++) {
                            sb.append(ids_[i][j]).append(" ");
                    }
                    sb.append("\n");
            }
        sb.append("\n");
        return sb.toString();
    }

        /**
         * Joins with a comma and a space, using each id's own toString.
         */
        public static String toString(BaseEntityID[] entityIds_) {
            if (entityIds_ == null) return "";
            StringBuffer sb = new StringBuffer();
        for (int i = 0; i < entityIds_.length; i ++) {
            if (i > 0) sb.append(", ");
                        sb.append(entityIds_[i]);
                }
                return sb.toString();
        }

        /**
         * Both arrays must be non-null; a length mismatch returns false before any element is
         * compared.
         */
        public static final boolean equals(int[] ss, int[] s) {
            if (ss.length != s.length) return false;
            for (int i = 0; i < ss.length; i ++) {
                if (ss[i] != s[i]) return false;
            }
            return true;
        }

        /**
         * Each element must be an Integer; the output order follows the collection's iterator.
         */
        public static int[] toIntArray(Collection c) {
            int[] ret = new int[c.size()];
            int i = 0;
            for (Iterator itr = c.iterator(); itr.hasNext(); ) {
                ret[i ++] = ((Integer) itr.next()).intValue();
            }
            return ret;
        }

        /**
         * Splits on commas and trims each piece; for example, "3, -7" gives ids 3 and -7, and the
         * second is marked as a virtual child because it is negative. A piece that is not an
         * integer makes parseInt throw NumberFormatException.
         */
        public static MemberID[] toMemberIDs(String s) {
            String[] ss = s.split(",");
            MemberID[] ret = new MemberID[ss.length];
            for (int i=0; i<ss.length; i++) {
                int id = Integer.parseInt(ss[i].trim());
                MemberID mi =  new MemberID(id);
                mi.setIsVirtualChild(id<0);
                ret[i] = mi;
            }
            return ret;
        }

        /**
         * Each element must be a Short, and the output order follows the collection's iterator.
         */
        public static short[] toShortArray(Collection c) {
            short[] ret = new short[c.size()];
            int i = 0;
            for (Iterator itr = c.iterator(); itr.hasNext(); ) {
                ret[i ++] = ((Short) itr.next()).shortValue();
            }
            return ret;
        }

        /**
         * The narrowing cast keeps the low 16 bits, so 70000 becomes 4464.
         */
        public static short[] toShortArray(int[] ss) {
            short[] ret = new short[ss.length];
            for (int i=0; i<ret.length; i++) {
               ret[i] = (short)ss[i];
            }
            return ret;
        }

        /**
         * The same reference, including two nulls, counts as equal; exactly one null does not.
         * Both dates pass checkDate before their times are compared, so a date with a sub-second
         * part throws instead of comparing.
         */
        public static boolean equals(Date d1, Date d2) {
            if (d1 == d2) return true;
            if (d1 == null || d2 == null) return false; // previous statement handles both null
            checkDate(d1);
            checkDate(d2);
            return d1.getTime() == d2.getTime();
        }

        /**
         * A Timestamp must have zero nanos; any other Date must fall on a whole second, so a
         * getTime of 2000 passes and 1500 throws IllegalStateException.
         */
        private static void checkDate(Date d) {
            if (d instanceof Timestamp) {
                if ( ((Timestamp)d).getNanos() != 0) {
                    throw new IllegalStateException(new StringBuffer()
                            .append("hmm, thats not good (tell alex), date=\"")
                            .append(d)
                            .append("\"")
                            .toString()
                    );
                }
            } else {
                if (d.getTime() % 1000 != 0) {
                    throw new IllegalStateException(new StringBuffer()
                            .append("hmm, thats not good either (tell alex), date=\"")
                            .append(d)
                            .append("\"")
                            .toString()
                    );
                }
            }
        }

        /**
         * Maps each id, as an Integer, to its position, as a Short; a repeated id keeps its last
         * position.
         */
        public static HashMap createIndexMap(int[] entityIds) {
            HashMap hm = new HashMap();
            for (short i = 0; i < entityIds.length; i++) {
                hm.put(new Integer(entityIds[i]), new Short(i));
            }
            return hm;
        }

        /**
         * Maps each id to its position (Integer to Integer); with a repeated id the last position
         * wins.
         */
        public static HashMap createIntIndexMap(int[] entityIds) {
            HashMap hm = new HashMap();
            for (int i = 0; i < entityIds.length; i++) {
                hm.put(Integer.valueOf(entityIds[i]), Integer.valueOf(i));
            }
            return hm;
        }

        /**
         * The array needs at least one element, since an empty one fails when reading is[0].
         */
        public static int max(int[] is) {
            int m = is[0];
            for (int i = 1; i < is.length; i++) {
                   m = Math.max(is[i], m);
            }
            return m;
        }

        public static boolean isNullOrEmpty(int[] is) {
            return is == null || is.length == 0;
        }

        /**
         * Same rule as the int version: the array must not be empty.
         */
        public static short max(short[] ss) {
            short m = ss[0];
            for (int i = 1; i < ss.length; i++) {
                   m = (ss[i] > m ? ss[i] : m);
            }
            return m;
        }

        /** Set the bit at the specified position. The least significant bit is
         * furthest right and has a bit position of 0. */
        public static long setBit(long longAddress, int bitPosition) {
            // For example, setBit(4, 0) gives 5. Java uses only the low six bits of a long shift
            // distance, so position 64 acts like position 0.
            return longAddress | (1l<<bitPosition);
        }

        /** Return the value of the bit at specified position. The
         * least significant bit is furthest right and has a bit
         * position of 0. */
        public static boolean getBit(long longAddress, int bitPosition) {
            // For example, getBit(5, 2) is true and getBit(5, 1) is false.
            return (longAddress & (1l << bitPosition)) != 0;
        }
}
