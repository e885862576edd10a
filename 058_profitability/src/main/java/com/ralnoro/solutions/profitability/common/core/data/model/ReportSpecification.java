package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Subclasses supply the report details; this class holds the model and layout and caches the
 * highest required level.
 */
public abstract class ReportSpecification implements IReportSpecification
{

// ==================================================================         
// Constructors
// ==================================================================         
	
	public ReportSpecification(Model model)
	{
		this.model = model;
	}

  	// ==================================================================         
  	// IReportSpecification implementation
  	// ==================================================================         

  	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getAnalysisTable()
     */
  	public AnalysisTable getAnalysisTable()
  	{
  		return model.getAnalysisTable();
  	}
	
	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#addDimensionLevel(DimensionTable, java.lang.String)
     */
    abstract public void addDimensionLevel(DimensionTable dimensionTable, String columnId);

	
	abstract public void removeDimensionLevel(Object obj) 
	throws ProfitabilityManagementException;
	
	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getCreateCubeFileName()
     */
	abstract public String getCreateCubeFileName();


	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getCreateMapFileName()
     */
	abstract public String getCreateMapFileName();

	abstract public String getCubeName();

	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getDeleteCubeFileName()
     */
	abstract public String getDeleteCubeFileName();

	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getDeleteMapFileName()
     */
	abstract public String getDeleteMapFileName();

	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getDimensionLevels()
     */
	abstract public Set getDimensionLevels();

	/**
    * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getPostUpgradeDimensionLevels()
    */
    public Set getPostUpgradeDimensionLevels() throws ProfitabilityManagementException
    {
    	return getDimensionLevels();
    }
	
	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getDimensionsUsed()
     */
	abstract public Set getDimensionsUsed()
	throws ProfitabilityManagementException;
	
	
	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getDuplicateLevelNames()
     */
	abstract public Collection getDuplicateLevelNames()
	throws ProfitabilityManagementException;


	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getHighestLevelRequired()
     */
	public Column getHighestLevelRequired()
	throws ProfitabilityManagementException
	{
		// Cached on first call and never cleared, so a later change to the hierarchy or dimension
		// levels is not reflected.
		if (highestLevelRequired == null)
		{
			highestLevelRequired = this.getReportHierarchy().getHighestLevelForReport(this);
		}
		return highestLevelRequired;
	}

	/** 
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getReportLayout()
	 */
	public ReportLayout getReportLayout()
	{
	    return layoutTable;
	}
	
	/**
	 * @param table
	 */
	public void setReportLayout(ReportLayout table)
	{
	    layoutTable = table;
	}
	
	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getInfoMapName()
     */
	abstract public String getInfoMapName() 
	throws ProfitabilityManagementException;

	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getMeasures()
     */
	abstract public Set getMeasures();
		
	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getModel()
     */
	public Model getModel()
	{
		return model;
	}
	
	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getName()
     */
	abstract public String getName();

	/**
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getId()
	 */
	abstract public Integer getId();

	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getReportsInfoMapMetadataFolder()
     */
	abstract public String getReportsInfoMapMetadataFolder() 
	throws ProfitabilityManagementException;

	/**
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#getServerFolder()
     */
	abstract public String getServerFolder() 
	throws ProfitabilityManagementException;
	
	
	/**
    * @see com.ralnoro.solutions.profitability.common.core.interfaces.IReportSpecification#isProfitLevelOK()
    */
   public boolean isProfitLevelOK() throws ProfitabilityManagementException
   {
        boolean profitLevelOK = false;
        
        // With no hierarchy there is no profit dimension to check, so the report counts as not OK.
        if (getReportHierarchy() == null)
        {
            // no hierarchy associated with this model, report as not OK
            return profitLevelOK;
        }
        
        // get the dimension table for the profit dimension
        DimensionTable profitTable = getReportHierarchy().getDimensionTable();
        
        
        // test to see if the profit table is included in the report
        // then extract the profitTable column for the report
        
        Column reportLevelColumn = null;
        
        // When several levels belong to the profit table, the last one iterated wins.
        for (Iterator iteration = getDimensionLevels().iterator(); iteration.hasNext() ;) 
		{
			ReportDimensionLevel level = (ReportDimensionLevel)iteration.next();

			if (level.getDimensionTableName().equalsIgnoreCase(profitTable.getName()))
			{
			    reportLevelColumn = level.getColumn();
			}
		}
        
		// Column names are compared by reference here, while the loop below compares them ignoring
		// case.
		if ((reportLevelColumn != null) && (reportLevelColumn.getSasColumnName() != getHighestLevelRequired().getSasColumnName()))
		{
	        // get list of hierarchies associated with the dimension
	        Collection profitLevels = getReportHierarchy().getDimensionTable().getLevelColumns();
	        
	        // determine if the profit level lower than the lowest level
	        // if not, then no problem
	        // if so, then we need to delete that dimension level column from the dimension
	        for (Iterator iteration = profitLevels.iterator(); iteration.hasNext() ;) 
			{
				Column reportColumn = (Column)iteration.next();
				
				if (getHighestLevelRequired().getSasColumnName().equalsIgnoreCase(reportColumn.getSasColumnName()))
				{
				    // profit level is same or above highest required level
				    // can stop processing
			        profitLevelOK = true;
				    break;
				}
				// Reaching the report level first means it sits above the highest required level,
				// so the result stays false.
				if (reportColumn.getSasColumnName().equalsIgnoreCase(reportLevelColumn.getSasColumnName()))
				{
				    // profit level is below highest required
				    break;
				}
			}
		}
		else
		{
		    // either the profit table is not included in the report
		    // or profit level is same as highest dimness column
		    
		    profitLevelOK = true;
		}
        
        // Stays false if neither column is found among the level columns.
        return profitLevelOK;
   }
   
	public void setModel(Model model)
	{
		this.model = model;
	}
	
	/**
     * Validate the name supplied for the report is OK to be used
     * @param name Name of report specification
     * @return boolean true == valid name 
     */
    public static boolean isNameValid(String name)
    {
        // the name has been supplied so validate before proceeding
        if (name.length() == 0)
        {
            // Empty names are rejected; a null name throws NullPointerException.
            return false;
        }
        
        for (int iCh = 0; iCh < name.length(); iCh++)
        {
            char ch = name.charAt(iCh);
            // Slashes are rejected because the name is used to build folder paths.
            if ((ch == '/') || (ch == '\\'))
            {
                return false;
            }
        }
        return true;
    }
            
    /**
     * Return a name for a folder that will be associated with the report specification.
     * 
     * This name will need to be unique for the given model.
     */
    public static String generateUniqueServerFolderName(Model givenModel, String reportName)
    {
        // max size of server folder name
        int MaxOutputLength = 32;
        
        StringBuffer trimmedNameBuffer = new StringBuffer();
        
        // trim the user supplied name to remove unwanted characters
        // and stay within the associated file length limits
        for (int iCh = 0; (iCh < reportName.length()) && (iCh < MaxOutputLength); iCh++)
        {
            char ch = reportName.charAt(iCh);
            if (Character.isLetterOrDigit(ch))
            {
                trimmedNameBuffer.append(ch);
            }
        }
        
        // generate a unique name from the one provided to this method
        SasWorkspaceService service = new SasWorkspaceService(ServerConnection.getServer());
        try
        {
            Collection existingReportFolders = service.getFolderContents(givenModel.getSummaryReportsFolder());
            // Made unique against the folders already in the model's summary reports folder,
            // within the same 32-character limit.
            return ModelUtil.generateUniqueName(trimmedNameBuffer.toString(), existingReportFolders, MaxOutputLength, false);
        }
        catch (ProfitabilityManagementException ex) {}
        
        // Reached only when listing the existing folders fails; the trimmed name is returned
        // without a uniqueness check, and may be empty.
        return trimmedNameBuffer.toString();
    }
    
// ==================================================================         
// Class members
// ================================================================== 
    protected Model model = null;
    private Column highestLevelRequired = null;
    protected ReportLayout layoutTable = null;
}
