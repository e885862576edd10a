/*
 * Formats numbers as zero-padded binary, octal or hexadecimal digits and reads such digits back
 * into doubles, picking the radix from the first letter of the base format name. Values travel as
 * longs, except that hex at width 16 or more carries the double's raw 64 bits. Output goes through
 * fitToWidth; input goes through stringToLong, and binary and octal input is then scaled down by
 * the decimal width.
 */
package com.ralnoro.text;

import java.util.Vector;

/**
 * Conversion formats are for converting number numeric digit strings
 * to some binary, octal or hexidecimal format.  Octal and Hexidecimal formats
 * are unsigned represenations of the given value.
 * <p>
 * HEXw converts a number to a HEX String.
 */
class Conversion extends SASNumericFormat {

    /**
     * Shared by every format call: each call clears and refills it, so a returned buffer changes
     * on the next call.
     */
    StringBuffer result = new StringBuffer(32);

    public Conversion() {
        super();
    }

    @Override
    public StringBuffer format(double value) {
        result.setLength(0);
        int width = info.getWidth();
        String base = info.getBaseFormat();
        switch (base.charAt(0)) {
            case 'B':
                // The cast truncates toward zero, so 5.9 gives 101, and a negative value prints
                // its two's-complement bits.
                fitToWidth(Long.toBinaryString((long) value), width, result);
                break;
            case 'O':
                fitToWidth(Long.toOctalString((long) value), width, result);
                break;
            default:
                if (width >= 16) {    // wide HEX shows the raw bits of the double
                    // Example: 1.0 at HEX16 gives 3FF0000000000000.
                    fitToWidth(Long.toHexString(Double.doubleToLongBits(value)).toUpperCase(), width, result);
                } else {
                    // A negative value gives 16 hex digits, so -1 at HEX4 keeps only FFFF.
                    fitToWidth(Long.toHexString((long) value).toUpperCase(), width, result);
                }
        }
        return result;
    }

    @Override
    public double informat(String value) {
        double result = 0;
        int width = info.getWidth();
        String base = info.getBaseFormat();
        switch (base.charAt(0)) {
            case 'B':
                result = binaryToDouble(value, width);
                break;
            case 'H':
                result = hexToDouble(value, width);
                break;
            case 'O':
                result = octalToDouble(value, width);
                break;
            // Any other first letter leaves the result at 0.
            default:
        }
        return result;
    }

    /**
     * Assumes result is empty, since the padding loop counts its current length. Example: 101 at
     * width 8 becomes 00000101, while 110101 at width 4 keeps the low digits 0101.
     */
    private void fitToWidth(String value, int width, StringBuffer result) {
        if ((width - value.length()) < 0) {
            result.append(value.substring(value.length() - width));
        } else {
            result.append(value);
            for (int j = result.length(); j < width; j++) {
                result.insert(0, '0');
            }
        }
    }

    protected double hexToDouble(String value, int width) {
        double result;
        long v = stringToLong(value, width, 16);
        // At width 16 or more the digits are the double's bit pattern, mirroring format.
        if (width >= 16) {
            result = Double.longBitsToDouble(v);
        } else {
            result = v;
        }
        return result;
    }

    protected double binaryToDouble(String value, int width) {
        int dv;
        double result = stringToLong(value, width, 2);
        // Example: binary digits worth 100 with a decimal width of 2 give 1.0.
        if (info.isDecimalWidthSupported()) {
            dv = info.getDValue();
            if (dv != 0) {
                result /= Math.pow(10, dv);
            }
        }
        return result;
    }

    protected double octalToDouble(String value, int width) {
        int dv;
        double result = stringToLong(value, width, 8);
        if (info.isDecimalWidthSupported()) {
            dv = info.getDValue();
            if (dv != 0) {
                result /= Math.pow(10, dv);
            }
        }
        return result;
    }

    protected long stringToLong(String value, int width, int radix) {
        int valueLength = value.length();
        long v = 0;
        // index works out to the smaller of length and width, so a value longer than width is read
        // from its first width characters, right to left.
        int digit = 0, i = 0, index = (valueLength > width) ? valueLength - (valueLength - width) : valueLength;
        --index;
        long place = 1;
        while ((i < width) && (index >= 0)) {
            digit = Character.digit(value.charAt(index), radix);
            // Characters that are not digits of the radix add nothing but still take a place,
            // acting as zeros.
            if (digit != -1) {
                // Long arithmetic keeps every bit of a 64-bit value.
                v += (digit * place);
            }
            place *= radix;
            ++i;
            --index;
        }
        return v;
    }

    /**
     * This method returns an array of the supported formats provided by the
     * implementing class, built on first use.
     *
     * @return Object Array of SASFormatEntry objects
     */
    static Object[] getDefinedFormats() {
        // Built on the first call and cached; later calls return the same array.
        if (conversionFormats == null) {
            Vector temp = new Vector(20, 5);
            String className = Conversion.class.getName();
            SASFormatEntry entry = new SingleEntry("BINARYw", className);
            entry.addPattern(8, 64, null, true);
            entry.addPattern(1, 7, null);
            temp.addElement(entry);

            entry = new SingleEntry("HEXw", className);
            entry.addPattern(8, 16, null, true);
            entry.addPattern(1, 7, null);
            temp.addElement(entry);

            entry = new SingleEntry("OCTALw", className);
            entry.addPattern(3, 24, null, true);
            entry.addPattern(1, 2, null);
            temp.addElement(entry);

            conversionFormats = new Object[temp.size()];
            temp.copyInto(conversionFormats);
        }
        return conversionFormats;
    }

    static private Object[] conversionFormats;
}
