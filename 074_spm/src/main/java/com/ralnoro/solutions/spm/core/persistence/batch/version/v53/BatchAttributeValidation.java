package com.ralnoro.solutions.spm.core.persistence.batch.version.v53;

import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFormatBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTextStyleBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchCellFormatException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Checks the cell-format fields of a batch bean against the lookup lists held in the data bean. It
 * rewrites each accepted value in place to its database form. A rejected value is logged and
 * raised as a BatchIgnoreExceptionException.
 */
public class BatchAttributeValidation {

    private static Logger logger = Logger.getLogger(BatchAttributeValidation.class.getName());

    private static final String EMSG_INVALID_FORMATTYPE = "bmf.emsg.column.invalid.format.type.txt";
    private static final String EMSG_COLOR = "bmf.emsg.column.invalid.color.txt";
    private static final String EMSG_ALIGNMENT = "bmf.emsg.column.invalid.align.txt";
    private static final String EMSG_TEXTSTYLE = "bmf.emsg.column.invalid.textstyle.txt";

    /**
     * Validate and convert cell format type
     */
    @SuppressWarnings("unchecked")
    public static void validateFormatType(BatchFormatBaseBean bBean, String dataFile, String objectType, 
            BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {

        // A blank type or "0" both mean no format. The field is cleared to null so that a "0" is
        // not stored as a real type.
        String formatType = bBean.getFormatType();
        // if format type is null or 0 then there is no format - do not check
        if (Utility.isBlank(formatType) || formatType.equals("0")) {
            bBean.setFormatType(null);
            return;
        }

        ArrayList cellFormats = dataBean.getCellFormatTypes();

        boolean found = false;
        Iterator iter = cellFormats.iterator();
        while (iter.hasNext() && !found) {
            BatchFormatBean formatBean = (BatchFormatBean) iter.next();
            // A match is made either on the integer code, compared exactly, or on the database
            // value, compared case-insensitively. Either way the database value is what gets
            // stored.
            if (formatType.equals(formatBean.getIntegerValue()) || formatType.equalsIgnoreCase(formatBean.getDatabaseValue())) {
                found = true;

                bBean.setFormatType(formatBean.getDatabaseValue());
            }
        }

        if (!found) {
            try {
                // The cell-format exception is thrown and caught right away, only so it can be
                // logged. The caller sees just the BatchIgnoreExceptionException carrying its
                // message.
                throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), objectType,
                        EMSG_INVALID_FORMATTYPE);
            } catch (BatchCellFormatException bcfe) {
                logger.error(bcfe);
                throw new BatchIgnoreExceptionException(bcfe.getMessage());
            }
        }
    }

    /**
     * Validate and convert color where text color specified in cell format
     */
    public static void validateFormatTextColor(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, 
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            IOException {
    	String colorString = bBean.getTextColor();

        // if string is null/blank then there is no color - do not check
        if (Utility.isBlank(colorString)) {
            return;
        }

        String colorValue = validateColor(colorString, dataBean, dataFile, "bmf.header.format.text.color.txt", EMSG_COLOR, errorBroker);
        bBean.setTextColor(colorValue);
    }

    /**
     * Validate and convert color where background color specified in cell format
     */
    public static void validateFormatBackgroundColor(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, 
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            IOException {
    	String colorString = bBean.getBackgroundColor();

        // if string is null/blank then there is no color - do not check
        if (Utility.isBlank(colorString)) {
            return;
        }

        String colorValue = validateColor(colorString, dataBean, dataFile, "bmf.header.format.background.txt", EMSG_COLOR, errorBroker);
        bBean.setBackgroundColor(colorValue);
    }

    /**
     * Validate alignment by cell format
     */
    @SuppressWarnings("unchecked")
    public static void validateAlignment(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, 
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
    	String alignment = bBean.getAlignment();

        // if string is null/blank then there is no alignment - do not check
        if (Utility.isBlank(alignment)) {
            return;
        }

        ArrayList alignments = dataBean.getFormatAlignment();

        boolean found = false;
        Iterator iter = alignments.iterator();
        while (iter.hasNext() && !found) {
            BatchFormatBean formatBean = (BatchFormatBean) iter.next();
            // Unlike format type and colour, alignment text is matched against the display value,
            // not the database value. Only the database value is stored, though.
            if (alignment.equals(formatBean.getIntegerValue()) || alignment.equalsIgnoreCase(formatBean.getDisplayValue())) {
                found = true;
                bBean.setAlignment(formatBean.getDatabaseValue());
            }
        }

        if (!found) {
            try {
                throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(),
                		"bmf.header.format.alignment.txt", EMSG_ALIGNMENT);
            } catch (BatchCellFormatException bcfe) {
                logger.error(bcfe);
                throw new BatchIgnoreExceptionException(bcfe.getMessage());
            }
        }
    }

    /**
     * Validate and convert style index to database/bitmap style
     */
    public static void validateTextStyle(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean,
            BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException {
    	String textStyle = bBean.getTextStyle();

        // if string is null/blank then there are no styles - do not check
        if (Utility.isBlank(textStyle)) {
            return;
        }

        // Trimming happens before the pipe checks. Otherwise surrounding spaces would hide a
        // leading or trailing '|'.
        textStyle = textStyle.trim();

        // some cases the data file will surround the style indexes with a | - so we need
        // to remove it.

        // checking first character for |
        if (textStyle.charAt(0) == '|') {
            textStyle = textStyle.substring(1, textStyle.length());
        }

        // checking last character for |
        if (textStyle.charAt(textStyle.length() - 1) == '|') {
            textStyle = textStyle.substring(0, textStyle.length() - 1);
        }

        boolean isWrap = false;
        boolean isOverstrike = false;
        boolean isUnderline = false;
        boolean isItalic = false;
        boolean isBold = false;

        BatchTextStyleBean[] textStyles = dataBean.getTextStyles();

        // Styles are separated by '|', given as index codes or style names, for example
        // "0|italic". Repeating a style is harmless because it only sets the same flag again.
        String[] tokanizedString = textStyle.split("\\|");
        String style;
        for (int i = 0; i < tokanizedString.length; i++) {
            style = tokanizedString[i];
            int index = determineTextStyle(style, textStyles);
            // The index is the style's position in the text style array. Positions 0 to 4 map to
            // bold, italic, underline, overstrike and wrap, and -1 (no match) is rejected.
            switch (index) {
            case 0:
                isBold = true;
                break;
            case 1:
                isItalic = true;
                break;
            case 2:
                isUnderline = true;
                break;
            case 3:
                isOverstrike = true;
                break;
            case 4:
                isWrap = true;
                break;
            default:
                try {
                    throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(),
                            "bmf.header.format.text.style.txt", EMSG_TEXTSTYLE);
                } catch (BatchCellFormatException bcfe) {
                    logger.error(bcfe);
                    throw new BatchIgnoreExceptionException(bcfe.getMessage());
                }
            }
        }
        // The shared buffer from the data bean is reused, so the result must be turned into a
        // String before the buffer is used again.
        bBean.setTextStyle(convertToCompressedStyle(dataBean.getUtilBuffer(), isBold, isItalic, isUnderline, isOverstrike, isWrap));
    }

    /**
     * Converts the individual style flags to compressed style string
     * 
     * StringBuilder sb - string builder object
     * boolean isBold - is text bold
     * boolean isItalic - is text italic
     * boolean isUnderline - is text underlined
     * boolean isOverstrike - does text have overstrike
     * boolean isWrap - text wrap style
     * 
     * Returns String representing style in compressed format, one 0/1 flag per style
     */
    public static String convertToCompressedStyle(StringBuilder sb, boolean isBold, boolean isItalic,
            boolean isUnderline, boolean isOverstrike, boolean isWrap) {
        // Clearing the buffer first is required because the caller's builder is reused across
        // lines. Stale characters would otherwise stay in front of the new flags.
        sb.setLength(0);

        if (isBold) {
            sb.append("1");
        } else {
            sb.append("0");
        }
        if (isItalic) {
            sb.append("1");
        } else {
            sb.append("0");
        }
        if (isUnderline) {
            sb.append("1");
        } else {
            sb.append("0");
        }
        if (isOverstrike) {
            sb.append("1");
        } else {
            sb.append("0");
        }
        if (isWrap) {
            sb.append("1");
        } else {
            sb.append("0");
        }
        // The output is always five characters in the fixed order bold, italic, underline,
        // overstrike, wrap. For example, bold plus wrap gives "10001".
        return sb.toString();
    }

    /**
     * Check color string and convert to database value
     */
    @SuppressWarnings("unchecked")
    private static String validateColor(String colorString, BatchDataBean dataBean, String dataFile, 
            String column, String emsg, BatchOperationsErrorBroker errorBroker) 
            throws BatchIgnoreExceptionException, IOException {

        String color = null;

        // Matching uses the same rule as format type, an exact integer code or a case-insensitive
        // database value. The first match wins.
        ArrayList colors = dataBean.getFormatColors();

        boolean found = false;
        Iterator iter = colors.iterator();
        while (iter.hasNext() && !found) {
            BatchFormatBean formatBean = (BatchFormatBean) iter.next();
            if (colorString.equals(formatBean.getIntegerValue()) || colorString.equalsIgnoreCase(formatBean.getDatabaseValue())) {
                found = true;
                color = formatBean.getDatabaseValue();
            }
        }

        if (!found) {
            try {
                throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), column, emsg);
            } catch (BatchCellFormatException bcfe) {
                logger.error(bcfe);
                throw new BatchIgnoreExceptionException(bcfe.getMessage());
            }
        }

        // This only returns when a match was found, so the value is never the initial null unless
        // the matched entry's database value is itself null.
        return color;
    }

    /**
     * Determine the style index based on the text style in the data file
     * 
     * String style - the style index or string 
     * BatchTextStyleBean[] textStyles - list of style bean objects to match against
     *
     * Returns the matching style index, or -1 if none matches
     */
    private static int determineTextStyle(String style, BatchTextStyleBean[] textStyles) {
        int returnIndex = -1;
        boolean found = false;

        // Only the first five entries are examined. The style array must hold at least five beans,
        // in flag order, or an ArrayIndexOutOfBoundsException follows.
        for (int i = 0; i < 5 && !found; i++) {
            // The index code is compared exactly while the style name is compared
            // case-insensitively. Surrounding spaces inside a token are not trimmed, so "0 | 1"
            // does not match.
            if (style.equals(textStyles[i].getIndex()) || style.equalsIgnoreCase(textStyles[i].getStyle())) {
                found = true;
                returnIndex = i;
            }
        }

        return returnIndex;
    }

}
