package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchElementTypeBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

/**
 * Writes output to summary that applies to an Element Type
 */

public class BatchElementTypeOutput
{

	/**
	 * The modify layout has two more columns than the create layout: the operation code and the
	 * new name. A results row is always written at this width.
	 */
	public static final int ELEMENT_TYPE_HEADERS_MODIFY = 11;
	public static final int ELEMENT_TYPE_HEADERS_CREATE = 9;

    /**
     * Writes header line for Element Type column headings in summary data.
     *
     * @param writer    CSVWriter used to format data before writing the
     *                  results to the summary file
     * @param isCreate  boolean - true if flag is set to 1 (create setup)
     */
    public static void writeElementTypeHeader(CSVWriter writer,
                                                    boolean isCreate,
                                              boolean displayShort)
		 throws Exception
	{
		int i=0;
		int len;
		String [] headers;

		if (!isCreate)
		{
			len = ELEMENT_TYPE_HEADERS_MODIFY;
			headers = new String[len];
			if (displayShort)
			{
			// In short display mode the first column holds a numeric code instead of the keyword
			// text. The header row uses "0" and data rows use their own record code.
			headers[i++]="0";
			}
			else
			{
			headers[i++]="KEYWORD";
			}
			headers[i++]=RB.getString("bmf.header.operation.code.txt");
			headers[i++]=RB.getString("bmf.header.element.type.id.txt");
			headers[i++]=RB.getString("bmf.header.element.type.name.txt");
			headers[i++]=RB.getString("bmf.header.element.type.newname.txt");
			headers[i++]=RB.getString("bmf.header.element.type.desc.txt");
			headers[i++]=RB.getString("bmf.header.element.type.type.txt");
			headers[i++]=RB.getString("bmf.header.element.type.image.txt");
			headers[i++]=RB.getString("bmf.header.element.type.font.color.txt");
			headers[i++]=RB.getString("bmf.header.element.type.back.color.txt");
			headers[i++]=RB.getString("bmf.header.element.type.shape.txt");
		}
		else
		{
			len = ELEMENT_TYPE_HEADERS_CREATE;
			headers = new String[len];
			if (displayShort)
			{
			headers[i++]="0";
			}
			else
			{
			headers[i++]="KEYWORD";
			}
			headers[i++]=RB.getString("bmf.header.element.type.refnum.txt");
			headers[i++]=RB.getString("bmf.header.element.type.name.txt");
			headers[i++]=RB.getString("bmf.header.element.type.desc.txt");
			headers[i++]=RB.getString("bmf.header.element.type.type.txt");
			headers[i++]=RB.getString("bmf.header.element.type.image.txt");
			headers[i++]=RB.getString("bmf.header.element.type.font.color.txt");
			headers[i++]=RB.getString("bmf.header.element.type.back.color.txt");
			headers[i++]=RB.getString("bmf.header.element.type.shape.txt");
		}
		// Only the first len entries are written. Every slot is filled above, so adding a header
		// also means raising the matching constant.
		writer.writeNext(headers,len);
	}

    /**
     * Writes output results data line to Summary data for ElementType create/modify
     *
     * @param writer        CSVWriter used to format data before writing the
     *                      results to the summary for an element type.
     * @param lineData      Array of Strings holding the line data
     * @param dataBean      BatchDataBean that holds arguments and status
     * @param etBean        BatchElementTypeBean being processed
     * @exception Exception  if the line cannot be written
     */
    public static void writeElementTypeResultsData(CSVWriter writer,
                                                   String[] lineData,
                                                   BatchDataBean dataBean,
                                                   BatchElementTypeBean etBean,
                                                   boolean displayShort)
		throws Exception
	{
		// The slot order must match the modify header order, because the row is written at
		// ELEMENT_TYPE_HEADERS_MODIFY width regardless of create or modify.
		int j=0;
		if (displayShort)
		{
		// "2" is the short-mode record code for element type rows. It is paired with "0" in the
		// header row.
		lineData[j++] = "2";
		}
		else
		{
		lineData[j++] = "ELEMENT TYPE";
		}
		if(dataBean.isMigrate())
		{
		    lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
		}
		else{
		  // A blank cell keeps the operation code column aligned when the run is not a migration.
		  lineData[j++] = " ";
		}

		lineData[j++] = etBean.getId();
		lineData[j++] = etBean.getElementTypeName();
		// The new-name column is always left blank in results output.
		lineData[j++] = " ";
		lineData[j++] = etBean.getDescription();
		lineData[j++] = etBean.getElementTypeType();
		lineData[j++] = etBean.getImageName();
		lineData[j++] = etBean.getFontColor();
		lineData[j++] = etBean.getBackColor();
		lineData[j++] =etBean.getShape();

		// lineData must hold at least 11 entries, or the writes above throw
		// ArrayIndexOutOfBoundsException.
		writer.writeNext(lineData,ELEMENT_TYPE_HEADERS_MODIFY);

	}

}
