/*
 * Rebuilds the columns and table attributes of a user-defined template table from the XML text
 * that the table stores. The constructor clears the existing columns, writes the stored text to a
 * temporary file, hands its path to the inherited parseXML, and then deletes the file. readTag,
 * which overrides the base importer's hook, gets a node and its tag name. It sends table-level
 * tags to setTableAttributes and column tags to one of two column setters, chosen by a
 * staged-table flag. Computed columns also get a formula name or expression through setExpression.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.io.File;
import java.util.HashMap;

import org.w3c.dom.Node;

public class ITUserDefinedTemplateImporter extends XMLImporter
{
	/** local reference to the template table */
	private ITUserDefinedTemplate m_templateTable = null;
	/**
	 * Set to true by the first staged-table tag and never reset, so every later column tag is read
	 * with staged attribute names. Column tags parsed before that tag go through the aggregation
	 * branch instead.
	 */
	private boolean m_isStagedTable = false;
	/**
	 * clears the columns of the template table and rebuilds them by parsing its stored XML text
	 * @throws Exception
	 */
	public ITUserDefinedTemplateImporter(ITUserDefinedTemplate aTemplateTable)
	throws Exception
	{
		m_templateTable = aTemplateTable;
		// Clearing first means the columns appended by addColumn during parsing replace the
		// earlier set rather than adding to it. Table attributes are not cleared here.
		m_templateTable.clearColumns();
		String xmlTemplateText = m_templateTable.getStoredText();
		// parseXML takes a file path, so the stored text is written out to a temporary file first.
		File temporaryXMLfile = ModelsUtils.writeToFile(xmlTemplateText);
		parseXML(temporaryXMLfile.getAbsolutePath());
		temporaryXMLfile.delete();		
	}

	/**
	 * processes the current node
	 * @param aNode
	 * @param aTag
	 */
	@Override
	public void readTag(Node aNode, String aTag)
		throws XMLSyntaxException
	{
    	// Summary and simple aggregation tags carry only table-level attributes and are handled
    	// the same way.
    	if (aTag.equalsIgnoreCase(AggregationXMLImporter.SUMMARYAGGREGATION))
    	{
    		HashMap attributeList = readAttributes(aNode);
    		setTableAttributes(attributeList);
    	}
    	else if (aTag.equalsIgnoreCase(AggregationXMLImporter.SIMPLEAGGREGATION))
    	{
    		HashMap attributeList = readAttributes(aNode);
    		setTableAttributes(attributeList);
		}
    	else if (aTag.equalsIgnoreCase(XMLImporterForTemplateTable.TEMPLATESTAGEDTABLE))
    	{
    		// we need to know if the current template is a staged table
			m_isStagedTable = true;
    		HashMap attributeList = readAttributes(aNode);
    		setTableAttributes(attributeList);
		}
    	else if (aTag.equalsIgnoreCase(AggregationXMLImporter.INPUTFILTER))
    	{
    		// store the where clause as a table attribute
    		HashMap attributeList = readAttributes(aNode);
    		// The filter text is read from the NAME attribute and written only when
    		// ModelsUtils.isNotNullAndEmpty accepts it, so a missing value leaves the INPUTFILTER
    		// key untouched.
    		String value = (String)attributeList.get(AggregationXMLImporter.NAME);
    		if (ModelsUtils.isNotNullAndEmpty(value))
    		{
    			m_templateTable.setTableAttribute(AggregationXMLImporter.INPUTFILTER, value);
    		}
    	}
    	else if (m_isStagedTable)
    	{
    		// In staged mode only data and computed column tags create columns, and every other
    		// tag is ignored, including the aggregation column tags handled below.
    		if (aTag.equalsIgnoreCase(XMLImporterForTemplateTable.DATACOLUMN) ||
    		    aTag.equalsIgnoreCase(XMLImporterForTemplateTable.COMPUTEDCOLUMN))
			{
				// The column type string depends on the tag: "Data" for a data column and
				// "ComputedColumn" for a computed one.
				TemplateColumn column = new TemplateColumn();
				
				// set the defaults for the columns here
				if (aTag.equalsIgnoreCase(XMLImporterForTemplateTable.DATACOLUMN))
				{
					column.setITMSColumnType("Data");
				}
				else if (aTag.equalsIgnoreCase(XMLImporterForTemplateTable.COMPUTEDCOLUMN))
				{
					column.setITMSColumnType("ComputedColumn");
				}
	    		
	    		HashMap attributeList = readAttributes(aNode);
				
				// Either setter may throw XMLSyntaxException, which leaves readTag before
				// addColumn, so a malformed column is never added.
				setStagedTableColumnAttributes(attributeList, column);
				if (aTag.equalsIgnoreCase(XMLImporterForTemplateTable.COMPUTEDCOLUMN))
				{
					setExpression(attributeList, column, aNode);
					
				}
				
				m_templateTable.addColumn(column);
    		}
    	}
    	else
    	{
    		// process the columns
    		if (aTag.equalsIgnoreCase(AggregationXMLImporter.COLUMN) ||
    			aTag.equalsIgnoreCase(AggregationXMLImporter.CLASSCOLUMN) ||
    			aTag.equalsIgnoreCase(AggregationXMLImporter.IDCOLUMN) ||
    			aTag.equalsIgnoreCase(AggregationXMLImporter.STATISTICCOLUMN) ||
    			aTag.equalsIgnoreCase(AggregationXMLImporter.PERCENTILECOLUMN) ||
    			aTag.equalsIgnoreCase(AggregationXMLImporter.PERCENTCHANGECOLUMN) ||
    			aTag.equalsIgnoreCase(AggregationXMLImporter.MOVINGSTATISTICCOLUMN) ||
    			aTag.equalsIgnoreCase(AggregationXMLImporter.RANKCOLUMN) ||
    			aTag.equalsIgnoreCase(AggregationXMLImporter.JOINCOLUMN) ||
    			aTag.equalsIgnoreCase(AggregationXMLImporter.COMPUTEDCOLUMN) )
			{
				// Ten tag names are accepted, but only CLASS, ID and STATISTIC get a column type
				// here; the others keep whatever TemplateColumn sets by default.
				TemplateColumn column = new TemplateColumn();
				
				// set the defaults for the columns here
				if (aTag.equalsIgnoreCase(AggregationXMLImporter.CLASSCOLUMN))
				{
					column.setITMSColumnType("CLASS");
				}
				else if (aTag.equalsIgnoreCase(AggregationXMLImporter.IDCOLUMN))
				{
					column.setITMSColumnType("ID");
				}
				else if (aTag.equalsIgnoreCase(AggregationXMLImporter.STATISTICCOLUMN))
				{
					column.setITMSColumnType("STATISTIC");
				}
	    		
	    		HashMap attributeList = readAttributes(aNode);
				
				setAggregationTableColumnAttributes(attributeList, column);
				if (aTag.equalsIgnoreCase(AggregationXMLImporter.COMPUTEDCOLUMN))
				{
					setExpression(attributeList, column, aNode);
				}
				
				m_templateTable.addColumn(column);
    		}
    	}
	}
	
	/**
	 * sets the table attributes for the template table
	 * @param aAttributeList is the hash map of properties read from the XML file
	 */
	public void setTableAttributes(HashMap aAttributeList)
		throws XMLSyntaxException
	{
		// Each known key is copied only when ModelsUtils.isNotNullAndEmpty accepts its value;
		// otherwise nothing is written for that key.
		String value = null;

		value = (String)aAttributeList.get(XMLImporterForTemplateTable.PREDECESSORTABLES);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			m_templateTable.setTableAttribute(XMLImporterForTemplateTable.PREDECESSORTABLES, value);
		}
		
		value = (String)aAttributeList.get(XMLImporterForTemplateTable.EXTERNALNAME);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			m_templateTable.setTableAttribute(XMLImporterForTemplateTable.EXTERNALNAME, value);
		}

		value = (String)aAttributeList.get(XMLImporterForTemplateTable.ISCOMPRESSED);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			m_templateTable.setTableAttribute(XMLImporterForTemplateTable.ISCOMPRESSED, value);
		}

		value = (String)aAttributeList.get(XMLImporterForTemplateTable.ADAPTERKEY);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			m_templateTable.setTableAttribute(XMLImporterForTemplateTable.ADAPTERKEY, value);
		}
		
		
		value = (String)aAttributeList.get(AggregationXMLImporter.INPUTTABLE);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			m_templateTable.setTableAttribute(AggregationXMLImporter.INPUTTABLE, value);
		}
		
		value = (String)aAttributeList.get(AggregationXMLImporter.OUTPUTSASTABLENAME);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			m_templateTable.setTableAttribute(AggregationXMLImporter.OUTPUTSASTABLENAME, value);
		}

		value = (String)aAttributeList.get(AggregationXMLImporter.PERFORMDUPLICATECHECKING);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			// The flag is stored exactly as read, but the checking column is read only when the
			// flag equals TRUE, ignoring case. For example, "false" is stored and
			// DUPLICATECHECKINGCOLUMN is skipped even if present.
			boolean duplicateCheck = value.equalsIgnoreCase(AggregationXMLImporter.TRUE);
			m_templateTable.setTableAttribute(AggregationXMLImporter.PERFORMDUPLICATECHECKING, value);
			if (duplicateCheck)
			{
				value = (String)aAttributeList.get(AggregationXMLImporter.DUPLICATECHECKINGCOLUMN);
				if (ModelsUtils.isNotNullAndEmpty(value))
				{
					m_templateTable.setTableAttribute(AggregationXMLImporter.DUPLICATECHECKINGCOLUMN, value);
				}
			}
		}

		value = (String)aAttributeList.get(AggregationXMLImporter.PURGEONRELOAD);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			m_templateTable.setTableAttribute(AggregationXMLImporter.PURGEONRELOAD, value);
		}
		
		value = (String)aAttributeList.get(AggregationXMLImporter.PURGEINPUTTABLE);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			m_templateTable.setTableAttribute(AggregationXMLImporter.PURGEINPUTTABLE, value);
		}

		// The five aging-related attributes below are read only when AGING itself is accepted;
		// without it they are ignored even if present.
		value = (String)aAttributeList.get(AggregationXMLImporter.AGING);
		if (ModelsUtils.isNotNullAndEmpty(value))
		{
			// Set the aging
			m_templateTable.setTableAttribute(AggregationXMLImporter.AGING, value);
			// if the aging is set, get the aging column
			value = (String)aAttributeList.get(AggregationXMLImporter.AGINGCOLUMN);
			if (ModelsUtils.isNotNullAndEmpty(value))
			{
				m_templateTable.setTableAttribute(AggregationXMLImporter.AGINGCOLUMN, value);
			}
			// set the column type
			value = (String)aAttributeList.get(AggregationXMLImporter.AGINGCOLUMNTYPE);
			if (ModelsUtils.isNotNullAndEmpty(value))
			{
				m_templateTable.setTableAttribute(AggregationXMLImporter.AGINGCOLUMNTYPE, value);
			}
			// set the limit days
			value = (String)aAttributeList.get(AggregationXMLImporter.AGELIMITDAYS);
			if (ModelsUtils.isNotNullAndEmpty(value))
			{
				m_templateTable.setTableAttribute(AggregationXMLImporter.AGELIMITDAYS, value);
			}
			// set the cutoff time column
			value = (String)aAttributeList.get(AggregationXMLImporter.CUTOFFTIMECOLUMN);
			if (ModelsUtils.isNotNullAndEmpty(value))
			{
				m_templateTable.setTableAttribute(AggregationXMLImporter.CUTOFFTIMECOLUMN, value);
			}
			// set the cutoff time
			value = (String)aAttributeList.get(AggregationXMLImporter.CUTOFFTIME);
			if (ModelsUtils.isNotNullAndEmpty(value))
			{
				m_templateTable.setTableAttribute(AggregationXMLImporter.CUTOFFTIME, value);
			}
		}
	}

	/**
	 * sets the properties for a column in an aggregation table
	 * @param aAttributeList is the hash map of properties read from the XML file
	 * @param aColumn is a TemplateColumn object to which the properties will be applied
	 */
	public void setAggregationTableColumnAttributes(HashMap aAttributeList, TemplateColumn aColumn)
		throws XMLSyntaxException
	{
		// Prefix for every error message this method raises.
		String sXMLImporter = "XML Importer: ";

		// An empty DESCRIPTION still counts as present because only null is checked;
		// OUTPUTCOLUMNLABEL is used only when DESCRIPTION is absent.
		String value = (String)aAttributeList.get(DESCRIPTION);
		if (value != null)
		{
			aColumn.setDescription(value);
		}
		else
		{
			value = (String)aAttributeList.get(AggregationXMLImporter.OUTPUTCOLUMNLABEL);
			if (value != null)
			{
				aColumn.setDescription(value);
			}
		}

		value = (String)aAttributeList.get(AggregationXMLImporter.OUTPUTCOLUMNNAME);
		// A missing name or one that is only whitespace is rejected, and so are the missing type
		// and length checks below, so these three attributes are required.
		if (value == null || value.trim().equals(""))
		{
			throw new XMLSyntaxException(sXMLImporter + "The name for a column cannot be blank.");
		}
			
		aColumn.setName(value);
		String columnName = value;		

		value = (String)aAttributeList.get(AggregationXMLImporter.OUTPUTCOLUMNTYPE);
		if (value == null || value.trim().equals(""))
		{
			throw new XMLSyntaxException(sXMLImporter + columnName + ": The columnType cannot be blank.");
		}

		// The type is matched ignoring case: "Character" maps to 0, "Numeric" maps to 1, and any
		// other value throws.
		if (value.equalsIgnoreCase("Character"))
		{
			aColumn.setType(0);
		}
		else if (value.equalsIgnoreCase("Numeric"))
		{
			aColumn.setType(1);
		}
		else
		{
			throw new XMLSyntaxException(sXMLImporter + columnName + ": The ColumnType must be N or C. '" + value + "' is not valid.");
		}

		value = (String)aAttributeList.get(AggregationXMLImporter.OUTPUTCOLUMNLENGTH);
		if (value == null || value.trim().equals(""))
		{
			throw new XMLSyntaxException(sXMLImporter + columnName + ": The Length for a column cannot be blank.");
		}

		// The value is parsed untrimmed. "12" gives 12, but "12 " or "abc" throws
		// NumberFormatException rather than XMLSyntaxException.
		int length = Integer.valueOf(value).intValue();
		aColumn.setLength(length);

		// Format and informat are optional and are copied even when empty, because only null is
		// skipped.
		value = (String)aAttributeList.get(AggregationXMLImporter.OUTPUTCOLUMNFORMAT);
		if (value != null)
		{
			aColumn.setFormat(value);
		}

		value = (String)aAttributeList.get(AggregationXMLImporter.OUTPUTCOLUMNINFORMAT);
		if (value != null)
		{
			aColumn.setInformat(value);
		}
	}

	/**
	 * sets the properties for a column in an staged table
	 * @param aAttributeList is the hash map of properties read from the XML file
	 * @param aColumn is a TemplateColumn object to which the properties will be applied
	 */
	public void setStagedTableColumnAttributes(HashMap aAttributeList, TemplateColumn aColumn)
		throws XMLSyntaxException
	{
		String sXMLImporter = "XML Importer: ";

		// Unlike the aggregation setter, there is no label fallback for the description, and an
		// external column name is also taken when present.
		String value = (String)aAttributeList.get(DESCRIPTION);
		if (value != null)
		{
			aColumn.setDescription(value);
		}
		
		value = (String)aAttributeList.get(XMLImporterForTemplateTable.EXTERNALCOLUMNNAME);
		if (value != null)
		{
			aColumn.setExternalName(value);
		}

		// Staged columns read their name, type, length, format and informat from
		// XMLImporterForTemplateTable keys; the checks and type mapping match the aggregation
		// setter.
		value = (String)aAttributeList.get(XMLImporterForTemplateTable.COLUMNNAME);
		if (value == null || value.trim().equals(""))
		{
			throw new XMLSyntaxException(sXMLImporter + "The name for a column cannot be blank.");
		}
			
		aColumn.setName(value);
		String columnName = value;		

		value = (String)aAttributeList.get(XMLImporterForTemplateTable.COLUMNTYPE);
		if (value == null || value.trim().equals(""))
		{
			throw new XMLSyntaxException(sXMLImporter + columnName + ": The columnType cannot be blank.");
		}

		if (value.equalsIgnoreCase("Character"))
		{
			aColumn.setType(0);
		}
		else if (value.equalsIgnoreCase("Numeric"))
		{
			aColumn.setType(1);
		}
		else
		{
			throw new XMLSyntaxException(sXMLImporter + columnName + ": The ColumnType must be N or C. '" + value + "' is not valid.");
		}

		value = (String)aAttributeList.get(XMLImporterForTemplateTable.LENGTH);
		if (value == null || value.trim().equals(""))
		{
			throw new XMLSyntaxException(sXMLImporter + columnName + ": The Length for a column cannot be blank.");
		}

		// The same untrimmed parse as in the aggregation setter applies: non-numeric or padded
		// text throws NumberFormatException.
		int length = Integer.valueOf(value).intValue();
		aColumn.setLength(length);

		value = (String)aAttributeList.get(XMLImporterForTemplateTable.FORMAT);
		if (value != null)
		{
			aColumn.setFormat(value);
		}

		value = (String)aAttributeList.get(XMLImporterForTemplateTable.INFORMAT);
		if (value != null)
		{
			aColumn.setInformat(value);
		}
	}

	/**
	 * Sets the formula name or computed expression for a template column
	 * @param aAttributeList
	 * @param aColumn
	 * @param aNode
	 */
	private void setExpression(HashMap aAttributeList, TemplateColumn aColumn, Node aNode)
	{
		// An accepted formula name takes precedence, and the node's text is then not read at all.
		String formulaName = (String) aAttributeList.get(AggregationXMLImporter.FORMULA_NAME);
		if (ModelsUtils.isNotNullAndEmpty(formulaName))
		{
			aColumn.setFormulaName(formulaName);
		}
		else
		{
			// Only the first child is checked for an EXPRESSION element. If a whitespace text node
			// comes before it, the first child is that text node, so the whole node's text content
			// is used, which DOM builds by joining the text of all descendants.
			Node firstChildNode = aNode.getFirstChild();
			String expression = null;
			if (firstChildNode != null && firstChildNode.getNodeName().equalsIgnoreCase(AggregationXMLImporter.EXPRESSION))
			{
				expression = firstChildNode.getTextContent();
			}
			else
			{
				expression = aNode.getTextContent();
			}
			// An expression that ModelsUtils.isNotNullAndEmpty rejects is not set, leaving the
			// column with neither a formula name nor an expression.
			if (ModelsUtils.isNotNullAndEmpty(expression))
			{
				aColumn.setExpression(expression);
			}
		}
	}
}
