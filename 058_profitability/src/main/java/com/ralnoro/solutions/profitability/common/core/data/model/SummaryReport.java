package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.codegen.CubeCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.codegen.MapCodeGenerator;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDatabaseIdentity;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.services.MetadataSecurityService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A summary report of a model: its dimension levels, measures, layout and the OLAP cube and
 * information map built from it. Identity is the database id; ordering is by name, then id, then
 * hash code.
 */
public class SummaryReport extends ReportSpecification implements Comparable, IDatabaseIdentity, INamedProperties {
	//Property/column keys
	public static final String Column_Id = "id";
	public static final String Column_Name = "name";
	public static final String Column_CubeName = "cubeName";
	public static final String Column_Hierarchy = "hierarchyName";
	public static final String Column_Layout = "layoutName";
	public static final String Column_Status = "reportStatus";
	public static final int Column_NameLength = 64;
	public static final int Column_CubeName_Length = 32;
	/**
	 * Status values are stored as strings; only Status_DataChanged has a display message in
	 * getStatusMessage.
	 */
	public static final String Status_NotGenerated = "0";
	public static final String Status_InProgress = "1";
	public static final String Status_Completed = "2";
	public static final String Status_DataChanged = "3";
	
	public static final String CreateCubeFileName = "CreateCube.sas";
	public static final String DeleteCubeFileName = "DeleteCube.sas";
	public static final String CreateMapFileName = "MapCube.sas";
	public static final String DeleteMapFileName = "UnMapCube.sas";

	
	public SummaryReport() {
		// No analysis table is passed to the parent; getAnalysisTable returns whatever the parent
		// holds.
		super(null);	
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object o) {
		// Equal objects compare as 0 before the cast, so comparing with itself never reaches the
		// id or hash checks.
		if (this.equals(o)) {
			return 0;
		}
		SummaryReport rhs = (SummaryReport)o;
		int compare = ModelUtil.compare(this.getName(), rhs.getName());
		if (compare == 0) {
			// Unsaved reports (null id) compare using ModelUtil.UnsavedId, so two unsaved reports
			// with the same name tie here and fall through to the hash code.
			Integer myId = this.id == null ? ModelUtil.UnsavedId : this.id;
			compare = myId.compareTo(rhs.id != null ? rhs.id : ModelUtil.UnsavedId);
		}
		if (compare == 0) {
			// Never returns 0 for distinct objects, so a TreeSet keeps both; the hash order is not
			// stable across runs.
			compare = this.hashCode() < rhs.hashCode() ? -1 : 1;
		}
		return compare;

	}

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties#getProperty(java.lang.Object, java.lang.String)
     */
    public String getProperty(Object object, String columnName) throws ProfitabilityManagementException{
                    SummaryReport detailReport = (SummaryReport)object;
                    // Keys are compared by reference, so callers must pass the Column_ constants
                    // themselves, not equal strings built elsewhere.
                    if ( columnName == SummaryReport.Column_Id) {
                                    return detailReport.getId().toString();
                    }
                    else if(columnName == SummaryReport.Column_Name){
                                    return detailReport.getName();
                    }
                    else if(columnName == SummaryReport.Column_Hierarchy){
                                    // Throws NullPointerException when the report has no layout or
                                    // the layout has no hierarchy.
                                    return detailReport.getReportHierarchy().getName();
                    }
                    else if(columnName == SummaryReport.Column_Layout){
                                    return detailReport.getReportLayout().getName();
                    }
                    else if(columnName == SummaryReport.Column_Status){
                                    return detailReport.getStatusMessage();
                    }
                    else if(columnName == SummaryReport.Column_CubeName && displayCubeName ){
                                    return detailReport.getCubeName();
                    }
                    // Unknown keys yield an empty string rather than an error.
                    return "";
    }


	

	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties#getId()
	 */
	public Integer getId() {
		return this.id;
	}	

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties#getName()
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the name of this <code>SummaryReport</code>.
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}
		
    /**
     * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getModel()
     */
    public Model getModel() {
    	return super.getModel();
    }

	/**
	 * Sets the model for this <code>SummaryReport</code>.
	 * @param model
	 */
    public void setModel(Model model) {
    	super.setModel(model);
    }

	
    
	/**
	 * @return
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getDimensionLevels()
	 */
	public Set getDimensionLevels() {
		return this.dimensionLevels;
	}
	
	public void setDimensionLevels(Set dimensionLevels) {
		this.dimensionLevels = dimensionLevels;
	}
	
	
	/**
	 * Marks the report's data as changed if its cube already exists on the OLAP server.
	 */
	public void setDataChanged() {
		 // An empty or null cube name means no cube was generated, so the status is left
		 // unchanged.
		 if (cubeName != null && cubeName.length() >0 ) {
			 try {
				if (doesCubeNameExist(cubeName)) {
					setStatus(SummaryReport.Status_DataChanged);
				}
			} catch (ProfitabilityManagementException e) {
				// Lookup failures are only logged; the status is then left as it was.
				log.error("Cannot determine if cube exists",e);
			}
		 }
	}
	
	/**
	 * @param dimension
	 * @param levelColumn
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#addDimensionLevel(com.ralnoro.solutions.profitability.common.core.data.model.DimensionTable, java.lang.String)
	 */
	public void addDimensionLevel(DimensionTable dimension, String levelColumn) {
		this.dimensionLevels.add(new SummaryReportDimensionLevel(this, dimension, levelColumn));
	}

	/**
	 * @param removeDimensionLevel
	 * @throws ProfitabilityManagementException
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#removeDimensionLevel(java.lang.Object)
	 */
	public void removeDimensionLevel(Object removeDimensionLevel) throws ProfitabilityManagementException {
		Iterator iDimensionLevel = this.dimensionLevels.iterator();
		while (iDimensionLevel.hasNext()) {
			SummaryReportDimensionLevel dimensionLevel = (SummaryReportDimensionLevel) iDimensionLevel.next();
			//remove dimensionLevel with the same dimension table as removeDimensionLevel
			SummaryReportDimensionLevel removeLevel = (SummaryReportDimensionLevel)removeDimensionLevel;
			// Matches on dimension table name, ignoring case, not on the level column; only the
			// first match is removed.
			if (dimensionLevel.getDimensionTableName().equalsIgnoreCase(removeLevel.getDimensionTableName())) {
				// Safe to remove through the set because the loop breaks right after, so the
				// iterator is not used again.
				this.dimensionLevels.remove(dimensionLevel);
				break;
			}
		}
	}
	

	/**
	 * Rebuilds the dimension levels, replacing the level of the old hierarchy dimension table
	 * with the highest required level of the new one.
	 * @param oldTable
	 * @param newTable
	 * @throws ProfitabilityManagementException
	 */
	public void updateReportHierarchy(DimensionTable oldTable, DimensionTable newTable) throws ProfitabilityManagementException {
		// Copy first because the set is cleared and refilled while iterating the levels.
		Collection levels = new ArrayList(getDimensionLevels());
		getDimensionLevels().clear();
		Iterator iDimensionLevel = levels.iterator();
		while (iDimensionLevel.hasNext()) {
			SummaryReportDimensionLevel dimensionLevel = (SummaryReportDimensionLevel) iDimensionLevel.next();
			if (dimensionLevel.getDimensionTableName().equalsIgnoreCase(oldTable.getSasTableName())) {
			    // Every level on the old table is replaced by the highest required level of the
			    // new table, not by the old level's column.
			    this.addDimensionLevel(newTable, getHighestLevelRequired().getSasColumnName());
			}
			else {
				this.dimensionLevels.add(dimensionLevel);
			}
		}
	}
	
	/**
	 * Used when a report hierarchy is updated and a level was deleted.  
	 */
	public void updateReportHierarchyLevel() throws ProfitabilityManagementException {
		//first find the dimension level for the hierarchy dimension table
		SummaryReportDimensionLevel dimensionLevel = null;
		Iterator iDimensionLevel = this.dimensionLevels.iterator();
		while (iDimensionLevel.hasNext()) {
			// If no level matches, dimensionLevel stays null and the update below is skipped.
			SummaryReportDimensionLevel candidateLevel = (SummaryReportDimensionLevel) iDimensionLevel.next();
			if (candidateLevel.getDimensionTableName().equalsIgnoreCase(getReportHierarchy().getDimensionTable().getSasTableName())) {
				dimensionLevel = candidateLevel;
				break;
			}
		}
		if (dimensionLevel != null) {
			//then update the level column if a level has been deleted
			DimensionTable table = getReportHierarchy().getDimensionTable();
			Collection levelColumns = table.getLevelColumns();
			Column highestLevel = getHighestLevelRequired();
			Column currentLevel = dimensionLevel.getColumn();
			int currentLevelNumber = 0;
			int highestLevelNumber = 0;
			int columnNumber = 0;
			Iterator iColumns = levelColumns.iterator();
			Column column;
			// Position in getLevelColumns decides rank; a column not found leaves its number at 0.
			while (iColumns.hasNext()) {
				column = (Column) iColumns.next();
				if (column.compareTo(highestLevel) == 0) {
					highestLevelNumber = columnNumber;
				}
				if (column.compareTo(currentLevel) == 0) {
					currentLevelNumber = columnNumber;
				}
				columnNumber++;
			}
			//Now if the current level chosen is lower than the highest level
			//required by its measures replace the current level by the highest level
			if (currentLevelNumber < highestLevelNumber) {
				// The column object is changed in place, so every holder of this Column sees the
				// new name, length and type.
				currentLevel.setSasColumnLength(highestLevel.getSasColumnLength());
				currentLevel.setSasColumnName(highestLevel.getSasColumnName());
				currentLevel.setSasColumnType(highestLevel.getSasColumnType());
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getDimensionsUsed()
	 */
	public Set getDimensionsUsed() {
		Set dimensionUsedInReport = new TreeSet();
		Set dimensionLevels = getDimensionLevels();
		Iterator iteration = dimensionLevels.iterator();
		while (iteration.hasNext()) {
			SummaryReportDimensionLevel level = (SummaryReportDimensionLevel) iteration.next();
			dimensionUsedInReport.add(level.getDimensionTable());
		}
		return dimensionUsedInReport;
	}
	
	/**
	 * Determines if the hierarchy dimension level has been specified in the list of dimension levels for this report
	 * @return
	 */
	public boolean isHierarchyDimensionLevelUsed() {
		boolean found = false;
		DimensionTable hierarchyDimensionTable = null;
		ReportLayout layout = this.getReportLayout();
		if (layout != null) {
			ReportHierarchy hierarchy = layout.getReportHierarchy();
			if (hierarchy != null) {
				hierarchyDimensionTable = hierarchy.getDimensionTable();
			}
		}
		if (hierarchyDimensionTable != null) {
			// Loop through the dimension levels and check if the hierarchy dimension table is being used.
			SummaryReportDimensionLevel level;
			Iterator iDimensionLevels = this.getDimensionLevels().iterator();
			while (iDimensionLevels.hasNext()) {
				level = (SummaryReportDimensionLevel)iDimensionLevels.next();
				// Compares the Integer ids by value; two null ids also match.
				Integer levelTableId = level.getDimensionTable().getId();
				if (levelTableId == null ? hierarchyDimensionTable.getId() == null : levelTableId.equals(hierarchyDimensionTable.getId())) {
					found = true;
					break;
				}
			}
		}
		return found;
	}

	

	/**
	 * @return
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getMeasures()
	 */
	public Set getMeasures() {
		return this.measures;
	}
	
	public void setMeasures(Set measures) {
		this.measures = measures;
	}
		
	/**
	 * @return
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getServerFolder()
	 */
	public String getServerFolder() {
		return this.serverFolder;
	}
	
	/**
	 * Sets the server folder. If the full path is stored in the database, then strip the report name from the server folder
	 * because the folder is the folder where the reports cube will reside.
	 * @param serverFolder
	 */
	public void setServerFolder(String serverFolder) {
		// Throws NullPointerException for a null folder. Example: name "Rpt" and "/a/b/Rpt" give
		// "/a/b".
		if (this.name.length() > 0 && serverFolder.endsWith(this.name)) {
			// Cuts the trailing name and the separator before it; a folder equal to the name gives
			// an empty folder.
			this.serverFolder = serverFolder.substring(0, Math.max(0, serverFolder.length() - this.name.length() - 1));
		}
		else {
			this.serverFolder = serverFolder;
		}
	}	

	public String getStatus() {
		return this.status;
	}
	
	/**
	 * Use this to get the text to display to the user for cube status. It is much nicer to display to the user than a number
	 * @return A localized message describing the cube status.
	 */
	public String getStatusMessage() {
		if (SummaryReport.Status_DataChanged.equals(this.status)) {
			return Resources.getString("SummaryReport.Status.DataChanged.txt");
		}

		return "";
	}	

	
	
    public void setStatus(String status) {
    	this.status = status;
    }

    /**
     * @return
     * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getReportLayout()
     */
    public ReportLayout getReportLayout() {
    	return this.layoutTable;
    }
    
    /**
     * @param table
     * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#setReportLayout(com.ralnoro.solutions.profitability.common.core.data.model.ReportLayout)
     */
    public void setReportLayout(ReportLayout table) {
    	this.layoutTable = table;
    }
    
    /**
     * @return
     * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getReportHierarchy()
     */
    public ReportHierarchy getReportHierarchy() {
    	if (this.layoutTable != null) {
    		return this.layoutTable.getReportHierarchy();
    	}
    	else {
    		return null;
    	}
    }


	/**
	 * The information map of a summary report is named after its cube.
	 * @return
	 */
    public String getInfoMapName() throws ProfitabilityManagementException {
    	// The information map shares the cube name, so both are deleted and found under one name.
    	return getCubeName();
    }
    /**
     * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getReportsInfoMapMetadataFolder()
     */
    public String getReportsInfoMapMetadataFolder() throws ProfitabilityManagementException {
    	return this.getModel().getSummaryReportsMetadataFolder();
    }
    

	/**
	 * @return
	 * @throws ProfitabilityManagementException
     * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getFullPathReportInfoMap()
	 */
    public String getFullPathReportInfoMap() throws ProfitabilityManagementException {
    	return this.getModel().getSummaryReportsMetadataFolder() + "/" + this.getInfoMapName();
    }
    
	/**
	 * Appends the code that deletes this report's information map and cube, if the cube exists.
	 * @param buffer
	 */
    public void writeDeleteCode(StringBuffer buffer) 
    throws ProfitabilityManagementException {
    	IMetadataService metadataService = ServerConnection.getServer().getMetadataService();
    	// Check if the cube exists, and if so generate the unmap and delete cube code.
		boolean bCubeExists = false;
    	try {
			// Keys are cube ids and values are cube names, as read below.
			Hashtable olapCubes = metadataService.getMDOlapCubes(metadataService.getDefaultOlapServer());
			Iterator iCubeName = olapCubes.entrySet().iterator();
	 		
			// Stops at the first cube whose name matches, ignoring case.
			while (iCubeName.hasNext() && !bCubeExists) {
				Map.Entry entry = (Map.Entry) iCubeName.next();
	            String cubeName = (String) entry.getValue();
	            String cubeID = (String) entry.getKey();
				if (cubeName.equalsIgnoreCase(this.getCubeName())) {
					bCubeExists = true;
				    MetadataSecurityService mdSecurity = new MetadataSecurityService(ServerConnection.getServer());
				    // Deleting without permission on the cube fails before any code is written to
				    // the buffer.
				    if (mdSecurity.checkMDObjectPermissions("Cube", cubeID)==false){
				    	String message = MessageFormat.format(Resources.getString("SummaryReport.Delete.Permissions.Error.fmt"), cubeName);
						throw new MdException(message);
				    }
				}
			}
			
	        // Map deletion is appended before cube deletion so the map is removed before the cube
	        // it points to; nothing is appended when no cube exists.
	        if (bCubeExists) {
	        	MapCodeGenerator mapCodeGen = new MapCodeGenerator();
	        	String mapCode = mapCodeGen.generateDelete(this.getInfoMapName(), this.getReportsInfoMapMetadataFolder());
	        	CubeCodeGenerator cubeCodeGen = new CubeCodeGenerator(false);
	        	String cubeCode = cubeCodeGen.generateDelete(this);
	        	buffer.append(mapCode);
	        	buffer.append("\n \n");
	        	buffer.append(cubeCode);
	        	buffer.append("\n \n");
	        }

    	} 
    	catch(IllegalArgumentException e) {
    		log.error(e);
			throw new ProfitabilityManagementException(Resources.getString("SummaryReport.Generate.Delete.Code.ERROR.txt"),e);
		}
    	catch (MdException e) {
    		log.error(e);
			throw new ProfitabilityManagementException(Resources.getString("SummaryReport.Generate.Delete.Code.ERROR.txt"),e);
		}
    }


	/**
	 * @return
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getCubeName()
	 */
    public String getCubeName() {
        return this.cubeName;
    }
    
    public void setCubeName(String cubeName) {
    	this.cubeName = cubeName;
    }

	/**
	 * @param display
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#setDisplayCubeName(boolean)
	 */
    public void setDisplayCubeName(boolean display) {
    	this.displayCubeName = display;
    }
    
	/**
	 * @return
	 * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getAnalysisTable()
	 */
    public AnalysisTable getAnalysisTable()  {
    	return super.getAnalysisTable();
    }

   /**
    * Determines if a report with the passed in name already exists
    * @param newName
    * @return true if the report name exists, otherwise false
    */
    public boolean doesNameExist(String newName) {
    	Collection reports = super.getModel().getSummaryReports();
    	SummaryReport report;
    	Iterator iReport = reports.iterator();
    	while (iReport.hasNext()) {
    		report = (SummaryReport) iReport.next();
    		// Skips this report itself so renaming to its own name is allowed; matching ignores
    		// case.
    		if (report != this && report.getName().equalsIgnoreCase(newName)) {
    			return true;
    		}
    	}
    	return false;
    }
    
   /**
    * Determines if a cube with the passed in name already exists on the default OLAP server
    * @param newName
    * @return true if the cube name exists or no metadata service is available, otherwise false
    * @throws ProfitabilityManagementException
    */
    public boolean doesCubeNameExist(String newName)
    throws ProfitabilityManagementException 
    {
        IMetadataService service = ServerConnection.getServer().getMetadataService();
        // With no metadata service the name counts as taken, so callers treat an unavailable
        // server as a clash.
        if (service != null) {
        	Collection olapCubes = service.getOlapCubes(service.getDefaultOlapServer());
        	String otherName;
        	Iterator iCube = olapCubes.iterator();
        	while (iCube.hasNext())	{
        		otherName = (String) iCube.next();
        		if ( otherName.equalsIgnoreCase(newName)  ){
        			return true;
        		}
        	}
        	return false;
        }
        else {
            return true;
        }
    }

    /**
     * @param name
     * @return
     * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#isNameValid(java.lang.String)
     */
    public static boolean isNameValid(String name) {
        return ReportSpecification.isNameValid(name);
    }
    
    /**
     * @param model
     * @param reportName
     * @return
     * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#generateUniqueServerFolderName(com.ralnoro.solutions.profitability.common.core.data.model.Model, java.lang.String)
     */
    public static String generateUniqueServerFolderName(Model model, String reportName) {
    	return ReportSpecification.generateUniqueServerFolderName(model, reportName);
    }
    
	/**
   * Generate the unique cube name for this report
   * @param report
	 * @param model
   */
  public static void generateCubeName(Model model, SummaryReport report) throws ProfitabilityManagementException {
          // Example: model "Sales Model 2024" becomes "SalesModel2024_", then report characters
          // are added until the name reaches Column_CubeName_Length (32).
          int MaxModelPartLength = 15;
          StringBuffer trimmedNameBuffer = new StringBuffer();
          
          // Remove all the spaces and add characters one by one until max length is reached.
          String modelName = model.getName();
          for (int iCh = 0; iCh < modelName.length() && trimmedNameBuffer.length() < MaxModelPartLength; ++iCh) {
                  char ch = modelName.charAt(iCh);
                  // Remove spaces and all other non-alphanumeric characters
                  if (Character.isLetterOrDigit(ch)) {
                          String tempString = trimmedNameBuffer.toString() + ch;
                          // Checks the SAS length limit, which may count bytes rather than
                          // characters, so non-ASCII letters can stop the loop early.
                          if (!ModelUtil.validSASLength(tempString, MaxModelPartLength))
                                  break;
                          trimmedNameBuffer.append(ch);
                  }
          }

          // Add the underscore character which distinguishes the model name from the report name
          trimmedNameBuffer.append('_');
          // Remove all the spaces and add characters one by one until max length is reached.
          String reportName = report.getName();
          for (int iCh = 0; iCh < reportName.length() && trimmedNameBuffer.length() < SummaryReport.Column_CubeName_Length; ++iCh) {
                  char ch = report.getName().charAt(iCh);
                  // Remove spaces and all other non-alphanumeric characters
                  if (Character.isLetterOrDigit(ch)) {
                          String tempString = trimmedNameBuffer.toString() + ch;
                          if (!ModelUtil.validSASLength(tempString, SummaryReport.Column_CubeName_Length))
                                  break;
                          trimmedNameBuffer.append(ch);
                  }
          }
    	
    	// The trimmed name is only a base; the server's existing cubes decide the final suffix.
    	report.setCubeName(makeCubeNameUnique(trimmedNameBuffer.toString())); 
    
     }
	/**
	 * Makes the cube name unique among the cubes on the default OLAP server.
     * @param cubeName
	 * @throws ProfitabilityManagementException
     */
    public static String makeCubeNameUnique(String cubeName)
    throws ProfitabilityManagementException {
            IMetadataService service = ServerConnection.getServer().getMetadataService();
            Collection olapCubes = null;
            try {
                    // Throws NullPointerException when no metadata service is available, unlike
                    // doesCubeNameExist.
                    olapCubes = service.getOlapCubes(service.getDefaultOlapServer());
            }
            catch (ProfitabilityManagementException e) {
                    log.error(e);
                    // Keeps a message already set by the service and only supplies a default one.
                    if (!e.getIsExceptionMessageDefined()) {
                            e.setMessage(Resources.getString("SummaryReport.GetOLAPCubes.Error.txt"));
                    }
                    throw e;
            }
            // The result is kept within Column_CubeName_Length, matching the limit used while
            // building the base name.
            return ModelUtil.generateUniqueName(cubeName, olapCubes, SummaryReport.Column_CubeName_Length, false);
    }
    
    /**
     * @throws ProfitabilityManagementException 
     * @see com.ralnoro.solutions.profitability.common.core.data.model.ReportSpecification#getDuplicateLevelNames()
     */
    public Collection getDuplicateLevelNames() 
    throws ProfitabilityManagementException 
    {
        Collection duplicateLevelNames = new ArrayList();
        Collection levelNames = new ArrayList();
    	String lowestLevel;
    	String columnName;
    	SummaryReportDimensionLevel dimensionLevel;
    	Iterator iDimensionLevel = this.dimensionLevels.iterator();
    	while (iDimensionLevel.hasNext()) {
    		dimensionLevel = (SummaryReportDimensionLevel) iDimensionLevel.next();
    		DimensionTable dimension = dimensionLevel.getDimensionTable();
    		lowestLevel = dimensionLevel.getColumnName();
    		
    		//get all level columns up to and including the lowest level
    		Column column;
    		// Walks level columns from the top down to this level's column, comparing names
    		// without case.
    		Iterator iColumn = dimension.getLevelColumns().iterator();
    		while (iColumn.hasNext()) {
    			column = (Column) iColumn.next();
    			columnName = column.getSasColumnName().toUpperCase();
    			// A level name is duplicate if it occurred in an earlier dimension or repeats the
    			// dimension's own name; each repeat is reported again.
    			if (levelNames.contains(columnName) || columnName.equalsIgnoreCase(dimension.getName())) {
    				duplicateLevelNames.add(column.getSasColumnName());
    			}
    			else {
    				levelNames.add(columnName);
    			}
    			if (columnName.equalsIgnoreCase(lowestLevel)) {
    				break;
    			}
    		}
    	}
    	return duplicateLevelNames;
    }

    public Column getHighestLevelRequired() throws ProfitabilityManagementException {
    	return super.getHighestLevelRequired();
    }


	/**
	 * Checks the name, dimension levels, measures, profit level and level names of this report.
	 * @throws ProfitabilityManagementException 
	 */
	public boolean isValid() throws ProfitabilityManagementException {
        // Checks run in order and stop at the first failure, so the name checks run before the
        // level and measure checks.
        return SummaryReport.isNameValid(name)
            && !doesNameExist(name)
            && dimensionLevels.size() > 0
            && measures.size() > 0
            && isProfitLevelOK()
            && getDuplicateLevelNames().size() == 0;
	}

    protected void setId(Integer id) {
        this.id = id;
    }

    public String toString() {
        return name;
    }

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.metadataprovider.BusinessObject#getCreateCubeFileName()
	 */
	public String getCreateCubeFileName() {
		return SummaryReport.CreateCubeFileName;
	}
  
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.metadataprovider.BusinessObject#getDeleteCubeFileName()
	 */
	public String getDeleteCubeFileName() {
		return SummaryReport.DeleteCubeFileName;
	}
  
	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.profitability.common.metadataprovider.BusinessObject#getCreateMapFileName()
	 */
	public String getCreateMapFileName() {
		return SummaryReport.CreateMapFileName;
	}

  	/* (non-Javadoc)
  	 * @see com.ralnoro.solutions.profitability.common.metadataprovider.BusinessObject#getDeleteMapFileName()
  	 */
  	public String getDeleteMapFileName() {
  		return SummaryReport.DeleteMapFileName;
  	}

    private static final Log     log = LogFactory.getLog(SummaryReport.class);

	private Integer id      = null;
	private String name    = "";
	private String serverFolder = null;
	private Set dimensionLevels = new TreeSet();
	private Set measures = new TreeSet();
	private String cubeName ="";
    private boolean displayCubeName = true;
    private String status = SummaryReport.Status_NotGenerated;


}
