/*
 * Writes the cell rows of a batch export as CSV: one header row, then one data row per cell, both
 * laid out by file version and action code. The two public methods only dispatch on version: 1
 * goes to the 54 layout, and any other value goes to the Post54 layout, which appends a
 * formula-explicitly-set column. Within each layout, action 2 or 3 gives a long row that opens
 * with an operation code and container and element names, and every other action gives a shorter
 * row keyed by the element. The data writers fill a caller-supplied array in place, delegate the
 * three threshold columns to getGlobalThresholdItems, then pass the array to the CSVWriter.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.cell;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchCellBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

import java.io.UnsupportedEncodingException;

public class BatchCellOutput {
	
    /**
     * Call the header and data writers with the same version and action so the header's column
     * count matches every row: version 1 gives 15 or 12 columns, any other version gives 16 or 13.
     */
    public static void writeCellHeader(CSVWriter writer, int version, int action) throws UnsupportedEncodingException, Exception
    {
        switch(version)
        {
            case 1:
                writeCellHeader54(writer, action);
				break;
            default:
				writeCellHeaderPost54(writer, action);
				break;
		}
    }

	/**
	 * lineData is filled in place and must have at least as many slots as the chosen layout
	 * writes, up to 16. displayShort replaces the word labels in the type and formula-flag columns
	 * with numeric codes.
	 */
	public static void writeElementCellResultsData(CSVWriter writer, int version, int action, BatchDataBean dataBean, String[] lineData, BatchCellBean bBean, boolean displayShort) throws  UnsupportedEncodingException,Exception 
	{
        switch(version)
        {            
            case 1:            	
                writeCellData54(writer, action, dataBean,lineData, bBean, displayShort);
				break;
            default:
				writeCellDataPost54(writer, action, dataBean,lineData, bBean, displayShort);
				break;
		}
    }
	
	private static void writeCellHeader54(CSVWriter writer, int action) throws UnsupportedEncodingException, Exception   
	{		
		int len;
		String [] headers;
		int i = 0;
		// Actions 2 and 3 get the long layout. This header order must stay aligned with the index
		// order used in writeCellData54, or values land under the wrong headings.
		if(action == 2 || action == 3)
		{
	        len = 15;
		    headers = new String[len];   
			headers[i++] = RB.getString("bmf.header.operation.code.txt");
			headers[i++] = RB.getString("bmf.header.container.name.txt");
			headers[i++] = RB.getString("bmf.header.element.name.txt");
			headers[i++] = RB.getString("bmf.header.element.id.txt");
			headers[i++] = RB.getString("bmf.header.column.id.txt");
			headers[i++] = RB.getString("bmf.header.periodicity.txt");
			headers[i++] = RB.getString("bmf.header.period.id.txt");
			headers[i++] = RB.getString("bmf.header.cell.type.txt");
			headers[i++] = RB.getString("bmf.header.cell.value.txt");
			headers[i++] = RB.getString("bmf.header.link.id.txt");
			headers[i++] = RB.getString("bmf.header.cell.range.txt");
			headers[i++] = RB.getString("bmf.header.cell.threshold.txt");
			headers[i++] = RB.getString("bmf.header.cell.threshold.interval.txt");
			headers[i++] = RB.getString("bmf.header.cell.threshold.operator.txt");
			headers[i++] = RB.getString("bmf.header.cell.text.txt");		    		
		}
		else {			
		    // The short layout, used for every action other than 2 and 3, starts at the element
		    // column and has no operation code or names.
		    len = 12;
		    headers = new String[len];
			headers[i++] = RB.getString("bmf.header.element.id.txt");
	        headers[i++] = RB.getString("bmf.header.cell.metric.attribute.txt");
	        headers[i++] = RB.getString("bmf.header.periodicity.txt");
	        headers[i++] = RB.getString("bmf.header.cell.period.txt");
	        headers[i++] = RB.getString("bmf.header.cell.type.txt");
	        headers[i++] = RB.getString("bmf.header.cell.value.txt");
	        headers[i++] = RB.getString("bmf.header.link.id.txt");
	        headers[i++] = RB.getString("bmf.header.cell.range.txt");
	        headers[i++] = RB.getString("bmf.header.cell.threshold.txt");
	        headers[i++] = RB.getString("bmf.header.cell.threshold.interval.txt");
	        headers[i++] = RB.getString("bmf.header.cell.threshold.operator.txt");
	        headers[i++] = RB.getString("bmf.header.cell.text.txt");
		}

		// len is passed along with the array and equals the number of headings filled above.
		writer.writeNext(headers, len);
	}
	
	private static void writeCellHeaderPost54(CSVWriter writer, int action) throws UnsupportedEncodingException, Exception   
	{		
		int len;
		String [] headers;
		int i = 0;
		
		// Same column lists as writeCellHeader54 with the formula-explicitly-set heading appended,
		// giving 16 or 13 columns.
		if(action == 2 || action == 3)
		{
	        len = 16;
		    headers = new String[len];   
			headers[i++] = RB.getString("bmf.header.operation.code.txt");
			headers[i++] = RB.getString("bmf.header.container.name.txt");
			headers[i++] = RB.getString("bmf.header.element.name.txt");
			headers[i++] = RB.getString("bmf.header.element.id.txt");
			headers[i++] = RB.getString("bmf.header.column.id.txt");
			headers[i++] = RB.getString("bmf.header.periodicity.txt");
			headers[i++] = RB.getString("bmf.header.period.id.txt");
			headers[i++] = RB.getString("bmf.header.cell.type.txt");
			headers[i++] = RB.getString("bmf.header.cell.value.txt");
			headers[i++] = RB.getString("bmf.header.link.id.txt");
			headers[i++] = RB.getString("bmf.header.cell.range.txt");
			headers[i++] = RB.getString("bmf.header.cell.threshold.txt");
			headers[i++] = RB.getString("bmf.header.cell.threshold.interval.txt");
			headers[i++] = RB.getString("bmf.header.cell.threshold.operator.txt");
			headers[i++] = RB.getString("bmf.header.cell.text.txt");
			headers[i++] = RB.getString("bmf.header.cell.formula.explicitly.set.txt");
		}
		else {			
		    len = 13;
		    headers = new String[len];
			headers[i++] = RB.getString("bmf.header.element.id.txt");
	        headers[i++] = RB.getString("bmf.header.cell.metric.attribute.txt");
	        headers[i++] = RB.getString("bmf.header.periodicity.txt");
	        headers[i++] = RB.getString("bmf.header.cell.period.txt");
	        headers[i++] = RB.getString("bmf.header.cell.type.txt");
	        headers[i++] = RB.getString("bmf.header.cell.value.txt");
	        headers[i++] = RB.getString("bmf.header.link.id.txt");
	        headers[i++] = RB.getString("bmf.header.cell.range.txt");
	        headers[i++] = RB.getString("bmf.header.cell.threshold.txt");
	        headers[i++] = RB.getString("bmf.header.cell.threshold.interval.txt");
	        headers[i++] = RB.getString("bmf.header.cell.threshold.operator.txt");
	        headers[i++] = RB.getString("bmf.header.cell.text.txt");
	        headers[i++] = RB.getString("bmf.header.cell.formula.explicitly.set.txt");
		}

		writer.writeNext(headers, len);
	}
		
	/**
	 * Writes slots in the same order as the writeCellHeader54 headings. The long row fills indexes
	 * 0 to 14 and the short row 0 to 11, so len always equals the final value of j.
	 */
	private static void writeCellData54(CSVWriter writer, int action, BatchDataBean dataBean, String[] lineData, BatchCellBean bBean, boolean displayShort) throws  UnsupportedEncodingException,Exception {	      

		int j = 0;
		int len;
		if(action == 2 || action == 3)
		{
	        len = 15;
		    // In a migrate run every long row carries the migrate opcode. Otherwise the opcode
		    // column holds a single space rather than being left empty.
		    if (dataBean.isMigrate()) 
		    {
		        lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
		    }
		    else {
			    lineData[j++] = " ";
		    }
		    lineData[j++] = bBean.getContainerName();
		    lineData[j++] = bBean.getElementName();
		    lineData[j++] = bBean.getId();
		    lineData[j++] = bBean.getColumnName();
		    lineData[j++] = bBean.getPeriodTypeName();
		    lineData[j++] = bBean.getPeriodName();
		    // Cell type 1 is written as MANUAL (or 1 in short form). Any other type value falls
		    // through to FORMULA (or 2).
		    if (bBean.getCellType() == 1) {
                if(displayShort){
                    lineData[j++] = "1";
                }
                else {
				    lineData[j++] = "MANUAL";
                }
		    } 
            else {
                if(displayShort){
                    lineData[j++] = "2";
                }
                else {
				    lineData[j++] = "FORMULA";
                }
		    }
		    lineData[j++] = bBean.getValueString();
		    lineData[j++] = bBean.getNamedLinkString();
		    lineData[j++] = bBean.getRangeName();
		    // The index is passed before it is incremented, so getGlobalThresholdItems writes
		    // slots 11, 12 and 13. This increment and the two below move j from 11 to 14, where
		    // the cell text goes, for 15 columns in all.
		    getGlobalThresholdItems(lineData, bBean, j++);
		    j++;
	       j++;
		    lineData[j++] = bBean.getCellText();
		}
		else
		{		
			len = 12;
			lineData[j++] = bBean.getId();
			lineData[j++] = bBean.getColumnName();
			lineData[j++] = bBean.getPeriodTypeName();
			lineData[j++] = bBean.getPeriodName();
			if (bBean.getCellType() == 1) {
                if(displayShort){
                    lineData[j++] = "1";
                }
                else {
				    lineData[j++] = "MANUAL";
                }
			} else {
                if(displayShort){
                    lineData[j++] = "2";
                }
                else {
				    lineData[j++] = "FORMULA";
                }
			}
			lineData[j++] = bBean.getValueString();
			lineData[j++] = bBean.getNamedLinkString();
			lineData[j++] = bBean.getRangeName();
			// Here the thresholds land in slots 8, 9 and 10, and the three increments move j to 11
			// for the text, giving 12 columns.
			getGlobalThresholdItems(lineData, bBean, j++);
			j++;
		   j++;
			lineData[j++] = bBean.getCellText();
		}
	    writer.writeNext(lineData, len);
	}

	/**
	 * Post54 rows follow writeCellData54 and add a formula-explicitly-set column at the end, in
	 * slot 15 of the long row or slot 12 of the short row.
	 */
	private static void writeCellDataPost54(CSVWriter writer, int action, BatchDataBean dataBean, String[] lineData, BatchCellBean bBean, boolean displayShort) throws  UnsupportedEncodingException,Exception {	      

		int j = 0;
		int len;
		if(action == 2 || action == 3)
		{
	        len = 16;
		    if (dataBean.isMigrate()) 
		    {
		        lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
		    }
		    else {
			    lineData[j++] = " ";
		    }
		    lineData[j++] = bBean.getContainerName();
		    lineData[j++] = bBean.getElementName();
		    lineData[j++] = bBean.getId();
		    lineData[j++] = bBean.getColumnName();
		    lineData[j++] = bBean.getPeriodTypeName();
		    lineData[j++] = bBean.getPeriodName();
		    if (bBean.getCellType() == 1) {
                if(displayShort){
                    lineData[j++] = "1";
                }
                else {
				    lineData[j++] = "MANUAL";
                }
		    } 
            else {
                if(displayShort){
                    lineData[j++] = "2";
                }
                else {
				    lineData[j++] = "FORMULA";
                }
		    }
		    lineData[j++] = bBean.getValueString();
		    lineData[j++] = bBean.getNamedLinkString();
		    lineData[j++] = bBean.getRangeName();
		    getGlobalThresholdItems(lineData, bBean, j++);
		    j++;
	       j++;
		    lineData[j++] = bBean.getCellText();
		    // The flag is written as YES or NO, or as the codes 42 or 43 when displayShort is set.
		    if (bBean.isFormulaExplicitlySet()) 
		    {
                if(displayShort){
                    lineData[j++] = "42";
                }
                else {
				    lineData[j++] = "YES";
                }
		    }
		    else {
                if(displayShort){
                    lineData[j++] = "43";
                }
                else {
				    lineData[j++] = "NO";
                }
		    }		           
		}
		else
		{		
			len = 13;
			// Unlike the 54 short row, the first column holds the element reference number as text
			// rather than the bean id.
			lineData[j++] = Integer.toString(bBean.getElementReferenceNumber());
			lineData[j++] = bBean.getColumnName();
			lineData[j++] = bBean.getPeriodTypeName();
			lineData[j++] = bBean.getPeriodName();
			if (bBean.getCellType() == 1) {
                if(displayShort){
                    lineData[j++] = "1";
                }
                else {
				    lineData[j++] = "MANUAL";
                }
			} else {
                if(displayShort){
                    lineData[j++] = "2";
                }
                else {
				    lineData[j++] = "FORMULA";
                }
			}
			lineData[j++] = bBean.getValueString();
			lineData[j++] = bBean.getNamedLinkString();
			lineData[j++] = bBean.getRangeName();
			// The thresholds fill slots 8 to 10, the text goes into 11 and the flag into 12,
			// giving 13 columns.
			getGlobalThresholdItems(lineData, bBean, j++);
			j++;
		   j++;
			lineData[j++] = bBean.getCellText();
		    if (bBean.isFormulaExplicitlySet()) 
		    {
                if(displayShort){
                    lineData[j++] = "42";
                }
                else {
				    lineData[j++] = "YES";
                }
		    }
		    else {
                if(displayShort){
                    lineData[j++] = "43";
                }
                else {
				    lineData[j++] = "NO";
                }
		    }
		}
	   writer.writeNext(lineData, len);
	}
	
	// Fills the three threshold columns (value, interval kind, operator) starting at j.
	private static void getGlobalThresholdItems(String[] lineData, BatchCellBean bBean, int j) 
	{
		// Interval types 1 and 4 write the numeric threshold value, and types 2 and 3 write its
		// string form; the second slot names the interval kind. Any other type, including 0,
		// blanks all three slots so the row keeps its column count.
		switch (bBean.getTgIntervalType()) {
		case 1:
			lineData[j++] = bBean.getTgThresholdValue().toString();
			lineData[j++] = "value";
			// The last slot is written without incrementing, because the caller advances its own
			// index separately.
			lineData[j] = bBean.getTgOperatorString();
			break;
		case 2:
			lineData[j++] = bBean.getTgThresholdStringValue();
			lineData[j++] = "label";
			lineData[j] = bBean.getTgOperatorString();
			break;
		case 3:
			lineData[j++] = bBean.getTgThresholdStringValue();
			lineData[j++] = "grade";
			lineData[j] = bBean.getTgOperatorString();
			break;
		case 4:
			lineData[j++] = bBean.getTgThresholdValue().toString();
			lineData[j++] = "normalizedvalue";
			lineData[j] = bBean.getTgOperatorString();
			break;
		default:
			lineData[j++] = "";
			lineData[j++] = "";
			lineData[j] = "";
			break;
		}
	}
		

}
