/*
 * Turns an information-map XML definition into an InformationMapJobVO holding the map's name,
 * aggregation table, data items and filters. Both constructors set the expected config level
 * before parsing, because readTag compares each element against it. readTag handles the
 * InformationMap element by creating the job object, and later column, computed-item and filter
 * elements append to that same object. Child elements therefore rely on the InformationMap element
 * being handled first. Callers read the result through getInformationMapJobVO once construction
 * returns.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class InformationMapXMLImporter extends XMLImporter 
{
	public static String INFORMATIONMAP			=	"InformationMap";
	public static String INFORMATIONMAPNAME		=	"INFORMATIONMAPNAME";
	public static String INFORMATIONMAPDESC		=	"INFORMATIONMAPDESCRIPTION";
	public static String AGGREGATIONNAME		=	"AGGREGATIONNAME";
	
	public static String CATEGORYCOLUMN			=	"CategoryColumn";
	public static String MEASURECOLUMN			=	"MeasureColumn";
	public static String COMPUTEDDATAITEM		=	"ComputedDataItem";
	
	public static String INPUTCOLUMNNAME		=	"INPUTCOLUMNNAME";
	public static String DATAITEMNAME			=	"DATAITEMNAME";
	public static String DATAITEMDESC			=	"DATAITEMDESCRIPTION";
	public static String DATAITEMTYPE			=	"DATAITEMTYPE";
	public static String DATAITEMFORMAT			=	"DATAITEMFORMAT";
	public static String DATAITEMCLASS			=	"DATAITEMCLASS";
	
	public static String RANKFILTER				=	"RankFilter";
	public static String FILTERNAME				=	"FILTERNAME";
	public static String FILTEREXPRESSION		=	"FILTEREXPRESSION";
	public static String FILTERDESC				=	"FILTERDESCRIPTION";
	public static String DATEFILTER				=	"DateFilter";
	public static String INPUTCOLUMNLIST 		=	"INPUTCOLUMNLIST";
	
	private InformationMapJobVO m_InfoMapJobVO	=	null;
	/**
	 * Starts at 4 and is replaced by the InformationMap element's own level when that element is
	 * read.
	 */
	private int m_iInformationMapConfigLevel	=	4;
	
	public InformationMapXMLImporter(String infoMapXML, int iASWConfigLevel) 
	throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, IOException, SAXException {
		// Must be assigned before parseXML, since readTag checks element levels against this
		// value.
		m_iASWConfigLevel	=	iASWConfigLevel;
		parseXML(infoMapXML);
	}

	public InformationMapXMLImporter(ITUserDefinedTemplate itUserDefinedTemplate, int iASWConfigLevel) 
	throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, IOException, SAXException {
		m_iASWConfigLevel	=	iASWConfigLevel;
		String xmlTemplateText = itUserDefinedTemplate.getStoredText();
		// The stored template text is written to a temporary file so the path-based parseXML can
		// read it, and the file is deleted after parsing.
		File temporaryXMLfile = ModelsUtils.writeToFile(xmlTemplateText);
		parseXML(temporaryXMLfile.getAbsolutePath());
		temporaryXMLfile.delete();
	}
	
	/**
	 * Stays null if no InformationMap element was read.
	 */
	public InformationMapJobVO getInformationMapJobVO() {
		return m_InfoMapJobVO;
	}
	


	/**
	 * Collects the parsed map header together with its data items and filters, kept in the order
	 * their elements were read.
	 */
	public class InformationMapJobVO {
		String m_InformationMapName;
		String m_InformationMapDesc;
		String m_AggregationTable;
		List m_DataItems = new ArrayList();
		List m_Filters = new ArrayList();

		public InformationMapJobVO(String informationMapName, String informationMapDesc, String aggregationTable) { 
			m_InformationMapName = informationMapName;
			m_InformationMapDesc = informationMapDesc;
			m_AggregationTable 	 = aggregationTable;
		}
		
		public String getInformationMapName() {
			return m_InformationMapName;
		}
		
		public String getInformationMapDescription() {
			return m_InformationMapDesc;
		}
		
		public String getAggregationTableName() {
			return m_AggregationTable;
		}
		
		public void addInformationMapDataItem(InformationMapDataItemVO vo) {
			m_DataItems.add(vo);
		}
		
		/**
		 * Returns the live list rather than a copy, so changes made by callers are visible to this
		 * object.
		 */
		public List getInformationDataItemList() {
			return m_DataItems;
		}
		
		public void addInformationMapFilter(InformationMapFilterVO vo) {
			m_Filters.add(vo);
		}
		
		public List getInformationFilterList() {
			return m_Filters;
		}
	}
	
	public class InformationMapDataItemVO {
		String m_InputColumnName;
		String m_Name;
		String m_Description;
		String m_Classification;
		String m_Type;
		String m_Format;
		String m_Expression;
		
		/**
		 * Used for category and measure columns, which map an input column and leave type, format
		 * and expression null.
		 */
		public InformationMapDataItemVO(String inputColumnName, String dataItemName, String dataItemDesc, String classification) {
			m_InputColumnName	= inputColumnName;
			m_Name				= dataItemName;
			m_Description		= dataItemDesc;
			m_Classification	= classification;
		}

		/**
		 * Used for computed items, which have no input column but carry a type, format and
		 * expression.
		 */
		public InformationMapDataItemVO(String dataItemName, String dataItemDesc, String classification, String type, String format, String expression) {
			m_Name				= dataItemName;
			m_Description		= dataItemDesc;
			m_Classification	= classification;
			m_Type				= type;
			m_Format			= format;
			m_Expression		= expression;
		}
		
		public String getInputColumnName() {
			return m_InputColumnName;
		}

		public String getName() {
			return m_Name;
		}
		
		public String getDescription() {
			return m_Description;
		}
		
		public String getClassification() {
			return m_Classification;
		}
		
		public String getType() {
			return m_Type;
		}

		public String getFormat() {
			return m_Format;
		}
		
		public String getExpression() {
			return m_Expression;
		}

	}

	public class InformationMapFilterVO {
		String m_Name;
		String m_Description;
		String m_Expression;
		String m_Type;
		String m_inputColumnList;
		
		public InformationMapFilterVO(String filterName, String filterDesc, String filterExpr, String inputColumnList, String type) {
			m_Name 				= filterName;
			m_Description 		= filterDesc;
			m_Expression		= filterExpr;
			m_inputColumnList 	= inputColumnList;
			
			// Any type other than DateFilter or RankFilter, compared ignoring case, leaves m_Type
			// null. readTag only passes these two tags, and it keeps the spelling used in the
			// document.
			if (type.equalsIgnoreCase(DATEFILTER) || type.equalsIgnoreCase(RANKFILTER))
				m_Type			= type;
		}

		public String getName() {
			return m_Name;
		}
		
		public String getDescription() {
			return m_Description;
		}
		
		public String getType() {
			return m_Type;
		}

		public String getExpression() {
			return m_Expression;
		}

		/**
		 * Splits on single spaces, so "COL1 COL2" gives ["COL1","COL2"], while two adjacent spaces
		 * produce an empty entry between them. A missing attribute gives null, not an empty array.
		 */
		public String[] getInputColumnList() {
			if (m_inputColumnList != null)
				return m_inputColumnList.split(" ");
			else
				return null;
		}
}

	@Override
	public void readTag(Node node, String tag) 
	throws XMLImporterException, XMLSyntaxException {
		
		try{
			// Tags are matched ignoring case, and any tag not listed here is ignored.
			if (tag.equalsIgnoreCase(INFORMATIONMAP)) {
				HashMap attributeList 		= readAttributes(node);
				String sASWConfigLevel		= (String)attributeList.get(ASW_CONFIG_LEVEL);
				
				m_iInformationMapConfigLevel = ModelsUtils.getASWConfigLevel(sASWConfigLevel);
				// Example: a map declared at level 5 and parsed with an expected level of 4 fails
				// here with a syntax exception, which the catch below rethrows.
				if (m_iInformationMapConfigLevel > m_iASWConfigLevel) 
					throw new XMLSyntaxException(XMLEXCEPTION + 
						"Information Map config level " + m_iInformationMapConfigLevel + " is greater then expected config level " + m_iASWConfigLevel);
	
				String informationMapName 	= (String)attributeList.get(INFORMATIONMAPNAME);
				// The description is always empty here, and the INFORMATIONMAPDESCRIPTION
				// attribute is not read.
				String informationMapDesc 	= "";
				String aggregationName		= (String)attributeList.get(AGGREGATIONNAME);
				m_InfoMapJobVO				= new InformationMapJobVO(informationMapName,informationMapDesc,aggregationName);
			}
			else if (  tag.equalsIgnoreCase(CATEGORYCOLUMN)
				|| tag.equalsIgnoreCase(MEASURECOLUMN)) {
				HashMap attributeList 		= readAttributes(node);
				// Columns outside the expected config level are skipped without any error.
				if (!isWithinExpectedASWConfigLevel(attributeList)) return;
				
				String inputColumnName 		= (String)attributeList.get(INPUTCOLUMNNAME);
				String dataItemName			= (String)attributeList.get(DATAITEMNAME);
				String dataItemDesc			= (String)attributeList.get(DATAITEMDESC);
				// A missing or empty DATAITEMNAME falls back to the description. For example,
				// DATAITEMNAME="" with DATAITEMDESCRIPTION="Sales" gives the name "Sales".
				if (dataItemName == null || dataItemName.length() == 0) dataItemName = dataItemDesc;
				
				String classification		= tag.equalsIgnoreCase(CATEGORYCOLUMN) ? "Category" : "Measure";
				
				InformationMapDataItemVO dataItemVO		= 
					new InformationMapDataItemVO(inputColumnName,dataItemName,dataItemDesc,classification);
				// Needs m_InfoMapJobVO from an earlier InformationMap element. If it is still
				// null, the resulting exception is caught below, printed, and the column is
				// dropped.
				m_InfoMapJobVO.addInformationMapDataItem(dataItemVO);
			}
			else if (  tag.equalsIgnoreCase(COMPUTEDDATAITEM) ) {
				HashMap attributeList 		= readAttributes(node);
				if (!isWithinExpectedASWConfigLevel(attributeList)) return;
				
				String dataItemName			= (String)attributeList.get(DATAITEMNAME);
				String dataItemDesc			= (String)attributeList.get(DATAITEMDESC);
				if (dataItemName == null || dataItemName.length() == 0) dataItemName = dataItemDesc;

				String cdiClass				= (String)attributeList.get(DATAITEMCLASS);
				// Only "Category", compared ignoring case, keeps the category classification, and
				// every other value becomes "Measure".
				String classification		= cdiClass.equalsIgnoreCase("Category") ? "Category" : "Measure";
				
				String type					= (String)attributeList.get(DATAITEMTYPE);
				String format				= (String)attributeList.get(DATAITEMFORMAT);
				
				// the computed expression is the element's text body
				String expression			= node.getTextContent();
				InformationMapDataItemVO dataItemVO		= 
					new InformationMapDataItemVO(dataItemName,dataItemDesc,classification,type,format,expression);
				m_InfoMapJobVO.addInformationMapDataItem(dataItemVO);
			}
			else if (tag.equalsIgnoreCase(DATEFILTER) || tag.equalsIgnoreCase(RANKFILTER)) {
				HashMap attributeList 		= readAttributes(node);
				if (!isWithinExpectedASWConfigLevel(attributeList)) return;
				
				String filterName 	 		= (String)attributeList.get(FILTERNAME);
				String filterDesc	 		= (String)attributeList.get(FILTERDESC);
				String filterExpr	 		= (String)attributeList.get(FILTEREXPRESSION);
				String inputColumnList	 	= (String)attributeList.get(INPUTCOLUMNLIST);
			
				// The tag itself is passed as the filter type, so the stored type is either
				// DateFilter or RankFilter.
				InformationMapFilterVO filterVO = new InformationMapFilterVO(filterName,filterDesc,filterExpr,inputColumnList,tag);
				m_InfoMapJobVO.addInformationMapFilter(filterVO);
			}
		}
		catch(Exception ex)
		{
			// Only syntax exceptions reach the caller. Any other failure is printed and swallowed,
			// so the element is skipped and parsing of the remaining elements continues.
			if (ex instanceof XMLSyntaxException) throw (XMLSyntaxException)ex;
			ex.printStackTrace();
		}
	}

}
