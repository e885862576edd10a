/*
 * Static, null-tolerant equality helper; the private constructor keeps the class from being
 * instantiated.
 */
package com.ralnoro.solutions.risk.irm.mid.api.common;

/**
 * Null-safe helpers for objects.
 */
public final class ObjectUtils
{
    private ObjectUtils()
    {
    }

    /**
     * Two nulls are equal; a null never equals a non-null value.
     */
    public static boolean equals(Object a, Object b)
    {
        // Testing a first means equals is never called on null; b may be null and goes to a's
        // equals.
        return a == null ? b == null : a.equals(b);
    }
}
