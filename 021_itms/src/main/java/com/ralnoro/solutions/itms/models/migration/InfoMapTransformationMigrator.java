package com.ralnoro.solutions.itms.models.migration;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PhysicalTable;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.solutions.itms.models.transformation.InfoMapTransformationModel;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

public class InfoMapTransformationMigrator extends DataTransformationMigrator {
	
	// Legacy 3.1.1 InfomapTransformation implementor information
	protected static final String LEGACY_311_INFOMAP_OPTIONS = "InfoMapOptions";
	protected static final String LEGACY_311_INFOMAP_FILTERS = "InfoMapFilters";
	protected static final String LEGACY_311_INFOMAP_NAME	= "InfoMapName";
	protected static final String LEGACY_311_INFOMAP_PATH	= "InfoMapPath";

	protected static final String PROPERTYSET_32_OPTIONS = "OPTIONS";
	protected static final String PROPERTY_32_RANKTYPE = "RankType";
	
	protected static final String[] CATEGORY_TYPES =
		{"CLASS", "ID", "RANK", "RANKTYPE"};

	protected static final String[] DATETIME_FORMATS =  {
		"DATE", "DAY", "DDMMYY", "DOWNAME", "DT", "MMDDYY", "MMYY", 
		"MONNAME", "MONTH", "MONYY", "PDJUL", "QTR", "WEEK", "YYWEEK",
		"WORDDAT", "YEAR", "YYMM", "YYMON", "YYQ", "EURDF", "HDATE",
		"HEBDATE", "MINGUO", "NENGO", "NLDAT", "NLDATM"
	};
	
	/**
	 * MdException and RemoteException are printed rather than thrown; after an MdException null is
	 * returned instead of the partly migrated model.
	 */
	public static InfoMapTransformationModel migrateFrom311(String sID, IModel mdl) {
		InfoMapTransformationModel converted = new InfoMapTransformationModel(sID, mdl);
		try {
			OMRAdapter omr = new OMRAdapter(mdl, Workspace.getMdFactory(), "Converting: " + sID);
			// Enable logging to show how the data comes back
			omr.getOMRFactory().setLoggingEnabled(true);
			try {
				// The job and its activities are updated, and the step is loaded and saved, only
				// when the object is a TransformationStep.
				Root root = omr.acquireOMRObject(converted);
				// Handle conversion of existing job, if being converted.
				if(root != null && root instanceof TransformationStep){					
					TransformationStep ts = (TransformationStep) root;
					
					// Take care of the job activity in relation to this job					
					updateJobActivities( omr, ts );
					
					// now load model from the transformation step
					converted.loadFromOMR(omr);	
					// Commit minimal change to avoid model repository change conflict exceptions
					MigrationUtils.save(omr);
				}
				
				// Handle changing the classname property
				updateClassProperty(omr, converted, InfoMapTransformationModel.getTransformationType());
				
				// Migrate the options and filters, then generate the data items
				updateInfoMapOptions(omr, converted);
				// Options are migrated before data items are created, so the options step runs
				// first and the filters step after it.
				updateInfoMapFilters(omr, converted);
				createDataItems(omr, converted);
				
				// Clear the infomap path (deprecated)
				converted.setInfoMapPath("");
				// The infomap path is cleared on the model as well as having its property deleted
				// in the options step.
				converted.saveToOMR(omr);				
				// Store model changes in model repository
				MigrationUtils.save(omr);
			} catch (MdException e) {
				e.printStackTrace();
				converted = null;
			} finally {
				// remember to disconnect
				omr.dispose();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return converted;
	}
	
	/**
	 * Builds one data item per input column: categories first, then measures. Each group is
	 * ordered by description, or by name when the description is blank.
	 */
	public static void createDataItems(OMRAdapter omr, InfoMapTransformationModel model) throws RemoteException, MdException{
		
		TransformationStep ts = getTransformationStep(omr,model);
		
		if( ts != null ){
			// get the classmap
			ClassifierMap cm = getClassifierMap(ts);
			
			// get the datasource table
			AssociationList dsl = (cm!=null) ? cm.getClassifierSources() : null;
				
			if(dsl != null && dsl.size() > 0){
				// Only the first classifier source is used as the input table.
				PhysicalTable inputTable = (PhysicalTable) dsl.get(0);
				AssociationList columns;
				
				columns = inputTable.getColumns( );
				
				// The maps are keyed by display name, so two columns with the same description
				// collapse into one entry and the later column wins.
				SortedMap categories = new TreeMap();
				SortedMap measures = new TreeMap();
				
				if( columns != null && columns.size() > 0 ){
					for (int i = 0; i < columns.size(); i++){
						Column col = (Column)columns.get(i);
						
						String dataItemType = getDataItemType(col);
						// Use the column description unless its not set or empty;
						String dataItemName = col.getDesc();
						if(dataItemName == null || dataItemName.length() == 0)
							dataItemName = col.getName();
						if(dataItemType.equals("Category"))
							categories.put(dataItemName, col);
						else
							measures.put(dataItemName, col);
					}
				}
				//
				// Categories
				Iterator it = categories.values().iterator();
				while(it.hasNext()){
					Column c = (Column) it.next();
					String colName = c.getName();
					String desc = c.getDesc();
					model.addDataItem(colName, colName, desc, "Category");
				}
				//
				// Measures
				it = measures.values().iterator();
				while(it.hasNext()){
					Column c = (Column) it.next();
					String colName = c.getName();
					String desc = c.getDesc();
					model.addDataItem(colName, colName, desc, "Measure");
				}
			}
		}
	}
	
	/**
	 * The checks run in order: character type gives Category; otherwise a class, id or rank role
	 * gives Category; otherwise a date/time format prefix gives Category; anything else is a
	 * Measure.
	 */
	private static String getDataItemType(Column col) 
		throws RemoteException, MdException{
		String dataItemType = null;
		// 'C' = Char
		// 'N' = Numeric
		if(col.getSASColumnType().equalsIgnoreCase("C"))
			dataItemType = "Category";
		//
		// Try using the column role...
		if(dataItemType == null){
			String type = getColumnRole(col);
			if(type != null){
				// Identify numeric class values first
				for(int j = 0; j < CATEGORY_TYPES.length; j++){
					if(CATEGORY_TYPES[j].equalsIgnoreCase(type))
						dataItemType = "Category";
				}
			}
		}
		
		//
		// Check for a date/time format
		if(dataItemType == null){
			String format = col.getSASFormat();
			if(format != null && format.length() > 0){
				for(int j = 0; j < DATETIME_FORMATS.length; j++){
					// The test is a prefix match on the upper-cased format, so "DATE9." matches
					// "DATE".
					if(format.toUpperCase().startsWith(DATETIME_FORMATS[j]))
						dataItemType = "Category";
				}
			}
		}
		
		// Default to Measure
		if(dataItemType == null)
			dataItemType = "Measure";
		
		return dataItemType;
	}
	
	//
	// Gets the "role" information for this column
	private static String getColumnRole(Column column) 
		throws RemoteException, MdException{
			
		// Get the summary role 
		String type = column.getSummaryRole();			
		// A non-empty summary role takes priority over any RankType option.
		if(type != null && type.length() > 0)
			return type;
		
		// Fall back to looking at stored RankType option
		AssociationList psl = column.getPropertySets();
		if((psl != null) && (psl.size() > 0)) {
			for(int i = 0; i < psl.size(); i++){
				PropertySet ps =  (PropertySet)psl.get(i);
				if(PROPERTYSET_32_OPTIONS.equals(ps.getName())){
					// get props
					AssociationList pl = ps.getProperties();				
					for(int j = 0; j < pl.size(); j++){
						Property p = (Property)pl.get(j);									
						// Returns the property name, which is always "RankType", not its value;
						// this matches the "RANKTYPE" entry in the category list.
						if(PROPERTY_32_RANKTYPE.equals(p.getName()))
							return p.getName();
					}
				}	
			}			
		}
		return null;
	}
	
	//
	// InfoMap options changes to new storage format
	//	
	public static void updateInfoMapOptions(OMRAdapter omr, InfoMapTransformationModel model) throws RemoteException, MdException{
					
		TransformationStep ts = getTransformationStep(omr,model);
		
		if( ts != null ){
			// find infomapoptions property set
			AssociationList psl = ts.getPropertySets();
			
			// get infomap options propertyset
			PropertySet mapOptions = null;
			if((psl != null) && (psl.size() > 0)) {
				for(int i = 0; i < psl.size() && mapOptions == null; i++){	
					PropertySet ps =  (PropertySet)psl.get(i);							
					if(ps.getName().equals(LEGACY_311_INFOMAP_OPTIONS))
						mapOptions = ps;								
				}			
			}
			
			if(mapOptions != null){
				
				// get properties 
				AssociationList pl = mapOptions.getProperties();				
				if(pl != null && pl.size() > 0){
					// The properties are walked in reverse because matching properties are deleted
					// as they are found.
					for(int i = pl.size() -1; i >= 0; i--){
						Property p = (Property)pl.get(i);						
						if(LEGACY_311_INFOMAP_NAME.equals(p.getName())){
							model.setInfoMapName(p.getDefaultValue());
							p.delete();
						}else if(LEGACY_311_INFOMAP_PATH.equals(p.getName())){
							// this is deprecated, just delete it
							p.delete();
						}
					}				
				}				
			}
		}	
	}	
	
	//
	// InfoMap filter changes to new storage format
	//	
	public static void updateInfoMapFilters(OMRAdapter omr, InfoMapTransformationModel model) throws RemoteException, MdException{
					
		TransformationStep ts = getTransformationStep(omr,model);
		
		if( ts != null ){
			// find infomapfilters property set
			AssociationList psl = ts.getPropertySets();
			
			// get infomap filters propertyset
			PropertySet mapFilters = null;
			if((psl != null) && (psl.size() > 0)) {
				for(int i = 0; i < psl.size() && mapFilters == null; i++){	
					PropertySet ps =  (PropertySet)psl.get(i);							
					if(ps.getName().equals(LEGACY_311_INFOMAP_FILTERS))
						mapFilters = ps;								
				}			
			}
			
			if(mapFilters != null){
				
				// get properties 
				AssociationList pl = mapFilters.getProperties();
				
				Vector oldProps = new Vector();
				// The old properties are copied before the list is cleared, so they can still be
				// read and deleted after the association is emptied.
				oldProps.addAll(pl);
				
				pl.clear();
				mapFilters.setProperties(pl);
				model.getInfoMapFiltersModelList().clear();
				
				if(oldProps.size() > 0){
					// Filters are re-added in reverse order of the stored properties.
					for(int i = oldProps.size() -1; i >= 0; i--){
						Property p = (Property)oldProps.get(i);						
						// get name, desc and condition
						
						String filterName = p.getName();
						String filterDescription = p.getDesc();						
						String filterCondition = p.getDefaultValue();
						
						model.addInfoMapFilter(filterName, filterDescription, filterCondition);
						p.delete();
					}					
				}				
			} else {
				// There is not property set for infomapfilters so lets clear the list
				model.getInfoMapFiltersModelList().clear();
			}
		}
	}
}
