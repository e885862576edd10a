package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.collections.ByteArray;

/**
 * Various static methods that convert long values to byte arrays, and
 * other commonly used bit-manipulating operations.
 *
 */
public final class BitUtils {

    /**
     * @param idxs An array where each member is a bit index within
     * a long value to be toggled to set the bit. Values are restricted
     * to the range 0..63 ([0,64)). The order of the bits in the
     * array indicates nothing about order of the bit within the returned
     * long value.
     * @return a longVal with (only) the specified bits set
     */
    public static long toLongBits(byte[] idxs) {
        long rv = 0;
        if (idxs != null) {
            for (int i = idxs.length - 1; i >= 0; --i) {
                // Only the upper bound is asserted; a negative index is masked by the shift to its
                // low six bits, for example -1 sets bit 63.
                assert(idxs[i] <= 63);
                // The 1L literal keeps the shift 64-bit; an int 1 would wrap at 32 and set the
                // wrong bit.
                rv |= (1L << ((long) idxs[i]));
            }
        }
        return rv;
    }

    /**
     * @param bits: The longVal to split out the set bits for.
     * @return A byte array where each member is a bit index within
     * longVal that is set.
     */
    public static byte[] toBytes(long bits) {
        ByteArray bytes = new ByteArray(64);
        // The loop stops at 63 so the byte counter never overflows; indexes come out in ascending
        // order, for example 0x5 gives {0, 2}.
        for (byte i = 0; i <= 63; ++i) {
            if (((1L << i) & bits) != 0) {
                bytes.add(i);
            }
        }
        return bytes.toArray();
    }

    /**
     * @param value The 'int value' in which to count set bits.
     * @return the number of set bits in 'int value'.
     */
    public static int getBitCount(int value) {
        int n = 0;
        // All 32 bits are tested, including the sign bit, so -1 counts 32.
        for (int i = Integer.SIZE - 1; i >= 0; --i) {
            if ((value & (1 << i)) != 0) {
                n++;
            }
        }
        return n;
    }

    /**
     * Only supports checking 8-bit numbers with at most one bit set
     * @param bite The byte in which to find the set bit
     * @return the index of the set bit in the specified byte
     * value, or -1 if none set.
     * @precondition bite is 0 or a single power of two <= 128 (0x80)
     */
    public static int whichSetBitInByte(int bite) {
        switch (bite) {
            case 0: return - 1;

            case 1: return 0;
            case 2: return 1;
            case 4: return 2;
            case 8: return 3;
            case 16: return 4;
            case 32: return 5;
            case 64: return 6;
            case 128: return 7;
            // Any value with more than one bit set, or outside 0 to 128, is rejected with the
            // value as the message.
            default: throw new IllegalArgumentException(bite + "");
        }
    }

    /** Prevent instantiation */
    private BitUtils() { super(); }
}
