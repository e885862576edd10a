/*
 * Reads an Adapter Setup Wizard model XML file and keeps only the parts that match the caller's
 * selections: the chosen domain categories, time periods, shift and key-metrics flags, and the
 * config level. The public parseXML records those selections and then hands the file to the
 * inherited parser. readTag handles each element and sets a chain of flags (category, subcategory,
 * time period, aggregations) that gate the handling of the elements nested under them, so it
 * relies on parents being seen before their children. What it keeps goes into maps keyed by
 * "category-subcategory" or "category-subcategory-period", which the getters read once parsing is
 * done.
 */
package com.ralnoro.solutions.itms.models.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * XMLImporter specific to Adapter Setup Wizard to parse the Model XML files
 * The XMLImporter provides an interface to access values in the parsed files
 */
public class AdapterSetupWizardXMLImporter extends XMLImporter  {
	
	/**
	 * Selections passed to parseXML; readTag filters elements against them.
	 */
	private List m_lSelectedDomainCategories = null;
	private List m_lTimePeriods  = null;
	private List m_lAggregationJobVOs = null;
	/**
	 * Names of the category, subcategory and period being read; readTag uses them to build the
	 * composite map keys.
	 */
	private String m_currentDomainCategory = null;
	private String m_currentDomainSubCategory = null;
	private String m_currentTimePeriod = null;
	
	/**
	 * Category name to the list of its accepted subcategory names, in the order they were read.
	 */
	private Map m_hmDC_DSClist = new HashMap();
	private Map m_hmDomainSubCategoryTimePeriods = new HashMap();
	private Map m_hmDomainCategory_Description = new HashMap();
	private Map m_hmDomainSubCategoryMVSDatasetQualifier  = new HashMap();
	private Map m_hmDomainSubCategoryAggJobVOs = new HashMap();
	/**
	 * Keyed "category-subcategory-period"; a list exists only for Day, Week or Month when that
	 * period was selected.
	 */
	private Map m_hmDSC_TP_ReportDefinitions = new HashMap();
	
	/**
	 * Gating flags; each one is reset when its own element starts, so a rejected element also
	 * blocks its children.
	 */
	private boolean m_bProcessDomainCategory = false;
	private boolean m_bProcessDomainSubCategory = false;
	private boolean m_bProcessTimePeriod = false;

	private boolean m_bProcessShift = false;
	private boolean m_bProcessKeyMetrics = false;
	private boolean m_bProcessAggregations = false;
	
    public static final String DOMAINCATEGORIES = "DOMAINCATEGORIES";
    public static final String DOMAINCATEGORY = "DOMAINCATEGORY";
    public static final String DOMAINSUBCATEGORY = "DOMAINSUBCATEGORY";
    public static final String ADAPTER = "ADAPTER";

    public static final String TIMEPERIOD = "TIMEPERIOD";
    public static final String TYPE = "TYPE";
    
    public static final String AGGREGATIONS = "AGGREGATIONS";
    public static final String AGGREGATION = "AGGREGATION";
    public static final String JOINAGGREGATION = "JoinAggregation";
    
    public static final String TRANSFORMATION = "TRANSFORMATION";
    public static final String TRANSFORMATIONNAME = "TRANSFORMATIONNAME";
    public static final String TRANSFORMATIONDESCRIPTION = "TRANSFORMATIONDESCRIPTION";
    public static final String INPUTTABLE = "INPUTTABLE";
    public static final String REQUIREDJOINTABLES = "REQUIREDJOINTABLES";
    
    public static final String MVSDATASETQUALIFIER = "MVSDATASETQUALIFIER";

    public static final String DOMAIN_CATEGORY_DESCRIPTION = "DESCRIPTION";

    public static final String REPORTDEFINITION = "REPORTDEFINITION";
  	public static final String FREQUENCY = "FREQUENCY";
  	public static final String FREQUENCY_DAILY = "Daily";
  	public static final String FREQUENCY_WEEKLY = "Weekly";
  	public static final String FREQUENCY_MONTHLY = "Monthly";

    public static final String ALL = "All";
    public static final String KEYMETRICS = "KeyMetrics";

    public static final String DAY = "Day";
    public static final String WEEK = "Week";
    public static final String MONTH = "Month";
    public static final String SHIFT = "Shift";
    
    public static final String PATH = "PATH";
    public static final String TRUE = "true";

	public AdapterSetupWizardXMLImporter(){
	
	}
	
	/**
	 * Stores the selections before parsing so that readTag sees them. Only the job list is
	 * replaced here; the maps keep their entries from earlier calls.
	 */
	public void parseXML(String aswXMLfile,List lDomainCategories,List lTimePeriods, boolean bProcessShift,boolean bProcessKeyMetrics, int iASWConfigLevel) 
		throws XMLImporterException, XMLSyntaxException, ParserConfigurationException, 
			   IOException, SAXException{

		m_lSelectedDomainCategories = lDomainCategories;
		m_lTimePeriods = lTimePeriods;
		m_lAggregationJobVOs = new ArrayList();;
		m_bProcessShift = bProcessShift;
		m_bProcessKeyMetrics = bProcessKeyMetrics;
		m_iASWConfigLevel = iASWConfigLevel;
		
		this.parseXML(aswXMLfile);
	}

	public ArrayList getDomainCategoryNames(){
		return new ArrayList(m_hmDomainSubCategoryTimePeriods.keySet());
	}

	public ArrayList getDomainSubCategoryNames(String domainCategoryName){
		return (ArrayList)m_hmDC_DSClist.get(domainCategoryName);
	}


	public ArrayList getTimePeriods(String domainCategoryName){
		return (ArrayList)m_hmDomainSubCategoryTimePeriods.get(domainCategoryName);
	}

	/**
	 * The key is the two names joined by "-", e.g. "Network-Routers".
	 */
	public String getMVSDatasetQualifier(String domainCategoryName, String domainSubCategoryName){
		return (String)m_hmDomainSubCategoryMVSDatasetQualifier.get((domainCategoryName+"-"+domainSubCategoryName));
	}

	public String getDomainCategoryDescription(String domainCategoryName){
		return (String)m_hmDomainCategory_Description.get(domainCategoryName);

	}
	public List getAggregationJobVOs(){
		return m_lAggregationJobVOs;
	}

	/**
	 * Collects the distinct input tables in order of first appearance, e.g. jobs with tables T1,
	 * T2, T1 give [T1, T2].
	 */
	public List getStagedTableNames(){

		int iSize = m_lAggregationJobVOs.size();
		ArrayList stagedTables =  new ArrayList();

		for(int i=0;i<iSize;i++){

			AggregationJobVO aggregationJobVO = (AggregationJobVO)m_lAggregationJobVOs.get(i);
			String inputTable = aggregationJobVO.getInputTable();

			if(stagedTables.contains(inputTable)==false){
				stagedTables.add(inputTable);
			}
		}
		
		return stagedTables;
	}
	
	/**
	 * This getter and the aggregation getters below throw NullPointerException when no
	 * TRANSFORMATION was recorded for the pair.
	 */
	public String getAggregationTransformationName(String domainCategoryName, String domainSubCategoryName){
		AggregationJobVO aggregationJobVO=(AggregationJobVO)m_hmDomainSubCategoryAggJobVOs.get(domainCategoryName+"-"+domainSubCategoryName);
		return aggregationJobVO.getTransformationName();
	}
	public String getAggregationInputTable(String domainCategoryName, String domainSubCategoryName){
		AggregationJobVO aggregationJobVO=(AggregationJobVO)m_hmDomainSubCategoryAggJobVOs.get(domainCategoryName+"-"+domainSubCategoryName);
		return aggregationJobVO.getInputTable();
	}
	
	public ArrayList getAggregations(String domainCategoryName, String domainSubCategoryName){
		AggregationJobVO aggregationJobVO=(AggregationJobVO)m_hmDomainSubCategoryAggJobVOs.get(domainCategoryName+"-"+domainSubCategoryName);
		return new ArrayList(aggregationJobVO.getAggregations().keySet());
	}

	public AggregationVO getAggregationVO(String domainCategoryName, String domainSubCategoryName, String aggregationName) {
		
		AggregationJobVO aggregationJobVO=(AggregationJobVO)m_hmDomainSubCategoryAggJobVOs.get(domainCategoryName+"-"+domainSubCategoryName);
		return (AggregationVO)(aggregationJobVO.getAggregations().get(aggregationName));
	}

	public ArrayList getAggregationVOs(String domainCategoryName, String domainSubCategoryName){
		
		AggregationJobVO aggregationJobVO=(AggregationJobVO)m_hmDomainSubCategoryAggJobVOs.get(domainCategoryName+"-"+domainSubCategoryName);
		return new ArrayList(aggregationJobVO.getAggregations().values());
	}
	
	/**
	 * Returns one Stack per aggregation. Each stack holds that aggregation followed by its
	 * required join aggregations, pushed depth-first.
	 */
	public ArrayList getAggregationVOstack(String domainCategoryName, String domainSubCategoryName)
	{
		ArrayList aggregationVOs = this.getAggregationVOs(domainCategoryName, domainSubCategoryName);
		int vosSize = aggregationVOs.size();
		
		ArrayList aggregationVOsStack = new ArrayList(vosSize);

		for(int iAggVO=0;iAggVO<vosSize;iAggVO++){
			AggregationVO aggregationVO= (AggregationVO)aggregationVOs.get(iAggVO);
			Stack voStack = new Stack();
			
			appendJoinAggationsInStack(aggregationVO, voStack, domainCategoryName, domainSubCategoryName);
			aggregationVOsStack.add(voStack);
		}

		return aggregationVOsStack;
	}
	
	/**
	 * Example: A requires "B C" and B requires "D", so the pushes are A, B, D, C, and C ends on
	 * top.
	 */
	private void appendJoinAggationsInStack(AggregationVO aggregationVO, Stack voStack, 
											String domainCategoryName, String domainSubCategoryName) {

		voStack.push(aggregationVO);

		// The join-table names are split on single spaces; null means there are no joins, so only
		// the aggregation itself stays on the stack.
		String[] requiredJoinTables = aggregationVO.getRequiredJoinTablesArray();
		
		if(requiredJoinTables==null){
			return;
		}
		
		for(int i=0; i<requiredJoinTables.length; i++){
			String requiredJoinAggregationTableName = requiredJoinTables[i].trim();
			
			//Recursively push the required join aggregations onto the stack
			AggregationVO joinAggregationVO = this.getAggregationVO(domainCategoryName, domainSubCategoryName, 
																	requiredJoinAggregationTableName);
			// Names that match no aggregation in the same job are skipped.
			if(joinAggregationVO != null){
				appendJoinAggationsInStack(joinAggregationVO, voStack, domainCategoryName, domainSubCategoryName);
			}
		}
	}
	/**
	 * Returns null for a period that was not selected or for an unknown pair.
	 */
	public ArrayList getReportDefinitions(String domainCategoryName, String domainSubCategoryName, String timePeriod){
		
		ArrayList reportDefinitions =(ArrayList) m_hmDSC_TP_ReportDefinitions.get(domainCategoryName+"-"+domainSubCategoryName+"-"+timePeriod);

		return reportDefinitions;
		
	}

	/**
	 * Each branch checks the gating flags that its parent elements set, then reads attributes from
	 * the node.
	 */
	public void readTag(Node node, String tag){
		    		
		if(tag.equalsIgnoreCase(AdapterSetupWizardXMLImporter.DOMAINCATEGORY)){
			
			m_bProcessDomainCategory = false;

			HashMap attributeList = this.readAttributes(node);
			String domainCategoryName=(String)attributeList.get(NAME);
			String domainCategoryDesciption=(String)attributeList.get(DOMAIN_CATEGORY_DESCRIPTION);

			// A category is accepted only if it is in the selected list; a null list accepts none.
			if(m_lSelectedDomainCategories!=null){

				if(m_lSelectedDomainCategories.contains(domainCategoryName)){
					m_bProcessDomainCategory = true;
					m_currentDomainCategory = domainCategoryName;
					m_hmDomainCategory_Description.put(m_currentDomainCategory, domainCategoryDesciption);
				
					ArrayList dscList =  new ArrayList();
					m_hmDC_DSClist.put(m_currentDomainCategory,dscList);
				}
			}
		}
		else if(tag.equalsIgnoreCase(AdapterSetupWizardXMLImporter.DOMAINSUBCATEGORY)){

			m_bProcessDomainSubCategory = false;
			
			if(m_bProcessDomainCategory){

				HashMap attributeList = this.readAttributes(node);
				String domainSubCategoryName=(String)attributeList.get(NAME);
				
				// Even with the category accepted, a subcategory outside the config level leaves
				// the flag false and skips its contents.
				if(isWithinExpectedASWConfigLevel(attributeList)){
					m_bProcessDomainSubCategory = true;
					m_currentDomainSubCategory = domainSubCategoryName;

					//Add the domainsubcategory into the list for this domain category
					ArrayList dscList = (ArrayList)m_hmDC_DSClist.get(m_currentDomainCategory);
					dscList.add(m_currentDomainSubCategory);

					String domainCategoryMVSDatasetQualifier=(String)attributeList.get(MVSDATASETQUALIFIER);

					//Create the hash of domain category-domainsubcategory and its
					//MVS Dataset Qualifier 
					m_hmDomainSubCategoryMVSDatasetQualifier.put((m_currentDomainCategory+"-"+m_currentDomainSubCategory),domainCategoryMVSDatasetQualifier);

					// The period lists are created in advance, so report definitions for
					// unselected periods later find null and are dropped.
					ArrayList timePeriods = new ArrayList();
					m_hmDomainSubCategoryTimePeriods.put((m_currentDomainCategory+"-"+m_currentDomainSubCategory),timePeriods);
					if(m_lTimePeriods.contains(DAY)){
						m_hmDSC_TP_ReportDefinitions.put((m_currentDomainCategory+"-"+m_currentDomainSubCategory+"-"+DAY),new ArrayList());
					}
					if(m_lTimePeriods.contains(WEEK)){
						m_hmDSC_TP_ReportDefinitions.put((m_currentDomainCategory+"-"+m_currentDomainSubCategory+"-"+WEEK),new ArrayList());
					}
					if(m_lTimePeriods.contains(MONTH)){
						m_hmDSC_TP_ReportDefinitions.put((m_currentDomainCategory+"-"+m_currentDomainSubCategory+"-"+MONTH),new ArrayList());
					}
				}
			}
		}
		else if(tag.equalsIgnoreCase(AdapterSetupWizardXMLImporter.TRANSFORMATION)){

			if(m_bProcessDomainCategory && m_bProcessDomainSubCategory){

				HashMap attributeList = this.readAttributes(node);
				String transformationName=(String)attributeList.get(NAME);
				String inputTable=(String)attributeList.get(INPUTTABLE);

				// A second TRANSFORMATION in the same subcategory replaces the map entry, but the
				// earlier job stays in m_lAggregationJobVOs.
				AggregationJobVO aggregationJobVO = new AggregationJobVO(transformationName,inputTable);

				m_lAggregationJobVOs.add(aggregationJobVO);
				
				m_hmDomainSubCategoryAggJobVOs.put(m_currentDomainCategory+"-"+m_currentDomainSubCategory,aggregationJobVO);
			}
		}
		else if(tag.equalsIgnoreCase(AdapterSetupWizardXMLImporter.TIMEPERIOD)){

			m_bProcessTimePeriod = false;
			
			if(m_bProcessDomainCategory && m_bProcessDomainSubCategory){

				HashMap attributeList = this.readAttributes(node);
				String timePeriod=(String)attributeList.get(TYPE);
				
				// Accepted if the type is a selected period, or if it is KeyMetrics (any case)
				// while key metrics are enabled.
				if(m_lTimePeriods!=null &&
				   (m_lTimePeriods.contains(timePeriod) ||
				   (timePeriod.equalsIgnoreCase(KEYMETRICS) && 
					m_bProcessKeyMetrics))){

					m_currentTimePeriod = timePeriod;
					m_bProcessTimePeriod = true;
					ArrayList timePeriods = (ArrayList)m_hmDomainSubCategoryTimePeriods.get(m_currentDomainCategory+"-"+m_currentDomainSubCategory);
					timePeriods.add(timePeriod);
				}
			}
		}
		else if(tag.equalsIgnoreCase(AdapterSetupWizardXMLImporter.AGGREGATIONS)){

			m_bProcessAggregations = false;

			
			if(m_bProcessDomainCategory && 
			   m_bProcessDomainSubCategory &&
			m_bProcessTimePeriod){
				
				HashMap attributeList = this.readAttributes(node);
				String type=(String)attributeList.get(TYPE);

				// Only "All" aggregations, or "Shift" ones when shift processing is on, let the
				// nested report definitions and aggregations through.
				if(type.equalsIgnoreCase(ALL)){
					m_bProcessAggregations = true;
				}
				else if(type.equalsIgnoreCase(SHIFT) && m_bProcessShift){
					m_bProcessAggregations = true;
				}
			}

		}
		else if(tag.equalsIgnoreCase(AdapterSetupWizardXMLImporter.REPORTDEFINITION)){

			if(m_bProcessDomainCategory && 
					   m_bProcessDomainSubCategory &&
					m_bProcessTimePeriod &&
					m_bProcessAggregations){

					HashMap attributeList = this.readAttributes(node);

					if(isWithinExpectedASWConfigLevel(attributeList)){
						String reportDefinitionName=(String)attributeList.get(NAME);
						String reportDefinitionFrequency=(String)attributeList.get(FREQUENCY);

						// The frequency is compared case-sensitively, unlike the tag names; any
						// other value is ignored.
						if(reportDefinitionFrequency.equals(FREQUENCY_DAILY)){

							ArrayList dayReportDefinitions=(ArrayList)m_hmDSC_TP_ReportDefinitions.get((m_currentDomainCategory+"-"+m_currentDomainSubCategory+"-"+DAY));

							if(dayReportDefinitions!=null){
								dayReportDefinitions.add(reportDefinitionName);
							}
						}
						else if(reportDefinitionFrequency.equals(FREQUENCY_WEEKLY)){

							ArrayList weekReportDefinitions=(ArrayList)m_hmDSC_TP_ReportDefinitions.get((m_currentDomainCategory+"-"+m_currentDomainSubCategory+"-"+WEEK));

							if(weekReportDefinitions!=null){
								weekReportDefinitions.add(reportDefinitionName);
							}
						}
						else if(reportDefinitionFrequency.equals(FREQUENCY_MONTHLY)){

							ArrayList monthReportDefinitions=(ArrayList)m_hmDSC_TP_ReportDefinitions.get((m_currentDomainCategory+"-"+m_currentDomainSubCategory+"-"+MONTH));

							if(monthReportDefinitions!=null){
								monthReportDefinitions.add(reportDefinitionName);
							}
						}
					}
			}
		}
		else if(tag.equalsIgnoreCase(AdapterSetupWizardXMLImporter.AGGREGATION)){
			if(m_bProcessDomainCategory && 
					   m_bProcessDomainSubCategory &&
					m_bProcessTimePeriod &&
					m_bProcessAggregations){
					
				HashMap attributeList = this.readAttributes(node);
				// Relies on an earlier TRANSFORMATION for this subcategory; aggregations from
				// every time period merge into that one job, keyed by name.
				AggregationJobVO aggregationJobVO=(AggregationJobVO)m_hmDomainSubCategoryAggJobVOs.get(m_currentDomainCategory+"-"+m_currentDomainSubCategory);
				String aggName = (String)attributeList.get(NAME);
				String aggDesc = (String)attributeList.get(DESCRIPTION);
				String aggPath = (String)attributeList.get(PATH);
				String sJoinTables = (String)attributeList.get(REQUIREDJOINTABLES);

				//A repeated aggregation overrides the values of the one
				//already stored under the same name.
				if(aggregationJobVO.getAggregations().keySet().contains(aggName)){
					AggregationVO aggregationVO =(AggregationVO)(aggregationJobVO.getAggregations().get(aggName));
					aggregationVO.setDescription(aggDesc);
					aggregationVO.setPath(aggPath);
					aggregationVO.setRequiredJoinTables(sJoinTables);
				}
				else {
					AggregationVO agg = new AggregationVO(aggName,aggDesc, aggPath, sJoinTables);
					aggregationJobVO.addAggregation(agg);
				}
			}
		}
	}

	
	/**
	 * Aggregations are kept in a HashMap keyed by name, so iteration order is not the file order.
	 */
	public class AggregationJobVO{
		
		private String m_TransformationName = null;
		private String m_InputTable = null;
		private Map m_Aggregations = null;
		
		public AggregationJobVO(String transformationName,String inputTable){
			m_TransformationName =  transformationName;
			m_InputTable = inputTable;
			m_Aggregations = new HashMap();
		}

		/**
		 * Adding an aggregation whose name already exists replaces the stored one.
		 */
		public void addAggregation(AggregationVO aggregation){
			m_Aggregations.put(aggregation.getName(),aggregation);
		}

		public void addAllAggregations(Map aggregations){
			m_Aggregations.putAll(aggregations);
		}

		public String getTransformationName(){
			return m_TransformationName;
		}

		public String getInputTable(){
			return m_InputTable;
		}

		public Map getAggregations(){

			return m_Aggregations;
		}
	}

	/**
	 * One aggregation: its name, description, path and a space-separated list of the join tables
	 * it requires.
	 */
	public class AggregationVO{
		
		private String m_Name = null;
		private String m_Description = null;
		private String m_Path = null;
		private String m_requiredJoinTables = null;
		
		public AggregationVO(String name){
			m_Name = name;
		}
		public AggregationVO(String name, String desc, String path, String sJoinTables){
			m_Name = name;
			m_Description = desc;
			m_Path = path;
			m_requiredJoinTables = sJoinTables;
		}

		public String getName(){
			return m_Name;
		}
		public void setName(String sName){
			m_Name = sName;
		}
		public String getDescription(){
			return m_Description;
		}
		public void setDescription(String sDescription){
			m_Description = sDescription;
		}
		public String getPath(){
			return m_Path;
		}
		
		public void setPath(String sPath){
			this.m_Path =  sPath;
		}
		
		public void setRequiredJoinTables(String sJoinTables){
			m_requiredJoinTables =  sJoinTables;
		}
		public String getRequiredJoinTables(){
			return m_requiredJoinTables;
		}
		/**
		 * Example: "B C" gives ["B", "C"]; returns null when no join tables were set.
		 */
		public String[] getRequiredJoinTablesArray(){
			if(m_requiredJoinTables!=null){
				return m_requiredJoinTables.split(" ");
			}
			return null;
		}
	}
}
