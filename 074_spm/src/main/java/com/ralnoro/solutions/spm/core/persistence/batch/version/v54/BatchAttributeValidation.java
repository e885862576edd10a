/*
 * Checks the cell-format attributes of one batch row held in a BatchFormatBaseBean: width, decimal
 * width, format type, currency code, text and background colour, alignment and text style. Where
 * the BatchDataBean holds a lookup list, a match rewrites the field with that entry's database
 * value, so later code sees one canonical form. Each method is static and reads the current line
 * number from the error broker only to build its message. Every rejection is logged and raised as
 * BatchIgnoreExceptionException. validateFormat checks currency only when the format type text is
 * "Currency" ignoring case, so whether it runs before or after validateFormatType can change
 * whether an integer code reaches that check.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.version.v54;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFormatBaseBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchFormatBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchTextStyleBean;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchCellFormatException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchDataParseException;
import com.ralnoro.solutions.spm.core.persistence.batch.exception.BatchIgnoreExceptionException;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsErrorBroker;
import com.ralnoro.solutions.spm.core.persistence.batch.util.BatchOperationsUtil;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * This class is a V5.4 class that validates the data. 
 */
public class BatchAttributeValidation
{
    /**
     * Shared by every method; each rejection path logs here before throwing.
     */
    private static Logger logger = Logger.getLogger(BatchAttributeValidation.class.getName());
    
    // Errors
    private static final String EMSG_INVALID_FORMATTYPE = "bmf.emsg.column.invalid.format.type.txt"; 

    /**
     * Resource key for an unknown or missing currency code, formatted with the raw format string,
     * the data file and the line number.
     */
    private static final String EMSG_INVALID_CURRENCY_CODE = "bmf.emsg.cellformat.curency.code.not.found.fmt";
    
    private static final String EMSG_COLOR = "bmf.emsg.column.invalid.color.txt";

    private static final String EMSG_ALIGNMENT = "bmf.emsg.column.invalid.align.txt";
    
    private static final String EMSG_TEXTSTYLE = "bmf.emsg.column.invalid.textstyle.txt"; 

    /**
     * Formatted with the failing column's header name, the data file and the line number.
     */
    private static final String EMSG_WIDTH = "bmf.emsg.column.invalid.width.fmt";

    /**
     * Used when both widths parse but the decimal width exceeds the total width; formatted with
     * the data file and the line number only.
     */
    private static final String EMSG_DECIMAL_GREATER = "bmf.emsg.column.invalid.width.values.fmt";

    /**
     * Header keys resolved through RB so the width message names the column that failed.
     */
    private static final String WIDTH_HEADER = "bmf.header.format.width.txt";

    private static final String DECIMAL_WIDTH_HEADER = "bmf.header.format.dec.width.txt";
    
    /**
     * Marker before the currency code in the format string; the code is whatever follows its first
     * occurrence, so "0.00_CURR_EUR" yields "EUR".
     */
    private static final String CURRENCY_PREFIX = "_CURR_"; 

    public BatchAttributeValidation()
    {
    }

    /**
     * Blank width or decimal width is accepted. A non-blank value must parse as a non-negative
     * double. When both fail, the message names the decimal width column, because that check runs
     * second and overwrites column. For example, width "-1" with decimal "x" reports the decimal
     * width header.
     */
    public static void validateWidth(BatchFormatBaseBean bBean, String dataFile,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
    {
        boolean isWidthBlank = false; 
        boolean err = false;
        double decimalWidth = 0;
        double width =0;
        
        String widthString = bBean.getWidth();
        String decimalWidthString = bBean.getDecimalWidth();
        String column = null;
        
        isWidthBlank = Utility.isBlank(widthString);
        boolean isDecimalWidthBlank = Utility.isBlank(decimalWidthString);
        

        try
        {
            if (!isWidthBlank)
            {
                // Fractional values such as "7.5" pass, since the value is parsed as a double;
                // text like "abc" throws NumberFormatException, which the catch below turns into
                // an error.
                width = Double.parseDouble(widthString);
                if (width < 0)
                {
                    err = true;
                    column = RB.getString(WIDTH_HEADER);
                }
            }
        }
        catch (Exception e)
        {
            // A parse failure is handled the same way as a negative value.
            err = true;
            column = RB.getString(WIDTH_HEADER);
        }

        try
        {
            if (!isDecimalWidthBlank)
            {
                decimalWidth = Double.parseDouble(decimalWidthString);
                if (decimalWidth < 0)
                {
                    err = true;
                    column = RB.getString(DECIMAL_WIDTH_HEADER);
                }
            }
        }
        catch (Exception e)
        {
            err = true;
            column = RB.getString(DECIMAL_WIDTH_HEADER);
        }

        // Compared only when both values are present and valid, so width "5" with decimal width
        // "7" is rejected here, but width "5" with a blank decimal width is not.
        if (!err && !isWidthBlank && !isDecimalWidthBlank && width < decimalWidth)
        {
            String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_DECIMAL_GREATER,
                    RB.getString(dataFile), Integer
                            .toString(errorBroker.getCurrentLineNumber()));
            logger.error(emsg);
            throw new BatchIgnoreExceptionException(emsg);
        }

        // Reached only when no decimal-greater error was raised, because err blocks that check
        // above.
        if (err)
        {
            String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_WIDTH, column,
                    RB.getString(dataFile), Integer.toString(errorBroker
                            .getCurrentLineNumber()));
            logger.error(emsg);
            throw new BatchIgnoreExceptionException(emsg);
        }

    }

    /**
     * Only the "Currency" format type (compared ignoring case) has anything to check; every other
     * type returns without change.
     */
    public static void validateFormat(BatchFormatBaseBean bBean, String[] currencyCodes, String dataFile,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
    {
        String formatType = bBean.getFormatType();
        
        if(!Utility.isBlank(formatType))
        {
            if(formatType.equalsIgnoreCase("Currency"))
            {
                validateCurrency(bBean, currencyCodes, dataFile, errorBroker);
            }
        }
    }
    
    /**
     * Maps the user's format type to the database value from the data bean's cell format list.
     * Blank or "0" clears the field to null, meaning no format type. A value matches an entry's
     * integer value exactly or its database value ignoring case. An unknown value raises an error
     * keyed by objectType.
     */
    public static void validateFormatType(BatchFormatBaseBean bBean, String dataFile,
            String objectType, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker)
            throws BatchIgnoreExceptionException, IOException
    {
        String formatType = bBean.getFormatType();

        if(!Utility.isBlank(formatType) && !formatType.equals("0"))
        {
            ArrayList cellFormats = dataBean.getCellFormatTypes();
            
            Iterator iter = cellFormats.iterator();
            
            boolean found = false;
            
            // Stops at the first matching entry, so with duplicate entries the earliest one
            // decides the stored value.
            while(iter.hasNext() && !found)
            {
                BatchFormatBean formatBean = (BatchFormatBean)iter.next();
                
                if(formatType.equals(formatBean.getIntegerValue()) ||
                   formatType.equalsIgnoreCase(formatBean.getDatabaseValue()))
                {
                   found = true;
                   //Set the database value
                   bBean.setFormatType(formatBean.getDatabaseValue());
                }
            }
            
            if (!found)
            {
                try
                {
                    // The cell format exception is built only so its message can be formed from
                    // the data file, line number, column and key. It is caught at once and
                    // rethrown as the ignore exception that callers expect.
                    throw new BatchCellFormatException(dataFile, errorBroker
                            .getCurrentLineNumber(), objectType,
                            EMSG_INVALID_FORMATTYPE);
                }
                catch (BatchCellFormatException bcfe)
                {
                    logger.error(bcfe);
                    throw new BatchIgnoreExceptionException(bcfe.getMessage());
                }
            }            
        }
        else
        {
            // Reached for both blank and "0", so either leaves the bean with a null format type.
            bBean.setFormatType(null);
        }
    }

    /**
     * A blank colour is left unchanged. Otherwise the value must match the colour list, and the
     * stored text is replaced by the matching entry's database value.
     */
    public static void validateFormatTextColor(BatchFormatBaseBean bBean, String dataFile,
            BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            IOException
    {
        String colorString = bBean.getTextColor();
        
        if(Utility.isBlank(colorString))
        {
            return;
        }
        
        // The header key is passed as the column so the error message names the text colour
        // column.
        String colorValue = validateColor(colorString, dataBean, dataFile,
                "bmf.header.format.text.color.txt", EMSG_COLOR, errorBroker);
        
        bBean.setTextColor(colorValue);
    }
    
    /**
     * Same steps as the text colour check, but it reads and writes the background colour and names
     * the background header in errors.
     */
    public static void validateFormatBackgroundColor(BatchFormatBaseBean bBean, String dataFile,
            BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            IOException
    {
        String colorString = bBean.getBackgroundColor();
        
        if(Utility.isBlank(colorString))
        {
            return;
        }
        
        String colorValue = validateColor(colorString, dataBean, dataFile,
                "bmf.header.format.background.txt", EMSG_COLOR, errorBroker);
        
        bBean.setBackgroundColor(colorValue);
    }
    
    /**
     * Validate the Cell Format Alignment value and replace it with
     * the corresponding database value
     */
    public static void validateAlignment(BatchFormatBaseBean bBean,
            String dataFile, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            IOException
    {
        String alignment = bBean.getAlignment(); 
        
        if(Utility.isBlank(alignment))
        {
            return;
        }
        
        // Unlike colours and format types, alignment matches an entry's display value (ignoring
        // case) or its integer value, never its database value.
        ArrayList alignments = dataBean.getFormatAlignment();
        
        Iterator iter = alignments.iterator();
        
        boolean found = false;
        
        while(iter.hasNext() && !found)
        {
            BatchFormatBean formatBean = (BatchFormatBean)iter.next();
            
            if(alignment.equals(formatBean.getIntegerValue()) ||
               alignment.equalsIgnoreCase(formatBean.getDisplayValue()))
            {
                found = true;
                bBean.setAlignment(formatBean.getDatabaseValue());
            }
        }

        if (!found)
        {
            try
            {            
                // Thrown only after the whole list is scanned without a match.
                throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(),
                        "bmf.header.format.alignment.txt", EMSG_ALIGNMENT);
            }
            catch (BatchCellFormatException bcfe)
            {
                logger.error(bcfe);
                throw new BatchIgnoreExceptionException(bcfe.getMessage());
            }
        }
    }
    
    /**
     * Validate the Cell Format Style values and replace it with the
     * corresponding database value
     */
    public static void validateTextStyle(BatchFormatBaseBean bBean, String dataFile,
            BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
            IOException
    {
        // Accepts one or more style names or index strings separated by '|'. Each token sets one
        // of five flags, and the result is stored as a five-character flag string. Any unknown
        // token rejects the whole value.
        String textStyle = null; 
        int index = -1; 
        
        textStyle = bBean.getTextStyle();
        
        if(Utility.isBlank(textStyle))
        {
            return;
        }

        // Cleanup the textStyle string for any tailing and preceding
        // delimiters.

        textStyle = textStyle.trim();

        // Only one leading and one trailing delimiter are removed, so "|Bold|Italic|" becomes
        // "Bold|Italic".
        if (textStyle.charAt(0) == '|')
        {
            textStyle = textStyle.substring(1, textStyle.length());
        }
        if (textStyle.charAt(textStyle.length() - 1) == '|')
        {
            textStyle = textStyle.substring(0, textStyle.length() - 1);
        }

        boolean isWrap = false;
        boolean isOverstrike = false;
        boolean isUnderline = false;
        boolean isItalic = false;
        boolean isBold = false;

        BatchTextStyleBean[] textStyles = dataBean.getTextStyles();
       
        String style = null; 
                
        // The pipe is escaped because split takes a regular expression.
        String[] tokanizedString = textStyle.split("\\|");

        for(int i=0; i<tokanizedString.length; i++)
        {
            style = tokanizedString[i];
        
            // The position of the matching entry in textStyles decides which flag is set, so the
            // array order must be bold, italic, underline, overstrike, wrap.
            index = determineTextStyle(style, textStyles);
            
            switch (index)
            {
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

                // determineTextStyle returns -1 when no entry matches, which lands here.
                default:
                    try
                    {
                        throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(),
                                "bmf.header.format.text.style.txt", EMSG_TEXTSTYLE);
                    }
                    catch (BatchCellFormatException bcfe)
                    {
                        logger.error(bcfe);
                        throw new BatchIgnoreExceptionException(bcfe.getMessage());
                    }
            }
        }

        // With tokens matching positions 0 and 4, for example, the stored style is "10001". A
        // repeated token just sets the same flag again.
        bBean.setTextStyle(convertToCompressedStyle(dataBean.getUtilBuffer(), isBold, isItalic, isUnderline, isOverstrike,
                                                    isWrap));
    }

    /**
     * Encodes the style flags as a five character string of '1' and '0'
     * in the order bold, italic, underline, overstrike, wrap.
     */
    public static String convertToCompressedStyle(StringBuilder sb, boolean isBold, boolean isItalic, boolean isUnderline,
                                           boolean isOverstrike, boolean isWrap)
    {
        // The buffer comes from the data bean and is reused, so it is cleared first. The returned
        // String is independent of later changes to the buffer.
        sb.setLength(0);

        if (isBold)
            sb.append("1");
        else
            sb.append("0");

        if (isItalic)
            sb.append("1");
        else
            sb.append("0");

        if (isUnderline)
            sb.append("1");
        else
            sb.append("0");

        if (isOverstrike)
            sb.append("1");
        else
            sb.append("0");

        if (isWrap)
            sb.append("1");
        else
            sb.append("0");

        return sb.toString();

    }

    
    /**
     * Returns the database value of the first colour entry whose integer value equals colorString
     * or whose database value matches it ignoring case. Both callers pass the same message key and
     * differ only in the column key.
     */
    private static String validateColor(String colorString, BatchDataBean dataBean, String dataFile, 
                                 String column, String emsg, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException,
                                 IOException
    {
        String color = null;

        ArrayList colors = dataBean.getFormatColors();
        
        Iterator iter = colors.iterator();
        
        boolean found = false;
        
        while(iter.hasNext() && !found)
        {
            BatchFormatBean formatBean = (BatchFormatBean)iter.next();
            
            if(colorString.equals(formatBean.getIntegerValue()) ||
               colorString.equalsIgnoreCase(formatBean.getDatabaseValue()))
            {
                found = true;
                color = formatBean.getDatabaseValue();
            }
        }
        if (!found)
        {
            try
            {
                throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(),
                        column, emsg);
            }
            catch (BatchCellFormatException bcfe)
            {
                logger.error(bcfe);
                throw new BatchIgnoreExceptionException(bcfe.getMessage());
            }
        }
        
        return color;
    }
    
    /**
     * Looks at exactly the first five entries, so textStyles must hold at least five. It returns
     * the index of the first entry whose index string equals style or whose style name matches it
     * ignoring case, or -1 when none does.
     */
    private static int determineTextStyle(String style, BatchTextStyleBean[] textStyles)
    {
        int returnIndex = -1;
        
        boolean found = false;
        
        for(int i=0; i<5 && !found; i++)
        {
            if(style.equals(textStyles[i].getIndex()) ||
                    style.equalsIgnoreCase(textStyles[i].getStyle()))
            {
                found = true;
                returnIndex = i;
            }
        }
        
        return returnIndex;
    }
    
    
    /**
     * The code after the marker must appear in currencyCodes. For example, "0.00_CURR_USD" passes
     * only if "USD" is listed, while a format string with no marker, or with nothing after it, is
     * rejected.
     */
    private static void validateCurrency(BatchFormatBaseBean bBean, String[] currencyCodes, String dataFile,
            BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
    {
        String value = bBean.getFormat();
       
        if(Utility.isBlank(value))
        {
            return;
        }
        
        int i = value.indexOf(CURRENCY_PREFIX);
        
        // A missing marker turns the value into "", so it falls into the blank-code error below.
        value = (i < 0) ? "" : value.substring(i + CURRENCY_PREFIX.length());
        
        try
        {
            if(Utility.isBlank(value))
            {
                String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_INVALID_CURRENCY_CODE,
                        bBean.getFormat(), dataFile, Integer.toString(errorBroker
                                .getCurrentLineNumber()));
                throw new BatchDataParseException(emsg);
            }
            else
            {
                i = 0;
                
                boolean found = false;
                
                // The scan compares exactly and is case-sensitive, so "usd" does not match "USD".
                // An empty currencyCodes array rejects every code.
                while(i < currencyCodes.length && !found)
                {
                    if(value.equals(currencyCodes[i]))
                    {
                        found = true;
                    }                    
                    i++;
                }
                
                if(!found)
                {
                    String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_INVALID_CURRENCY_CODE,
                            bBean.getFormat(), RB.getString(dataFile), Integer.toString(
                                    errorBroker.getCurrentLineNumber()));
                    throw new BatchDataParseException(emsg);
                }
            }
        }
        catch (BatchDataParseException bdpe)
        {
            // Both currency failures pass through here, so the caller sees only
            // BatchIgnoreExceptionException, carrying the formatted message.
            logger.error(bdpe);
            throw new BatchIgnoreExceptionException(bdpe.getMessage());
        }
    }
}
