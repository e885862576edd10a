/*
 * Formats numbers and missing values through picture strings held in range segments. Segments are
 * stored wrapped as PictureRangeSegment, split into missing-value and numeric lists, and init and
 * parseValue derive a scale factor from the digits after a picture's decimal point. getValue finds
 * the segment for a value and either delegates to a Format, right-justifies a missing value's
 * text, or calls loadPicture, which scales the magnitude, fills the picture's digit positions,
 * suppresses leading zeros, adds the prefix and pads or cuts to the entry's width. The result
 * buffer and field position are reused across calls.
 */
package com.ralnoro.solutions.hcm.core.format;

import com.ralnoro.MissingValues;
import com.ralnoro.util.MissingValueRangeSegment;
import com.ralnoro.util.NumericRangeSegment;
import com.ralnoro.util.RangeSegment;

import java.math.BigDecimal;
import java.text.FieldPosition;
import java.text.Format;
import java.util.HashMap;

/**
 * Format entry for picture formats, built from picture range segments.
 */
//NON-LOCALIZABLE

class PictureEntry extends ValueEntry implements PictureFormatDescription {
    private boolean round;
    private PictureOptions options;

    public PictureEntry(String baseFormat, String className) {
        super(baseFormat, className);
        if (isCharacterFormat()) throw new RuntimeException("Error: " +
                "Invalid format type.  Pictures format cannot be character");
        this.options = new PictureOptions();
        round = false;

    }

    /**
     * Plain missing and numeric segments are wrapped with default options; an existing picture
     * segment is filed by the kind of segment it wraps. Any other type is rejected with false.
     */
    public boolean addRangeSegment(RangeSegment segment) {
        boolean isAdded = true;
        if (segment instanceof MissingValueRangeSegment) {
            missingRangeSegments
                .addElement(new PictureRangeSegment(
                    (MissingValueRangeSegment)segment));
        } else if (segment instanceof PictureRangeSegment) {
            if (((PictureRangeSegment)segment).getSegment() 
                    instanceof MissingValueRangeSegment)
                missingRangeSegments.addElement(segment);
            else rangeSegments.addElement(segment);
        } else if (segment instanceof NumericRangeSegment) {
            rangeSegments
                .addElement(new PictureRangeSegment((NumericRangeSegment)segment));
        } else isAdded = false;
        return isAdded;
    }

    public void init(HashMap vLabels) {
        super.init(vLabels);
        // Without fmt, the entry-level scale factor comes from the other-value label unless
        // already set; with fmt, the entry-level options are switched to no-edit.
        if (!fmt) {
            if (Double.isNaN(options.mult))
                options.mult = calMult(otherLabel);
        } else options.setNoEdit(true);
    }

    protected int parseValue(RangeSegment seg, HashMap map) {
        int len = 0;
        PictureRangeSegment picseg = (PictureRangeSegment)seg;
        // Only string pictures get a scale factor; for any other segment value the length stays 0.
        if (picseg.getValue(null) instanceof String) {
            len = super.parseValue(seg, map);
            PictureOptions options = picseg.getPictureOptions();
            if(Double.isNaN(options.mult))
                options.mult = calMult((String)picseg.getValue(null));
        }
        return len;
    }

    public boolean isRound() {
        return round;
    }

    public void setRound(boolean round) {
        this.round = round;
    }

    /**
     * Multiplies by 10 for each digit directly after the first period, so 009.99 gives 100 and a
     * picture without a period gives 1; the scan stops at the first non-digit.
     */
    private double calMult(String value) {
        double mult = 1.0;
        int index = value.indexOf(".");

        if (index != -1) {
            for (int k = index + 1; (k < value.length() &&
                        Character.isDigit(value.charAt(k))); k++)
                mult *= 10;
        }
        return mult;
    }
        
    public void setPictureOptions(PictureOptions options) {
        if (options != null) this.options = options;
    }
    
    public PictureOptions getPictureOptions() {
        return this.options;
    }

    /**
     * The position used when formatting with a Format value
     */
    private FieldPosition position = new FieldPosition(0);

    /**
     * The StringBuffer for building new strings
     */
    private StringBuffer result = new StringBuffer();

    /**
     * Formats a number or missing value with this picture.
     *
     * @param value The value to be formatted.  This should be a MissingValue 
     *    or a Java Number
     * @return The formatted value
     */
    public String getValue(Object value) {
        result.setLength(0);
        int nWidth = getWidth();
        boolean isMiss = value instanceof MissingValues;

        // Any other type, null included, reaches the exception below.
        if ((value instanceof Number) || isMiss) {
            //need a Number of a missing value object
            PictureRangeSegment seg = 
                    (PictureRangeSegment) getRangeSegment(value);
            if (seg != null) {
                Object o = seg.getValue(value);
                // A Format value formats the original object, not the scaled number.
                if (o instanceof Format)
                    result.append(((Format)o).format(value, new StringBuffer(), position));
                else {
                    if (isMiss) {
                        result.append(o.toString());
                        // Missing values bypass the picture: their text is padded with blanks on
                        // the left up to the width, and longer text is kept whole.
                        insertLeadingBlanks(result, 0, nWidth);
                    } else {
                        loadPicture(o.toString(), seg.getPictureOptions(),
                            ((Number)value).doubleValue(), result);
                    }
                }
            } else {
                //if there isn't a range segment, see if there is an other value
                //label.
                if (isMiss) {
                    result.append(value.toString());
                    insertLeadingBlanks(result, 0, nWidth);
                } else loadPicture(getOtherValue(value),
                    getPictureOptions(), ((Number)value).doubleValue(), result);
            }
        } else {
            throw new IllegalArgumentException("Value should be a Numeric or "
                    + "a MissingValue");
        }
        
        return result.toString();
    }

    private void loadPicture(String curValue, PictureOptions options, 
            double value, StringBuffer buf) {
        int nWidth = getWidth();
        int i;
        if (!options.getNoEdit()) {
            int digOffset;
            String val;
            boolean hasDigs = false;
            int insertAt;
            int zeroPos = curValue.length() + 1;
            // Only the magnitude is used; the sign is dropped here.
            double t = Math.abs(value);
            t = t * options.getMult();
            // For finite results the product is redone in BigDecimal from the decimal text of each
            // double, so 1.15 with factor 100 gives 115 rather than the 114.99999999999999 of
            // double multiplication, which the long cast would turn into 114.
            if (!Double.isNaN(t) && !Double.isInfinite(t))
                t = BigDecimal.valueOf(Math.abs(value))
                    .multiply(BigDecimal.valueOf(options.getMult())).doubleValue();
            if (t != 0) {
                if (isRound()) {
                    t = Math.round(t);
                }
                // Without rounding the fraction is truncated by the long cast; a zero value leaves
                // no digits, so every digit position becomes 0.
                val = String.valueOf((long)t);
                digOffset = val.length() - 1;
            } else {
                val = null;
                digOffset = -1;
            }
            insertAt = 0;
            // Walks the picture right to left, prepending one character per picture character, so
            // positions in buf match the picture. Each digit position takes the next lower digit
            // of the value, or 0 once digits run out; digits beyond the picture's positions are
            // dropped. zeroPos ends at the leftmost picture digit other than 0.
            for (i = curValue.length() - 1;
                    i >= 0 ; i--) {
                char digit = curValue.charAt(i);
                if (Character.isDigit(digit)) {
                    if (digOffset >= 0)
                        buf.insert(insertAt, val.charAt(digOffset--));
                    else
                        buf.insert(insertAt, '0');
                    if (digit != '0')
                        zeroPos = i;
                    hasDigs = true;
                } else {
                    buf.insert(insertAt, digit);
                }
            }

            // Counts leading characters to strip: non-digits and zeros before zeroPos. For picture
            // 009.99 and value 1.5, buf is 001.50, zeroPos is 2, two characters go and 1.50
            // remains; for value 0 buf is 000.00 and 0.00 remains.
            char c = ' ';
            int n = 0;
            for (i = 0; ((i < buf.length()) &&
                        hasDigs) ; i++) {
                c = buf.charAt(i);
                if (Character.isDigit(c)) {
                    if (c != '0' || i >= zeroPos) break;
                }
                n++;
            }

            if (n > 0) {
                if (n == buf.length()) buf.setLength(0);
                else {
                    String tmp = buf.toString().substring(n);
                    buf.setLength(0);
                    buf.append(tmp);
                }
            }
            // The prefix is added only when characters remain, and it counts toward the width.
            if (hasDigs && buf.length() != 0) {
                buf.insert(0, options.getPrefix());
            }

            n = buf.length();
            // Too long: the leftmost characters are cut so the rightmost width characters stay.
            if ((nWidth - n) < 0) {
                String tmp = buf.toString().substring(n - nWidth);
                buf.setLength(0);
                buf.append(tmp);
                return;
            } else if ((nWidth - n) == 0) {
                return;
            } 

            // Shorter results are padded on the left with the fill character, so an empty result
            // becomes a full-width run of fill.
            c = options.getFill();

            for (i = 0; i < (nWidth - n); i++) {
                buf.insert(0, c);
            }
        } else {
            // No-edit mode copies the picture text as is, cut on the right or padded with leading
            // blanks.
            int len = curValue.length();
            buf.append(curValue);
            if ((nWidth - len) < 0) {
                buf.setLength(nWidth);
            } else {
                insertLeadingBlanks(buf, 0, nWidth);
            }
        }
    }

    /**
     * Inserts blanks at position at; does nothing when buf already reaches nWidth.
     */
    private void insertLeadingBlanks(StringBuffer buf, int at, int nWidth) {
        int l = nWidth - buf.length();
        if (l > 0) {
            buf.ensureCapacity(nWidth);
            for (int i = 0; i < l; i++) {
                buf.insert(at, ' ');
            }
        }
    }

}
