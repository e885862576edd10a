package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.io.InputStream;
import java.util.HashMap;

import org.w3c.dom.Node;

public class XMLImporterForTemplateTable extends XMLImporter {

    // constants for tags in the ITMS XML
    public static String TEMPLATESTAGEDTABLE = "TEMPLATESTAGEDTABLE"; //$NON-NLS-1$
    public static String EXTERNALNAME = "EXTERNALNAME"; //$NON-NLS-1$
    public static String ISCOMPRESSED = "ISCOMPRESSED"; //$NON-NLS-1$
    public static String TRUE = "1"; //$NON-NLS-1$
    public static String PREDECESSORTABLES = "PREDECESSORTABLES"; //$NON-NLS-1$
    public static String DATACOLUMN = "DATACOLUMN"; //$NON-NLS-1$
    public static String COMPUTEDCOLUMN = "COMPUTEDCOLUMN"; //$NON-NLS-1$
    public static String EXTERNALCOLUMNNAME = "EXTERNALCOLUMNNAME"; //$NON-NLS-1$
    public static String COLUMNNAME = "COLUMNNAME"; //$NON-NLS-1$
    public static String COLUMNTYPE = "COLUMNTYPE"; //$NON-NLS-1$
    public static String LENGTH = "LENGTH"; //$NON-NLS-1$
    public static String FORMAT = "FORMAT"; //$NON-NLS-1$
    public static String INFORMAT = "INFORMAT"; //$NON-NLS-1$
    public static String SOURCECODE = "SOURCECODE"; //$NON-NLS-1$
    public static String FORMULA = "FORMULA:"; //$NON-NLS-1$
    public static String RECOMMEND = "RECOMMEND"; //$NON-NLS-1$
    public static String YES = "Y"; //$NON-NLS-1$

    public static String INPUTCOLUMNLIST = "INPUTCOLUMNLIST"; //$NON-NLS-1$

    public static String ADAPTERKEY = "ADAPTERKEY"; //$NON-NLS-1$

    // Holds the data structure of the table.
    private ITTemplateTable m_templateTable;

    /**
     * This constructor populates the given template table from the XML file named by the table.
     * 
     * @param aTemplateTable the template table to populate
     */
    public XMLImporterForTemplateTable(ITTemplateTable aTemplateTable) throws Exception {

        // The table is assigned and cleared before parsing because readTag adds columns to
        // m_templateTable while the document is walked; re-importing into the same table therefore
        // replaces columns instead of appending.
        m_templateTable = aTemplateTable;

        // Remove any existing data structure in the new template table.
        m_templateTable.clearColumns();

        // Parse the xml file and populate the data structures
        parseXML(m_templateTable.getFilename());

    }
    
    /**
     * Same as the file constructor, but reads from a caller-supplied stream; a null stream raises
     * XMLImporterException after the columns are already cleared.
     */
    public XMLImporterForTemplateTable(ITTemplateTable aTemplateTable, InputStream xmlStream) throws Exception {

        m_templateTable = aTemplateTable;

        // Remove any existing data structure in the new template table.
        m_templateTable.clearColumns();

        // Parse the xml stream and populate the data structures
        parseXML(xmlStream);

    }
    
    /**
     * Reads the table and column tags of a template table.
     * @param aNode
     * @param aTag
     * @throws XMLSyntaxException
     */
    @Override
    public void readTag(Node aNode, String aTag) throws XMLSyntaxException {

        // Tag names are compared case-insensitively, so both "DataColumn" and "DATACOLUMN" match.
        // All other tags, including text nodes, are ignored here.
        if (aTag.equalsIgnoreCase(TEMPLATESTAGEDTABLE)) {
            HashMap attributeList = readAttributes(aNode);
            setTableAttributes(attributeList);
        } else if ((aTag.equalsIgnoreCase(DATACOLUMN)) || (aTag.equalsIgnoreCase(COMPUTEDCOLUMN))) {
            // Create the column
            TemplateColumn column = new TemplateColumn();
   
            // The column type string set here decides, in setColumnAttributes, whether source code
            // or formula attributes are read, so it must be set before that call.
            if (aTag.equalsIgnoreCase(DATACOLUMN)) {
                column.setITMSColumnType("Data"); //$NON-NLS-1$
            }
            else {
                column.setITMSColumnType("ComputedColumn"); //$NON-NLS-1$
            }

            HashMap attributeList = readAttributes(aNode);
            setColumnAttributes(attributeList, column, aNode);
            
            // Add column to the table.
            m_templateTable.addColumn(column);

        }

    }

    /**
     * @param aAttributeList a list with (string) keys, the keys are the names of the attributes, and values (of type string of course) are the
     *            values of the attributes.
     * @throws XMLSyntaxException
     */
    public void setTableAttributes(HashMap aAttributeList) throws XMLSyntaxException {

        String value;

        value = (String) aAttributeList.get(DESCRIPTION);
        if ((value != null) && (!value.trim().equals(""))) {
            m_templateTable.setDescription(value);
        }

        value = (String) aAttributeList.get(ISCOMPRESSED);
        if (value != null) {
            // Only "1" means compressed; any other present value, including "true", sets it to
            // false.
            m_templateTable.setCompressed(value.equalsIgnoreCase(TRUE));
        }

        value = (String) aAttributeList.get(NAME);
        if ((value != null) && (!value.trim().equals(""))) {
            m_templateTable.setName(value);
            // The external name defaults to NAME and is overridden below only when EXTERNALNAME is
            // non-empty.
            m_templateTable.setExternalName(value);
        }
        else {
            // A table element with a missing or whitespace-only NAME aborts the whole import.
            throw new XMLSyntaxException("XML Importer: The name for a table cannot be blank"); //$NON-NLS-1$
        }
        
        value = (String) aAttributeList.get(EXTERNALNAME);
        // Unlike NAME, these values are checked only for zero length, so a whitespace-only value
        // is still stored.
        if ( value != null && value.length() > 0 ) {
        	m_templateTable.setExternalName(value);
        }
        
        value = (String) aAttributeList.get(PREDECESSORTABLES);
        if ( value != null && value.length() > 0) {
        	m_templateTable.setPredecessorTables(value);
        }
        
        value = (String) aAttributeList.get(ADAPTERKEY);
        if ( value != null && value.length() > 0)
        	m_templateTable.setAdapterKey(value);

    }

    /**
     * @param aAttributeList a list with (string) keys, the keys are the names of the attributes, and values (of type string of course) are the
     *            values of the attributes.
     * @param aColumn the column being read.
     * @param aNode the node of the column being read.
     * @throws XMLSyntaxException
     */
    public void setColumnAttributes(HashMap aAttributeList, TemplateColumn aColumn, Node aNode) throws XMLSyntaxException {

        // Temporary variable for reading attributes
        String value;

        value = (String) aAttributeList.get(DESCRIPTION);
        if (value != null) {
            aColumn.setDescription(value);
        }

        value = (String) aAttributeList.get(COLUMNNAME);
        if ((value != null) && (!value.trim().equals(""))) {
            aColumn.setName(value);
        }
        else {
            throw new XMLSyntaxException("XML Importer: The name for a column cannot be blank."); //$NON-NLS-1$
        }
        // Kept for the error messages below, which identify the failing column by name.
        String columnName = value;
                
        value = (String) aAttributeList.get(EXTERNALCOLUMNNAME);
        if ( value != null && value.length() > 0 ) {
        	aColumn.setExternalName(value);
        }
                
        value = (String) aAttributeList.get(COLUMNTYPE);
        if ((value != null) && (!value.trim().equals(""))) {
            // accept C or Character
            if ((value.equalsIgnoreCase("C")) || (value.equalsIgnoreCase("Character"))) { //$NON-NLS-1$ //$NON-NLS-2$
                // Type codes: 0 for character, 1 for numeric; only C, Character, N and Numeric
                // (any case) are accepted.
                aColumn.setType(0);
            }
            // accept N or Numeric
            else if ((value.equalsIgnoreCase("N")) || (value.equalsIgnoreCase("Numeric"))) { //$NON-NLS-1$ //$NON-NLS-2$
                aColumn.setType(1);
            }
            else {
                throw new XMLSyntaxException("XML Importer: " + columnName + ": The ColumnType must be N or C. \'" + value + "\' is not valid."); //$NON-NLS-1$
            }
        }
        else {
            throw new XMLSyntaxException("XML Importer: " + columnName + ": The columnType cannot be blank."); //$NON-NLS-1$
        }

        value = (String) aAttributeList.get(LENGTH);
        if ((value != null) && (!value.trim().equals(""))) {
            // A non-numeric LENGTH such as "8a" throws NumberFormatException, not
            // XMLSyntaxException. Surrounding spaces are not trimmed, so " 8" also fails.
            int length = Integer.valueOf(value).intValue();
            aColumn.setLength(length);
        }
        else {
            throw new XMLSyntaxException("XML Importer: " + columnName + ": The Length for a column cannot be blank."); //$NON-NLS-1$
        }

        value = (String) aAttributeList.get(FORMAT);
        if (value != null) {
            aColumn.setFormat(value);
        } 
        value = (String) aAttributeList.get(INFORMAT);
        if (value != null) {
            aColumn.setInformat(value);
        }
                
        // Only computed columns read source code; for data columns SOURCECODE and any formula or
        // expression are ignored.
        if (aColumn.getITMSColumnType().equals("ComputedColumn")) { //$NON-NLS-1$

            if (aAttributeList.containsKey(XMLImporterForTemplateTable.SOURCECODE) ) {
                value = (String) aAttributeList.get(XMLImporterForTemplateTable.SOURCECODE);
                // The prefix test is case-insensitive, but the name is cut from the original text:
                // "formula:Sum" gives formula name "Sum".
                if (((value != null) && (value.length() != 0)) && value.toUpperCase().startsWith(XMLImporterForTemplateTable.FORMULA)) {
                    value = value.substring(XMLImporterForTemplateTable.FORMULA.length());
                    aColumn.setFormulaName(value);
                }
                else if ((value != null) && (value.length() != 0)) {
                    aColumn.setExpression(value);
                }
                else {
                    // A SOURCECODE attribute that is present but empty is an error, whereas an
                    // absent one falls back to the formula name or the expression.
                    throw new XMLSyntaxException("XML Importer: " + columnName + ": In a computed column, there must be a " //$NON-NLS-1$
                            + "non-blank SourceCode attribute"); //$NON-NLS-1$
                }
            }
            // Support for formula defined as attribute
            else {
	            String formulaName = (String)aAttributeList.get(AggregationXMLImporter.FORMULA_NAME);
	            if (ModelsUtils.isNotNullAndEmpty(formulaName))
	            	aColumn.setFormulaName(formulaName);
	            else {
		            // Support for expression defined as first child tag
		            Node firstChildNode = aNode.getFirstChild();
		            while ((firstChildNode != null) && ((firstChildNode.getNodeType() == Node.COMMENT_NODE)
		                    || ((firstChildNode.getNodeType() == Node.TEXT_NODE) && (firstChildNode.getNodeValue().trim().length() == 0))))
		            	firstChildNode = firstChildNode.getNextSibling();
		            String expression = null;
		            // Leading whitespace and comments are skipped, and only the first other child is
		            // examined. A computed column with neither a
		            // formula nor an expression is accepted without error.
		            if ((firstChildNode != null) && (firstChildNode.getNodeName().equalsIgnoreCase(AggregationXMLImporter.EXPRESSION)))
		            	expression = firstChildNode.getTextContent();
		            
		            // If an expression was found, we process it here
		            if (ModelsUtils.isNotNullAndEmpty(expression))
		            	aColumn.setExpression(expression);
	            }
            }
        }
        
        value = (String) aAttributeList.get(INPUTCOLUMNLIST);
        if (value != null && value.length() > 0) {
            aColumn.setInputColumnNames(value);
        }

        value = (String) aAttributeList.get(RECOMMEND);
        if (value != null && value.length() > 0) {
            // Recommendation is true only for "Y", in any case; any other non-empty value sets it
            // to false.
            aColumn.setIsRecommended(value.equalsIgnoreCase(YES));
        }
    }

}
