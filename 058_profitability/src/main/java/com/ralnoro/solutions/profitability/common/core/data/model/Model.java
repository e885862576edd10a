package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorAssignmentService;
import com.ralnoro.solutions.profitability.common.core.services.DimensionMemberService;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Model implements IDatabaseIdentity,INamedProperties,INamedAssociations
{
    /**
     * Table column names
     */
    public static final String Column_Id = "id";
    public static final String Column_Name = "name";
    public static final String Column_Description = "description";
    
    /**
     * Association names
     */
    public static final String Assoc_TransactionTableGroups = "transactionTableGroups";
    public static final String Assoc_DimensionTables = "dimensionTables";
    public static final String Assoc_ReportHierarchies = "reportHierarchies";
    
    /**
     * Column definitions
     */
    public static final int Column_NameLength = 64;
    public static final int Column_DescriptionLength = 1024;	
    public static final int Column_ServerFolderLength = 255;
    public static final int Column_MetadataFolderLength = 255;
    
    /**
     * Returns the raw name, which can be null after setName(null).
     */
    public String toString() {
        
        return name;
        
    }
    
    /**
     * Casts the argument to Model, so any other object type throws ClassCastException; an unknown
     * association name returns null.
     */
    public Collection getAssociation(Object object, String name) {
        Model model = (Model) object;
        
        // Names are compared with ==, so only the Assoc_ constants themselves match; an equal
        // string built at run time falls through and returns null.
        if ((name == Assoc_TransactionTableGroups ))
            return model.getTransactionTableGroups();
        else if (( name == Assoc_DimensionTables ))
            return model.getDimensionTables();
        else if (( name == Assoc_ReportHierarchies ))
            return model.getReportHierarchies();
        else
            return null;
        
    }
    
    
    /**
     * A null id makes the Column_Id branch throw NullPointerException, because toString() is
     * called on the Integer directly.
     */
    public String getProperty(Object object, String name) {
        Model model = (Model) object;
        
        // Names are compared by reference, so callers must pass the Column_ constants. An unknown
        // name returns an empty string, never null.
        if ((name == Column_Id ))
            return model.getId().toString();
        else if (( name == Column_Name ))
            return model.getName();
        else if (( name == Column_Description ))
            return model.getDescription();
        else
            return "";
        
    }
    
    /* (non-Javadoc)
    * @see com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity#getId()
    */
    public Integer getId() {
        
        return id;
        
    }
    
    /**
     * Accessor for private field name of type String
     * 
     * @return Value of name
     */
    public String getName() {
        
        return name;
        
    };

    /**
     * Returns generated analysis name based on the model name.
     */
    public String getGeneratedAnalysisName()
    {
        // Every character that is not a letter or digit becomes '_', so the result keeps the
        // name's length until truncation; "Q1 Plan-A" gives "Q1_Plan_A".
        StringBuffer sbAnalysisName = new StringBuffer();
        for(int iCh=0; iCh<name.length(); iCh++) {
        	if (Character.isLetterOrDigit(name.charAt(iCh)))
        		sbAnalysisName.append(name.charAt(iCh));
        	else
        		sbAnalysisName.append('_');
        }
        String analysisName = sbAnalysisName.toString();
        // Analysis names are limited to 32 characters.
        if (analysisName.length() > 32)
            analysisName = analysisName.substring(0, 32);
        
        return analysisName;
    }
    
    
    /**
     * Returns generated subfolder name based on the model name.
     * Drops any characters that are not letters or digits.
     */
    public String getGeneratedSubfolderName()
    {
        // Non-alphanumeric characters are dropped rather than replaced, so "Q1 Plan-A" gives
        // "Q1PlanA" and an all-punctuation name gives an empty folder name.
        StringBuffer folderName = new StringBuffer();
        for(int iCh=0; iCh<name.length(); iCh++) {
        	if (Character.isLetterOrDigit(name.charAt(iCh)))
        		folderName.append(name.charAt(iCh));
        }
        
        return folderName.toString();
    }
    

    /**
     * Returns the generated name of the metadata folder (relative to the root of the information maps folder)
     * 
     * @return  The folder name
     */
    public String 
	getGeneratedMetadataFolder(
        IServer server,
        String subFolderName)
	        throws ProfitabilityManagementException
    {
        String folderName = "";
        
        // When maps are not separated by model, every model shares the configured root folder and
        // subFolderName is ignored.
        if (server.getServerConfiguration().getSeparateMapsViaModelNames()) {
                String strPath = server.getServerConfiguration().getInformationMapsMetadataFolder();
                
                // An empty configured folder throws StringIndexOutOfBoundsException here, because
                // charAt(-1) is read before any length check.
                if(strPath.charAt(strPath.length()-1) != "/".charAt(0))
                    strPath += "/";
                // Only one separator is inserted, so "/Maps" and "/Maps/" both yield "/Maps/"
                // followed by the subfolder.
                folderName = strPath + subFolderName;
                
        } else {
            folderName = server.getServerConfiguration().getInformationMapsMetadataFolder();
        }
        
        return folderName;
        
    }
    

    /**
     * Returns the generated name of the metadata folder (relative to the root of the information maps folder)
     * 
     * @return  The folder name
     */
    public String 
	getGeneratedMetadataFolder(
        IServer server,
        String subFolderName,
        Collection models)
	        throws ProfitabilityManagementException
    {
        String folderName = "";
        
        if (server.getServerConfiguration().getSeparateMapsViaModelNames()) {
            // The unique-name step runs only in the separated-maps branch, because the shared root
            // needs no per-model suffix.
            String generatedTruncatedName = generateUniqueFolderName(subFolderName, models);
            
            String strPath = server.getServerConfiguration().getInformationMapsMetadataFolder();
            
            // Same precondition as the other overload: the configured folder must be non-empty, or
            // charAt(-1) throws.
            if(strPath.charAt(strPath.length()-1) != "/".charAt(0))
                strPath += "/";
            folderName = strPath + generatedTruncatedName;
        } else {
            folderName = server.getServerConfiguration().getInformationMapsMetadataFolder();
        }
        
        return folderName;
        
    }
    

    /**
     * Generates a unique metadata folder using 55 characters of the subFolderName and
     * the existing model names.
     * 
     * @param subFolderName
     * @param models
     * @return  String Generated folder name
     */
    private String generateUniqueFolderName(String subFolderName, Collection models) {
        String truncatedFolderName = subFolderName;

        /*
         * If applicable, truncate subFolderName 
         */
        if (subFolderName.length() > 60) {
            truncatedFolderName = subFolderName.substring(0, 55);
            boolean bGenerated = false;
            int iUniqueNumber = 1;
            
            /* 
             * Look up the truncated name among the existing model folders and
             * pick up the largest numeric suffix among the matching folders.
             */
            Iterator iterator = models.iterator();
    
            // The number kept is the largest suffix among the matching folders, whatever their
            // iteration order, so the next name is above every suffix in use.
            while (iterator.hasNext()) {
                Model model = (Model) iterator.next();
                // Every model in the collection must have a non-null metadata folder, or indexOf
                // throws NullPointerException.
                String metadataFolder = model.getMetadataFolder();

                /*
                 * Look to see if there is already a model with the same metadata folder
                 */
                if (metadataFolder.indexOf(truncatedFolderName) >= 0) {
                    int lastIndexOf = metadataFolder.lastIndexOf("/");
                    String modelFolderName = metadataFolder.substring(lastIndexOf + 1, metadataFolder.length());
    
                    lastIndexOf = modelFolderName.lastIndexOf("_");
                    // When the folder name has no '_', lastIndexOf returns -1 and the whole name
                    // is parsed. A folder with a non-numeric suffix does not affect the count.
                    String uniqueNumber = modelFolderName.substring(lastIndexOf + 1, modelFolderName.length());
                    try {
                        iUniqueNumber = Math.max(iUniqueNumber, Integer.parseInt(uniqueNumber));
                    } catch (NumberFormatException e) {
                        // No numeric suffix on this folder.
                    }
                }
                
            }

            /* 
             * Increment the count by 1 to generate a unique metadataFolder name
             */
            iUniqueNumber++;
            truncatedFolderName += "_" + iUniqueNumber;
            bGenerated = true;

            if (!bGenerated) {
                iUniqueNumber++;
                truncatedFolderName += "_" + iUniqueNumber;
            }
            
        }
        return truncatedFolderName;
    }

    /**
     * Determines whether a model with the same name already exists or not.
     * 
     * @param name
     * @param models
     * @return  boolean true if a model with the supplied name exists
     */
    public boolean doesModelNameExist(String name, Collection models) {

        Iterator iModel = models.iterator();
        
        while (iModel.hasNext()) {
            Model model = (Model)iModel.next();
            // The reference check skips this model itself, so renaming a model to its own current
            // name is not reported as a clash. The comparison ignores case, so "Plan" and "PLAN"
            // collide.
            if ((model != this) && (model.getName().equalsIgnoreCase(name))) {
                return true;
            }
        }
        return false;
    }
    

    /**
     * Setter for private field name of type String
     * 
     * @param name 
     *            The value for  name
     */
    public void setName(String name) {
        
        this.name = name;
        
    }
    
    /**
     * Accessor for private field description of type String
     * 
     * @return Value of description
     */
    public String getDescription() {
        
        // A null description is reported as an empty string, so callers never receive null from
        // this getter.
        return description != null ? description : "" ;
        
    };
    
    /**
     * Setter for private field description of type String
     * 
     * @param description 
     *            The value for  description
     */
    public void setDescription(String description) {
        
        this.description = description;
        
    }
    
    /**
     * Accessor for private field timeDimension of type DimensionTable
     * 
     * @return Value of timeDimension
     */
    public DimensionTable getTimeDimension() {
        
        return timeDimension;
        
    }
    
	/**
	 * Whether or not this model has report hierarchies defined
	 * 
	 * @return bool  True if this model has report hierarchies defined
	 */
	public boolean hasReportHierarchies() 
	{
        if (this.reportHierarchies != null)
            return !this.reportHierarchies.isEmpty();
        else
            return false;
        
    }
    
    
	/**
	 * Whether or not this model has reports for the supplied hierarchy.
	 * 
	 * @param	hierarchy	hierarchy to find reports for.
     * 
	 * @return bool  True if this model has reports for the hierarchy
	 */
	public boolean hasReportsForHierarchy(ReportHierarchy hierarchy) 
	{
        boolean hasReports = false;
        
        // Both report sets must be non-null here, because isEmpty() is called without a null
        // check.
        if (!detailReports.isEmpty() || !summaryReports.isEmpty()) {
            // We have reports -- now, do we have a report for the hierarchy passed?
            if (this.reportHierarchies != null) {
                DetailReport report;
                Iterator iReport = this.detailReports.iterator();
    
                while (iReport.hasNext()) {
                    report = (DetailReport)iReport.next();
                    // Matching is by reference (==), not equals(), so only the same hierarchy
                    // instance counts.
                    if (report.getReportHierarchy() == hierarchy) {
                        hasReports = true;
                        break;
                    }
                }
                
                if (!hasReports) {
                    // Hier not found on detail reports, so let's search summary reports
                    SummaryReport sumReport;
                    Iterator iReport1 = this.summaryReports.iterator();
                    
                    while (iReport1.hasNext()) {
                        sumReport = (SummaryReport)iReport1.next();
                        if (sumReport.getReportHierarchy() == hierarchy) {
                            hasReports = true;
                            break;
                        }
                    }
                }
                
            }
            
        }
        
        return hasReports;
        
    }
    
    /**
	 * Whether or not this model has reports for the supplied layout.
	 * 
	 * @param	layout	layout to find reports for.
     * 
	 * @return bool  True if this model has reports for the layout
	 */
	public boolean hasReportsForLayout(ReportLayout layout) 
	{
        boolean hasReports = false;
        
        if (!detailReports.isEmpty() || !summaryReports.isEmpty()) {
            // We have reports -- now, do we have a report for the layout passed?
            if (this.reportHierarchies != null) {
                DetailReport report;
                Iterator iReport = this.detailReports.iterator();
    
                while (iReport.hasNext()) {
                    report = (DetailReport)iReport.next();
                    // Layouts are matched by reference, so an equal but distinct layout object is
                    // not found.
                    if (report.getReportLayout() == layout) {
                        hasReports = true;
                        break;
                    }
                }
                
                if (!hasReports) {
                    // Layout not found on detail reports, so let's search summary reports
                    SummaryReport sumReport;
                    Iterator iReport1 = this.summaryReports.iterator();
                    
                    while (iReport1.hasNext()) {
                        sumReport = (SummaryReport)iReport1.next();
                        if (sumReport.getReportLayout() == layout) {
                            hasReports = true;
                            break;
                        }
                    }
                }
                
            }
            
        }
        
        return hasReports;
        
    }
    

    /**
	 * Get the description of the supplied period member id.
	 * 
     * @return  String description, or a "not found" message if the member cannot be found
	 */
	public String getPeriodMemberDescription(String periodMemberId) 
             throws ProfitabilityManagementException
	{
        String periodDescription = "";
        
        // Each call opens a new service on the current server connection; the result is not
        // cached.
        DimensionMemberService service = new DimensionMemberService(ServerConnection.getServer());
        
        periodDescription = service.fullDisplayPathOfMember(getTimeDimension(), periodMemberId);
                
        // A member that cannot be resolved produces a formatted "not found" message instead of
        // null, so callers always get text back.
        if (periodDescription == null)
            periodDescription = MessageFormat.format(Resources.getString("Model.PeriodMemberNotFound.fmt"), periodMemberId);
        
        return periodDescription;
    }
	
	

    /**
     * Setter for private field timeDimension of type DimensionTable
     * 
     * @param timeDimension 
     *            The value for  timeDimension
     */
    public void setTimeDimension(DimensionTable timeDimension) {

        // Reassigning the same instance does nothing, so the dimension set is not touched in that
        // case.
        if( this.timeDimension != timeDimension ) {
            Collection dimensions = this.getDimensionTables();
            
            /*
             * If an existing time dimension is set, remove it from the collection
             * if it exists as a dimension.
             */
            if( this.timeDimension != null && dimensions.contains(this.timeDimension) ) {
                dimensions.remove(this.timeDimension);
            }
            
            /*
             * Set the underlying time dimension.
             */
            this.timeDimension = timeDimension;
            
            /*
             * If this new time dimension is not listed in the collection, add it.
             */
            if( this.timeDimension != null && !dimensions.contains(this.timeDimension) ) {
                dimensions.add(timeDimension);
            }
            
        }

    }
    
    /**
     * Accessor for private field analysisTable of type AnalysisTable
     * 
     * @return Value of analysisTable
     */
    public AnalysisTable getAnalysisTable() {
        
        return analysisTable;
        
    }
    
    /**
     * Setter for private field analysisTable of type AnalysisTable
     * 
     * @param analysisTable 
     *            The value for  analysisTable
     */
    public void setAnalysisTable(AnalysisTable analysisTable) {
        
        this.analysisTable = analysisTable;
        
    }
    
    
    /**
     * Accessor for private field reportHierarchies of type Set
     * 
     * @return Value of reportHierarchies
     */
    public Set getReportHierarchies() {
        
        return reportHierarchies;
        
    }
    
    
    /**
     * Setter for private field reportHierarchies of type Set
     * 
     * @param reportHierarchies 
     *            The value for  reportHierarchies
     */
    public void setReportHierarchies(Set reportHierarchies) {
        
        this.reportHierarchies = reportHierarchies;
        
    }
    
    /**
     * Adds a report hierarchy to the model's list of hierarchies.
     * 
     * @param table
     *            The report hierarchy to add.
     */
    public void addReportHierarchy(ReportHierarchy table) { 
        // The back-reference is set before the add, because the sets are TreeSets and ordering may
        // depend on the owning model.
        table.setModel(this);
        getReportHierarchies().add(table);
    }
                
    /**
     * Accessor for private field behaviorTable of type BehaviorTable
     * 
     * @return Value of behaviorTable
     */
    public BehaviorTable getBehaviorTable() {
        
        return behaviorTable;
        
    }
    
    /**
     * Setter for private field behaviorTable of type BehaviorTable
     * 
     * @param behaviorTable 
     * 			The value for  behaviorTable.
     */
    public void setBehaviorTable(BehaviorTable behaviorTable) {
        
        this.behaviorTable = behaviorTable;
        
    }
    
    /**
     * Returns the SAS server folder for this model.
     * 
     * @return  String model folder.
     */
    public String getServerFolder() {
        
        return serverFolder;
        
    }
    
    /**
     * Sets the SAS server folder for this model.
     */
    public void setServerFolder(String serverFolder) {
        
        this.serverFolder = serverFolder;
        
    }
    
    
    /**
     * Returns the jobs folder for this model.
     * 
     * @return  String model job folder.
     */
    public String getJobsFolder()
            throws ProfitabilityManagementException
    {
        // The jobs path is computed once and cached; a later setServerFolder call does not change
        // it.
        if (this.jobsFolder == null) {
            SasWorkspaceService service = new SasWorkspaceService(ServerConnection.getServer());
            this.jobsFolder = service.combinePath(getServerFolder(), "SASCode");
        }
        
        return this.jobsFolder;
        
    }
    
    /**
     * Returns the summary reports folder for this model.
     * 
     * @return  String model summary reports folder.
     */
    public String getSummaryReportsFolder()
            throws ProfitabilityManagementException
    {
        if (this.summaryReportsFolder == null) {
            SasWorkspaceService service = new SasWorkspaceService(ServerConnection.getServer());
            this.summaryReportsFolder = service.combinePath(getServerFolder(), "Reports");
        }
        
        return this.summaryReportsFolder;
        
    }
    
    /**
     * Returns the detail reports folder for this model.
     * 
     * @return  String model detail reports folder.
     */
    public String getDetailReportsFolder()
            throws ProfitabilityManagementException
    {
        if (this.detailReportsFolder == null) {
            SasWorkspaceService service = new SasWorkspaceService(ServerConnection.getServer());
            // This is derived from the summary reports folder, so it becomes "Reports/Temp" under
            // the server folder and shares its caching.
            this.detailReportsFolder = service.combinePath(getSummaryReportsFolder(), "Temp");
        }
        
        return this.detailReportsFolder;
        
    }
    
    /**
     * Returns the metadata folder where this model's data maps are stored.
     * 
     * @return  String  Model metadata folder path
     */
    public String getMetadataFolder() {
        
        return metadataFolder;
        
    }
    
    /**
     * Sets the metadata folder where this model's data maps are stored.
     * If the provided metadata folder is not an absolute path, it is
     * converted to one and the root of the metadata folder tree is assumed.
     */
    public void setMetadataFolder(String metadataFolder) {
        // Null and empty values are stored as they are. Only non-empty values are made absolute
        // and stripped of trailing slashes, so "a/b//" becomes "/a/b".
        if((metadataFolder != null) && (metadataFolder.length() > 0)) {
            /*
             * If it isn't an absolute path then convert it to one.
             */
            if(metadataFolder.charAt(0) != '/')
                metadataFolder = "/" + metadataFolder;
            
            /*
             * Strip off the trailing separator
             */
            while((metadataFolder.length() > 0) && (metadataFolder.charAt(metadataFolder.length()-1) == '/'))
                metadataFolder = metadataFolder.substring(0, metadataFolder.length()-1);
        }
        
        this.metadataFolder = metadataFolder;
        
    }
    
    
    /**
     * Returns the metadata folder where this model's summary report data maps are stored.
     * 
     * @return  String  Model summary reports metadata folder path
     */
    public String getSummaryReportsMetadataFolder()
            throws ProfitabilityManagementException
    {
        /* 
         * The reports are kept in the model's own metadata folder.
         */
            
        String folder = this.metadataFolder;
        
        // The setter already makes stored values absolute, so this prefix applies only when the
        // field was set by other means.
        if( folder != null && 
            folder.length() > 0 && 
            folder.charAt(0) != '/' ) { /* If it isn't an absolute path then convert it to one. */
            
            folder = "/" + folder;
        }
        
        return folder;
        
    }
    
    /**
     * Returns the metadata folder where this model's detail report data maps are stored.
     * 
     * @return  String  Model detail reports metadata folder path
     */
    public String getDetailReportsMetadataFolder()
            throws ProfitabilityManagementException
    {
        /*
         * Redirect the detail reports metadata directory to be the same as the summary reports
         * metadata directory.
         */
        return getSummaryReportsMetadataFolder();
        
    }
    
    
    
        
        
        
        

    /**
     * Accessor for private field transactionTableGroups of type Set
     * 
     * @return Value of transactionTableGroups
     */
    public Set getTransactionTableGroups() {
        
        return transactionTableGroups;
        
    }
    
    /**
     * Whether or not this model has transaction tables.  At least one table group 
     * must exist and at least one must contain a table.
     * 
     * @return  boolean  True if there are Transaction tables defined
     */
    public boolean hasTransactionTables() {
        TransactionTableGroup group;
        // Assumes the group set is non-null; groups with no tables do not count.
        Iterator iGroup = this.transactionTableGroups.iterator();
        
        while (iGroup.hasNext()) {
            group = (TransactionTableGroup) iGroup.next();
            if (group.getTables().size() > 0)
                return true;
        }
        
        return false;
        
    }
    
    /**
     * Adds a transaction table group to the model's list of groups of transaction tables.
     * 
     * @param transactionTableGroup
     *            The transaction table group to add.
     */
    public void addTransactionTableGroup(TransactionTableGroup transactionTableGroup) {
        transactionTableGroup.setModel(this);
        getTransactionTableGroups().add(transactionTableGroup);
    }
    
    /**
     * Returns the dimension tables attached to this model.
     * 
     * @return  Set of DimensionTable objects
     */
    public Set getDimensionTables() {
    	
        return dimensionTables;
        
    }
	
    /**
	 * Gets the dimensions that do NOT already have corresponding hierarchies defined.
	 * 
	 * @return	List			The dimensions found
	 */
	public List getNonHierarchyDimensions()
	{
		Set allDimensions = getDimensionTables();
		List nonHierarchyDimensions = new ArrayList();
		Set reportHierarchies = getReportHierarchies();
		List dimensionsForHierarchies = new ArrayList();
		
		// Assumes the hierarchy set is non-null; an empty set means every dimension is returned.
		if (!reportHierarchies.isEmpty()) {
			Iterator iTable = reportHierarchies.iterator();
			ReportHierarchy table;
			while (iTable.hasNext()) {
				table = (ReportHierarchy) iTable.next();
				try {
					// Hierarchies are matched to dimensions by physical table rather than by
					// object, so distinct references to the same table count as covered. A lookup
					// failure is only logged and that hierarchy is skipped.
					dimensionsForHierarchies.add(table.getDimensionTable().getPhysicalTable());
				  }
				catch (ProfitabilityManagementException e) {
					log.error("Cannot get table " + e);
	            }
			}
			
			Iterator iTable1 = allDimensions.iterator();
			DimensionTable dimension;
			while (iTable1.hasNext()) {
				dimension = (DimensionTable) iTable1.next();
				try {
					// contains() relies on the PhysicalTable equals implementation for this
					// comparison.
					if (!dimensionsForHierarchies.contains(dimension.getPhysicalTable()))
						nonHierarchyDimensions.add(dimension);
				  }
				catch (ProfitabilityManagementException e) {
					log.error("Cannot get table " + e);
	            }
			}
		}
		else {
		
			// there aren't any hierarchies defined, so all dimensions belong on the list
			nonHierarchyDimensions.addAll(allDimensions);
				
		 }
		     
		
		return nonHierarchyDimensions;
	}
	
    /**
     * Adds a dimension table as a dimension of this model.
     * 
     * @param dimensionTable The dimension table to add. 
     */
    public void addDimensionTable(DimensionTable dimensionTable) {
        dimensionTable.setModel(this);
        getDimensionTables().add(dimensionTable);
    }
	
    /**
     * Accessor for private field behaviorAssignments of type Set
     * 
     * @return Value of behaviorAssignments
     */
    public Set getBehaviorAssignments() {
        
        return behaviorAssignments;
        
    }
	

    /**
     * Adds a behavior assignment to this model and to the database.
     * 
     * @param assignment
     *            The behavior assignment to add.
     */
    public void addBehaviorAssignment(BehaviorAssignment assignment)
    	    throws ProfitabilityManagementException
    {
        assignment.setModel(this);
        // The assignment is persisted through the service but is not added to the in-memory
        // behaviorAssignments set.
        BehaviorAssignmentService service = new BehaviorAssignmentService(ServerConnection.getServer());
    	service.addBehaviorAssignment(assignment);
    }
    
    
    /**
     * Accessor for private field summaryReports of type Set
     * 
     * @return Value of summaryReports
     */
    public Set getSummaryReports() {
        
        return summaryReports;
        
    }
    
    /**
     * Accessor for private field detailReports of type Set
     * 
     * @return Value of detailReports
     */
    public Set getDetailReports() {
        
        return detailReports;
        
    }
    
    
    /**
     * Adds a summary report to the model's list of reports.
     * 
     * @param report
     *            The summary report to add.
     */
    public void addSummaryReport(SummaryReport report) { 
        report.setModel(this);
        getSummaryReports().add(report);
    }
    
    
    /**
	 * Accessor for whether the user has write access to this model
	 * 
	 * @return	Whether the user has write access to this model
	 */
	public boolean getReadWriteAccess()
	{
		return readWriteAccess;
	}
	
	
	/**
	 * Setter for whether this user has write access into this model
	 * 
	 * @param readWriteAccess	True if user has read/write access to the model
	 */
	public void setReadWriteAccess(boolean readWriteAccess)
	{
		this.readWriteAccess = readWriteAccess;
	}
	
	
    /**
     * Removes every dimension that refers to the same physical table as the argument, not just
     * that one instance.
     */
    public void removeDimensionTable(DimensionTable dimensionTable) {
        // Copy the tables first, since the underlying set is cleared below.
        Collection tables = new ArrayList(this.getDimensionTables());
        
        dimensionTables.clear();
        Iterator iTable = tables.iterator();
        DimensionTable table;
        
        while (iTable.hasNext()) {
            table = (DimensionTable) iTable.next();
            try {
                if (!dimensionTable.isSameTable(table.getPhysicalTable()))
                    dimensionTables.add(table);
            } catch (ProfitabilityManagementException e) {
                log.error(e);
                e.printStackTrace();
                if (table != dimensionTable)
                    dimensionTables.add(table);
            }
        }
    }
    
    /**
     * Default constructor for class Model
     * 
     */
    public Model() {
    }

    /**
     * Setter for private field id of type Integer
     * 
     * @param id 
     *            The value for  id
     */
    protected void setId(Integer id) {
        
        this.id = id;
        
    }
    
    /**
     * Setter for private field transactionTableGroups of type Set
     * 
     * @param transactionTableGroup 
     *            The value for  transactionTableGroups
     */
    protected void setTransactionTableGroups(Set transactionTableGroup) {
        
        this.transactionTableGroups = transactionTableGroup;
        
    }
    
    /**
     * Setter for private field dimensionTables of type Set representing 
     * the dimension tables 
     * 
     * @param dimensionTables 
     *            The value for  dimensionTables
     */
    protected void setDimensionTables(Set dimensionTables) {
        
        this.dimensionTables = dimensionTables;
        
    }
    
    /**
     * Setter for private field behaviorAssignments of type Set
     * 
     * @param behaviorAssignments 
     *            The value for  behaviorAssignments
     */
    protected void setBehaviorAssignments(Set behaviorAssignments) {
        
        this.behaviorAssignments = behaviorAssignments;
        
    }
    
    /**
     * Setter for private field summaryReports of type Set
     * 
     * @param reports 
     *            The value for  summaryReports
     */
    protected void setSummaryReports(Set reports) {
        
        this.summaryReports = reports;
        
    }
    
    /**
     * Setter for private field detailReports of type Set
     * 
     * @param reports 
     *            The value for  detailReports
     */
    protected void setDetailReports(Set reports) {
        
        this.detailReports = reports;
        
    }
    
    private Integer id = null;
    
    private String name = "";
    
    private String description = "";
    
    private DimensionTable timeDimension = null;
    
    private AnalysisTable analysisTable = null;
    
    private BehaviorTable behaviorTable = null;
    
    private String serverFolder="";
    
    private String metadataFolder="";
    
    /**
     * These are TreeSets, so every element added must be Comparable with the others.
     */
    private Set transactionTableGroups = new TreeSet();
        
        private Set dimensionTables = new TreeSet();
        
    private Set behaviorAssignments = new TreeSet();
    
    private Set summaryReports = new TreeSet();
    
    private Set detailReports = new TreeSet();
    
    private Set reportHierarchies = new TreeSet();
    
    private String jobsFolder = null;
    
    private String summaryReportsFolder = null;
    
    private String detailReportsFolder = null;
    
    private boolean readWriteAccess = false;
    
	private static final Log log = LogFactory.getLog(Model.class);
	
    /* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object other) {
		boolean retValue = false;
		if (this == other) {
			retValue = true;
		} else if (other instanceof Model) {
			Model otherModel = (Model) other;
			// Equality is by database id only, and a model with a null id throws
			// NullPointerException here or in hashCode().
			retValue = this.getId().equals(otherModel.getId());
		}
		return retValue;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
	    // Consistent with equals, but an unsaved model with a null id cannot be hashed.
	    return this.getId().hashCode();
	}
	
	
}
