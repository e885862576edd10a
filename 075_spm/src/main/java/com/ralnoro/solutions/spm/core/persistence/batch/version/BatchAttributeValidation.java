/*
 * Checks the formatting attributes held in one BatchFormatBaseBean (widths, format type, currency
 * code, colors, alignment and text style) and rewrites them in place to their stored form. Each
 * public method reads one attribute and tests it against a numeric rule or a lookup list from the
 * BatchDataBean. On a match it writes the canonical value back into the same bean. On failure it
 * logs an error and throws BatchIgnoreExceptionException, whose message names the data file
 * resource and the error broker's current line number. The methods share no state except the
 * logger, and the text style encoding also reuses the data bean's utility buffer.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.version;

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

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

public class BatchAttributeValidation {
	
	private static Logger logger = Logger.getLogger(BatchAttributeValidation.class.getName());
	
	/**
	 * Resource bundle keys for error messages and column headers, resolved through RB or the
	 * exception classes.
	 */
	private static final String EMSG_INVALID_FORMATTYPE = "bmf.emsg.column.invalid.format.type.txt";
	private static final String EMSG_INVALID_CURRENCY_CODE = "bmf.emsg.cellformat.curency.code.not.found.fmt";
	private static final String EMSG_COLOR = "bmf.emsg.column.invalid.color.txt";
	private static final String EMSG_ALIGNMENT = "bmf.emsg.column.invalid.align.txt";
	private static final String EMSG_TEXTSTYLE = "bmf.emsg.column.invalid.textstyle.txt";
    private static final String EMSG_WIDTH   = "bmf.emsg.column.invalid.width.fmt";
    private static final String EMSG_DECIMAL_GREATER = "bmf.emsg.column.invalid.width.values.fmt";
	
	private static final String WIDTH_HEADER = "bmf.header.format.width.txt";
	private static final String DECIMAL_WIDTH_HEADER = "bmf.header.format.dec.width.txt";
	/**
	 * Marker inside the format string; the currency code is whatever text follows its first
	 * occurrence.
	 */
	private static final String CURRENCY_PREFIX = "_CURR_";

   /**
    * A null width or decimal width counts as unset and passes. A negative value of either is an
    * error. If both are negative, the decimal width header is reported because its check runs
    * second and overwrites the column. Width 5 with decimal width 2 passes, while width 5 with
    * decimal width 7 fails the ordering check.
    */
   public static void validateWidth(BatchFormatBaseBean bBean, String dataFile,
        BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException
    {
        boolean isDecimalWidthBlank = false;
        boolean isWidthBlank = false;
        boolean err = false;
        String column = null;
        
        Integer width = bBean.getWidth();
        // Any exception while reading the value is reported the same way as a negative value.
        try
        {
            if(width != null && width.intValue() < 0)
            {
                err = true;
                column = RB.getString(WIDTH_HEADER);
            }
        } catch (Exception e)
        {
            err = true;
            column = RB.getString(WIDTH_HEADER);
        }

        Integer decimalWidth = bBean.getDecimalWidth();
        try {

            if(decimalWidth != null && decimalWidth.intValue() < 0)
            {
                err = true;
                column = RB.getString(DECIMAL_WIDTH_HEADER);
            }
        } catch (Exception e)
        {
            err = true;
            column = RB.getString(DECIMAL_WIDTH_HEADER);
        }        
        
        // check for valid numeric input, then check for width >= decimal width

        if(!err && width != null && decimalWidth != null && width.intValue() < decimalWidth.intValue())
        {
            
            String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_DECIMAL_GREATER, 
                                           RB.getString(dataFile), 
                                           Integer.toString(errorBroker.getCurrentLineNumber()));
            logger.error(emsg);
            throw new BatchIgnoreExceptionException(emsg);
        }
        
        if(err)
        {
            String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_WIDTH, 
                    column, 
                    RB.getString(dataFile), 
                    Integer.toString(errorBroker.getCurrentLineNumber()));
            logger.error(emsg);
            throw new BatchIgnoreExceptionException(emsg);            
        }
    }
   
	/**
	 * Only a format type of "Currency" (any case) gets further checks; blank and all other types
	 * pass unchanged.
	 */
	public static void validateFormat(BatchFormatBaseBean bBean, String[] currencyCodes, String dataFile, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		String formatType = bBean.getFormatType();
		
		if (!Utility.isBlank(formatType) && formatType.equalsIgnoreCase("Currency")) {
			validateCurrency(bBean, currencyCodes, dataFile, errorBroker);
		}
	}
	
	/**
	 * A blank format type or "0" means no format and is cleared to null. Any other value must
	 * equal an entry's integer value exactly or its database value ignoring case. The first match
	 * replaces it with that entry's database value.
	 */
	public static void validateFormatType(BatchFormatBaseBean bBean, String dataFile, String objectType, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		String formatType = bBean.getFormatType();
		
		if (!Utility.isBlank(formatType) && !formatType.equals("0") ) {		
			ArrayList cellFormats = dataBean.getCellFormatTypes();
			Iterator iter = cellFormats.iterator();
			boolean found = false;
			while(iter.hasNext() && !found) {
				BatchFormatBean formatBean = (BatchFormatBean) iter.next();
				if ((formatType.equals(formatBean.getIntegerValue())) || (formatType.equalsIgnoreCase(formatBean.getDatabaseValue()))) {
					found = true;
					bBean.setFormatType(formatBean.getDatabaseValue());
				}
			}
			if (!found) {
				// Creating and immediately catching the cell format exception lets it build the
				// message from file, line, column and key; that message is then rethrown as the
				// ignorable type.
				try {
					throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), objectType, EMSG_INVALID_FORMATTYPE);
				} catch(BatchCellFormatException bcfe) {
					logger.error(bcfe);
					throw new BatchIgnoreExceptionException(bcfe.getMessage());
				}
			}
		} else {
			bBean.setFormatType(null);
		}
		return;
	}	
	
	/**
	 * A blank text color is left untouched; otherwise it is replaced by the matched database
	 * value.
	 */
	public static void validateFormatTextColor(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		String colorString = bBean.getTextColor();
		if (Utility.isBlank(colorString)) { return; }
		
		String colorValue = validateColor(colorString, dataBean, dataFile, "bmf.header.format.text.color.txt", EMSG_COLOR, errorBroker);
		bBean.setTextColor(colorValue);
	}
	
	/**
	 * Same as the text color check, but for the background color with its own header key in the
	 * error.
	 */
	public static void validateFormatBackgroundColor(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		String colorString = bBean.getBackgroundColor();
		if (Utility.isBlank(colorString)) { return; }
		
		String colorValue = validateColor(colorString, dataBean, dataFile, "bmf.header.format.background.txt", EMSG_COLOR, errorBroker);
		bBean.setBackgroundColor(colorValue);
	}
	
	/**
	 * Unlike colors and format type, alignment is matched against the display value, but the
	 * database value is what gets stored.
	 */
	public static void validateAlignment(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		String alignment = bBean.getAlignment();
		
		if (Utility.isBlank(alignment)) { return; }
		
		ArrayList alignments = dataBean.getFormatAlignment();
		Iterator iter = alignments.iterator();
		boolean found = false;
		while(iter.hasNext() && !found) {
			BatchFormatBean formatBean = (BatchFormatBean) iter.next();
			if ((alignment.equals(formatBean.getIntegerValue())) || (alignment.equalsIgnoreCase(formatBean.getDisplayValue()))) {
				found = true;
				bBean.setAlignment(formatBean.getDatabaseValue());
			}
		}
		if (!found) {
			try {
				throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), "bmf.header.format.alignment.txt", EMSG_ALIGNMENT);
			} catch(BatchCellFormatException bcfe) {
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}
		return;
	}
	
	public static void validateTextStyle(BatchFormatBaseBean bBean, String dataFile, BatchDataBean dataBean, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		String textStyle = bBean.getTextStyle();
		if (Utility.isBlank(textStyle)) { return; }
		
		// Trimming first lets the single leading and trailing pipe be stripped, so "|Bold|Wrap|"
		// becomes "Bold|Wrap".
		textStyle = textStyle.trim();
		if (textStyle.charAt(0) == '|') {
			textStyle = textStyle.substring(1,textStyle.length());
		}
		if (textStyle.charAt(textStyle.length()-1) == '|') {
			textStyle = textStyle.substring(0,textStyle.length() - 1);
		}

		boolean isWrap = false;
		boolean isOverstrike = false;
		boolean isUnderline = false;
		boolean isItalic = false;
		boolean isBold = false;
		
		BatchTextStyleBean[] textStyles = dataBean.getTextStyles();
		// split the string by that "|"
		String[] tokanizedString = textStyle.split("\\|");
		// Each token sets one flag. Repeated tokens are harmless because flags are only ever set
		// to true, but any unknown token rejects the whole style. For example, "Bold|Wrap" maps to
		// indexes 0 and 4 and is stored as "10001".
		for(int i = 0; i < tokanizedString.length; i++) {
			String style = tokanizedString[i];
			int index = determineTextStyle(style, textStyles);
			// The index is the token's position in the text style table, so table order must be
			// bold, italic, underline, overstrike, wrap to match these cases.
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
						throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), "bmf.header.format.text.style.txt", EMSG_TEXTSTYLE);
					} catch(BatchCellFormatException bcfe) {
						logger.error(bcfe);
						throw new BatchIgnoreExceptionException(bcfe.getMessage());
					}
			}
		}
		// The shared buffer is cleared and refilled, and the returned String is independent of it,
		// so later reuse of the buffer does not change the stored style.
		bBean.setTextStyle(convertToCompressedStyle(dataBean.getUtilBuffer(),isBold, isItalic, isUnderline, isOverstrike, isWrap));
		return;
	}
	
	// Encodes the style flags as a five-character string of "1"/"0" (bold, italic, underline, overstrike, wrap)
	public static String convertToCompressedStyle(StringBuilder sb, boolean isBold, boolean isItalic, boolean isUnderline, boolean isOverstrike, boolean isWrap) {
		// Clearing the builder drops anything a previous caller left in it, so the result is
		// always exactly five characters.
		sb.setLength(0);
		if(isBold) { 
			sb.append("1"); 
		} else { 
			sb.append("0"); 
		}
		if(isItalic) { 
			sb.append("1"); 
		} else { 
			sb.append("0"); 
		}
		if(isUnderline) { 
			sb.append("1"); 
		} else { 
			sb.append("0"); 
		}
		if(isOverstrike) { 
			sb.append("1");  
		} else { 
			sb.append("0"); 
		}
		if(isWrap) { 
			sb.append("1");  
		} else { 
			sb.append("0"); 
		}
		return sb.toString();
	}

	
	/**
	 * Matches the integer value exactly or the database value ignoring case, and returns the
	 * database value. Because a miss throws, the method never returns null.
	 */
	private static String validateColor(String colorString, BatchDataBean dataBean, String dataFile, String column, String emsg, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		String color = null;
		
		ArrayList colors = dataBean.getFormatColors();
		Iterator iter = colors.iterator();
		boolean found = false;
		while(iter.hasNext() && !found) {
			BatchFormatBean formatBean = (BatchFormatBean) iter.next();
			if ((colorString.equals(formatBean.getIntegerValue())) || (colorString.equalsIgnoreCase(formatBean.getDatabaseValue()))) {
				found = true;
				color = formatBean.getDatabaseValue();
			}
		}
		if (!found) {
			try {
				throw new BatchCellFormatException(dataFile, errorBroker.getCurrentLineNumber(), column, emsg);
			} catch(BatchCellFormatException bcfe) {
				logger.error(bcfe);
				throw new BatchIgnoreExceptionException(bcfe.getMessage());
			}
		}
		return color;
	}
	
	/**
	 * Scans only the first five table entries, so the array must hold at least five. A token
	 * matches an entry's index string exactly or its style name ignoring case. The method returns
	 * -1 when nothing matches, which the caller treats as invalid.
	 */
	private static int determineTextStyle(String style, BatchTextStyleBean[] textStyles) {
		int returnIndex = -1;
		boolean found = false;
		for(int i = 0; i < 5 && !found; i++) {
			if (style.equals(textStyles[i].getIndex()) || style.equalsIgnoreCase(textStyles[i].getStyle())) {
    			found = true;
    			returnIndex = i;
			}
		}
		return returnIndex;
	}
	
	private static void validateCurrency(BatchFormatBaseBean bBean, String[] currencyCodes, String dataFile, BatchOperationsErrorBroker errorBroker) throws BatchIgnoreExceptionException {
		String value = bBean.getFormat();
		// A currency format with no format string is accepted.
		if (Utility.isBlank(value)) { return; }
		final int i = value.indexOf(CURRENCY_PREFIX);
		// For "0.00_CURR_EUR" the code is "EUR". A missing marker or nothing after it leaves an
		// empty code, which is rejected below.
		value = (i < 0) ? "" : value.substring(i+CURRENCY_PREFIX.length());
		
		try{
			if (Utility.isBlank(value)) {
				String emsg =  BatchOperationsUtil.generateErrorMsg(EMSG_INVALID_CURRENCY_CODE, bBean.getFormat(), RB.getString(dataFile), Integer.toString(errorBroker.getCurrentLineNumber()));
				throw new BatchDataParseException(emsg);
			}
			boolean found = false;
			// The comparison is case-sensitive, so the code must match an entry in currencyCodes
			// exactly.
			for(int j = 0; j < currencyCodes.length && !found; j++) {
				if(value.equals(currencyCodes[j])) {
					found = true;
				}
			}
			if (!found) {
				String emsg = BatchOperationsUtil.generateErrorMsg(EMSG_INVALID_CURRENCY_CODE, bBean.getFormat(), RB.getString(dataFile), Integer.toString(errorBroker.getCurrentLineNumber()));
				throw new BatchDataParseException(emsg);
			}
		} catch(BatchDataParseException bdpe) {
			logger.error(bdpe);
			throw new BatchIgnoreExceptionException(bdpe.getMessage());
		}
		return;
	}


}
