package com.ralnoro.solutions.spm.core.persistence.batch.setup.elementtype.attributedef;

import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchAttributeDefinitionBean;
import com.ralnoro.solutions.spm.core.persistence.batch.bean.BatchDataBean;
import com.ralnoro.solutions.spm.core.persistence.batch.constants.BatchOperationsConstants;
import com.ralnoro.solutions.spm.core.util.CSVWriter;

/**
 * Writes output to summary that applies to an Attribute Definition
 */
public class BatchAttributeDefOutput
{
	/**
	 * The modify layout adds an operation code column and an id column to the create layout.
	 * Results rows always use the modify width.
	 */
	public static final int ATTRIBUTE_DEF_HEADERS_MODIFY = 10;
	public static final int ATTRIBUTE_DEF_HEADERS_CREATE = 8;


    /**
     * Writes header line for AttrDefs column headings in summary data.
     *
     * @param writer    CSVWriter used to format data before writing the
     *                  results to the summary file
	 * @param isCreate boolean - true if flag is set 1, indicating create setup
     */
	public static void writeAttrDefsHeader(CSVWriter writer,
											boolean isCreate,
                                           boolean displayShort)
			throws Exception
	{

		int i=0;
		int len;
		String[] headers;

		if (!isCreate)
		{
			len = ATTRIBUTE_DEF_HEADERS_MODIFY;
			headers = new String[len];
			if (displayShort)
			{
			// In short mode the header keyword column is "0", while data rows use the record code
			// "3".
			headers[i++] = "0";
			}
			else
			{
			headers[i++] = "KEYWORD";
			}
			headers[i++] = RB.getString("bmf.header.operation.code.txt");
  			headers[i++] = RB.getString("bmf.header.attribute.def.id.txt");
            headers[i++] = RB.getString("bmf.header.element.type.name.txt");
            headers[i++] = RB.getString("bmf.header.element.type.id.txt");
            headers[i++] = RB.getString("bmf.header.attribute.def.label.txt");
			headers[i++] =
                    RB.getString("bmf.header.attribute.def.desc.txt");
			headers[i++] =
                    RB.getString("bmf.header.attribute.def.category.txt");
			headers[i++] =
                    RB.getString("bmf.header.attribute.def.element.attribute.id.txt");
			headers[i++] =
                    RB.getString("bmf.header.attribute.def.mult.select.txt");
		}
		else
		{
			len = ATTRIBUTE_DEF_HEADERS_CREATE;
			headers = new String[len];

			if (displayShort)
			{
			headers[i++] = "0";
			}
			else
			{
			headers[i++] = "KEYWORD";
			}
			// The create layout uses reference numbers in place of ids, so the column meanings
			// differ from the modify layout.
			headers[i++] = RB.getString("bmf.header.reference.number.txt");
  			headers[i++] = RB.getString("bmf.header.element.type.refnum.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.label.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.desc.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.category.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.element.attribute.id.txt");
			headers[i++] = RB.getString("bmf.header.attribute.def.mult.select.txt");
		}

		// Only len entries are written. Adding a header also requires raising the matching
		// constant.
		writer.writeNext(headers,len);
	}


    /**
     * Writes output results data to summary data for attribute
     * definition create/modify
     *
     * @param writer        CSVWriter used to format data before writing the
     *                      results to the summary.  Also the line data
     *                      for attribute definition.
     * @param lineData      Array of Strings holding the line data
     * @param dataBean      BatchDataBean for validation operations
     * @param adBean        BatchAttributeDefinitionBean being processed
     * @exception Exception  if the line cannot be written
     */
    public static void writeAttrDefResultsData (CSVWriter writer,
                                                String[] lineData,
                                                BatchDataBean dataBean,
                                                BatchAttributeDefinitionBean adBean,
                                                boolean displayShort)
			throws Exception
	{
		// The slot order follows the modify header layout, because the row is written at
		// ATTRIBUTE_DEF_HEADERS_MODIFY width.
		int j=0;

		if (displayShort)
		{
		lineData[j++] = "3";
		}
		else
		{
		lineData[j++] = "ATTRIBUTE DEFINITION";
		}

		if(dataBean.isMigrate())
		{
		    lineData[j++] = BatchOperationsConstants.OPCODE_FOR_MIGRATE;
		}
		else
		{
		    lineData[j++] = " ";
		}
		lineData[j++] = adBean.getId();
		lineData[j++] = adBean.getElementTypeName();
		// This assumes the bean has an element type set; a null element type throws
		// NullPointerException.
		lineData[j++] = adBean.getElementType().getId();
		lineData[j++] = adBean.getAttributeLabel();
		lineData[j++] = adBean.getDescription();
		lineData[j++] = adBean.getCategoryString();
		lineData[j++] = adBean.getElementTypeAttributeId();
		if (adBean.isMultipleSelections())
		{
			if (displayShort)
			{
			// Short mode writes "42" for yes and "43" for no in place of the words.
			lineData[j++] = "42";
			}
			else
			{
			lineData[j++] = "YES";
			}
		}
		else
		{
			if (displayShort)
			{
			lineData[j++] = "43";
			}
			else
			{
			lineData[j++] = "NO";
			}
		}

		// lineData must hold at least 10 entries, or an ArrayIndexOutOfBoundsException is thrown.
		writer.writeNext(lineData,BatchAttributeDefOutput.ATTRIBUTE_DEF_HEADERS_MODIFY);

	}
}
