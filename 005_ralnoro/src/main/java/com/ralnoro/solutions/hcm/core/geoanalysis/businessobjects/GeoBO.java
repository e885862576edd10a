/*
 * Builds drill-down geographic map charts and the SQL filters behind them, for one map level at a
 * time. A GeographicAnalysisContainer carries the current level and a holder of GeoDrillDownData
 * keyed by the level as a string. getDefaultMap and getMap derive WHERE clauses for the spatial
 * map table, the response table and, when present, an "_ANNO" table, and store them in that
 * holder. They then pass them to GeoMapAssembler, which renders a MapChart. Breadcrumb navigation
 * reuses the stored clauses for a level instead of rebuilding them. getGeomappingTableInfo turns
 * mapping rows into per-level beans whose link fields and default filters add up from the level
 * above.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.businessobjects;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.MapChart;
import com.ralnoro.solutions.hcm.core.exceptions.GeoAnalysisException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeoTableMapping;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeoDrillDownData;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.geoanalysis.operations.GeoTableMappingOperation;
import com.ralnoro.solutions.hcm.core.geoanalysis.util.GeoUtil;
import com.ralnoro.solutions.hcm.core.i18n.RB;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TableMetaBean;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Holds no per-instance state besides the static logger, so every result depends only on the
 * arguments, the container and the static services called.
 */
public class GeoBO {

	private final static LoggerInterface logger = HcmCoreUtil
	.getLogger(GeoBO.class);
	
	
	/**
	 * @param geoContainer
	 * @param id_list
	 * @param securityDTO
	 * @param locale
	 * @return
	 * @throws HCMCoreException
	 */
	public Map<String,Object> getDefaultMap(GeographicAnalysisContainer geoContainer,int[] id_list, SecurityDTO securityDTO,Locale locale) throws HCMCoreException{
	
		Map<String,Object> mapHolder=new HashMap<String,Object>();
		GeoDrillDownData geoDrillDownData=null;
		
		
		/*we are creating map with default value here*/
		String dirllDownSpatialWhereClause=null;
		String dirllDownResponseWhereClause=null;

		// The holder is used without a null check and filled at the end, so callers must give a
		// container that already holds one; getMap creates it when missing.
		Map<String,GeoDrillDownData> drilledDataHolder = geoContainer.getDrilledDataHolder(); //get the previous Hashmap
		int level=geoContainer.getCurrentMaplevel();
		// Type 0 filters the map table and type 1 the response or reference table. On a top-level
		// container with map default filters, both use the default filter values instead of the
		// request values.
		dirllDownSpatialWhereClause=generateTableModelQueryWhereClaus(geoContainer.getMapLinkFieldRequestParamValue(),geoContainer, 0);
		dirllDownResponseWhereClause=generateTableModelQueryWhereClaus(geoContainer.getResponseLinkFieldRequestParamValue(),geoContainer, 1);
		// Re-stores the same holder instance, so the entry added for this level after chart
		// generation is visible through the container.
		geoContainer.setDrilledDataHolder(drilledDataHolder);
		geoDrillDownData=new GeoDrillDownData();
		// Looks up "<MAP TABLE>_ANNO" in the data-dictionary metadata, so the annotated clause is
		// only built when such a table is known.
		geoDrillDownData.setAnnotatedTablePresent(isAnnotatedMapPresent(geoContainer.getMapTableName()));
				
		//Annotated Table Related information
		if(geoDrillDownData.isAnnotatedTablePresent()){
			// The annotated clause uses the response link-field values, applied to the upper-cased
			// "_ANNO" table name.
			String drillDownAnnotatedWhereClause=generateTableModelQueryWhereClaus(geoContainer.getResponseLinkFieldRequestParamValue(),geoContainer, 2);
			geoDrillDownData.setDrillDownAnnotatedWhereClause(drillDownAnnotatedWhereClause);
			
		}
			
		// Marks the last drillable level; unlike getMap, this check ignores whether the request
		// comes from a BIP graph.
		if(level>=geoContainer.getEndMaplevel()){  //if the map level is the last map 
			geoContainer.setMaxLevel(true);
		}else{
			geoContainer.setMaxLevel(false);  //otherwise it is not the last map
		}
				
		//for adding employee status for latest record
		String currentEmployeeQuery= GeoUtil.updateCurrentEmployeeQuery(geoContainer.getResponseTableName(), securityDTO);
		// Joins the two optional employee fragments with " AND ": both present gives "A AND B",
		// one present gives that fragment alone.
		StringBuilder responseQuery = null;
		if( currentEmployeeQuery !=null ) {
			responseQuery = new StringBuilder(32);
			responseQuery.append(currentEmployeeQuery);
		}
		String updateActiveInactiveEmployeeQuery=GeoUtil.updateActiveInactiveEmployeeQuery(geoContainer,locale);		
		if( updateActiveInactiveEmployeeQuery !=null ) {
			if( responseQuery ==null ) {
				responseQuery = new StringBuilder(32);
			}else{
				responseQuery.append(" AND ");
			}
			responseQuery.append( updateActiveInactiveEmployeeQuery );
		}
		// When neither fragment exists, null is stored explicitly, so a filter left on the
		// container by an earlier call is not reused.
		if(responseQuery != null) {
			geoContainer.setActiveAND_lastRecQuery(responseQuery.toString());
		}else {
			geoContainer.setActiveAND_lastRecQuery(null);
		}
				
		GeoMapAssembler geoMapAssembler = new GeoMapAssembler(geoContainer, id_list);
		
		geoDrillDownData.setLevel(level);
		geoDrillDownData.setBreadCrumbLable(geoContainer.getMapLegend());
		geoDrillDownData.setDrillDownSpatialWhereClause(dirllDownSpatialWhereClause);
		geoDrillDownData.setDrillDownResponseWhereClause(dirllDownResponseWhereClause);
		// Without response default filters, the drill-down data keeps whatever link-field map
		// GeoDrillDownData starts with.
		if(geoContainer.getResponse_default_filter_fieldValues()!=null){
			geoDrillDownData.setDrilledLinkFieldMap(geoContainer.getResponse_default_filter_fieldValues());
		}
		// The breadcrumb flag is false because the default map is always built fresh.
		MapChart mapChart = geoMapAssembler.generateMap(level,geoDrillDownData,false, securityDTO,locale); //generate Graph
		
		// Level 2 is stored under "2"; an existing entry for that level is replaced.
		drilledDataHolder.put(String.valueOf(level), geoDrillDownData); //store the drill-down data of the current level
		
		// Callers read the chart under "mapchartobject" and the response link fields under
		// "drilllinks".
		mapHolder.put("mapchartobject", mapChart); //insert graph inside Map
		mapHolder.put("drilllinks",geoContainer.getResponseLinkFields());
		
		return  mapHolder;
	}
	/**
	 * @param geoContainer
	 * @param isBreadCrumb
	 * @param id_list
	 * @param securityDTO
	 * @param locale
	 * @return
	 * @throws HCMCoreException
	 */
	public Map<String,Object> getMap(GeographicAnalysisContainer geoContainer, boolean isBreadCrumb ,int[] id_list, SecurityDTO securityDTO,Locale locale)throws HCMCoreException{
		
		int level=geoContainer.getCurrentMaplevel();
		Map<String,Object> mapHolder=new HashMap<String,Object>();
		GeoDrillDownData geoDrillDownData=null;
		/*we are creating map*/
		
		String drillDownSpatialWhereClause=null;
		String drillDownResponseWhereClause=null;
		String drillDownAnnotatedWhereClause=null;
		boolean _isBreadCrumb=isBreadCrumb;
		Map<String,GeoDrillDownData> drilledDataHolder = geoContainer.getDrilledDataHolder(); //get the previous Hashmap
		// A new holder is created when none exists, and it is put on the container before the
		// chart is generated.
		if(drilledDataHolder==null){
			drilledDataHolder=new HashMap<String, GeoDrillDownData>();
		}
		
		// A map opened from a BIP graph is never marked as the last level, so it always stays
		// drillable.
		if(level>=geoContainer.getEndMaplevel()&&!geoContainer.isFromBIPGraph()){  //if the map level is the last map
			geoContainer.setMaxLevel(true);
		}else{
			geoContainer.setMaxLevel(false);  //otherwise it is not the last map
		}		
		
		/*setting the top level flag*/
		if( level != geoContainer.getStartMaplevel() ){
			geoContainer.setTopLevelMap(false);
		}
				
		GeoMapAssembler assembler=new GeoMapAssembler(geoContainer, id_list);
	
	
	// For breadcrumb navigation the clauses stored for this level are reused. If nothing was
	// stored, the clauses stay null and a null drill-down object goes to the assembler and into
	// the holder.
	if(_isBreadCrumb){ 
		geoDrillDownData=drilledDataHolder.get(String.valueOf(level));
		if(geoDrillDownData!=null){ //if it is present get the where clause from GeoDrillDownData object
			drillDownSpatialWhereClause=geoDrillDownData.getDrillDownSpatialWhereClause();
			drillDownResponseWhereClause=geoDrillDownData.getDrillDownResponseWhereClause();
			//in case of Annotated Table
			if(geoDrillDownData.isAnnotatedTablePresent()){
				drillDownAnnotatedWhereClause=geoDrillDownData.getDrillDownAnnotatedWhereClause();
			}
			geoDrillDownData.setDrilledLinkFieldMap(geoDrillDownData.getDrilledLinkFieldMap());//getDrilledLinkField/Value set
		}
	}else{
		// A forward drill builds the clauses directly from request values via the two-argument
		// builder, so top-level default filters play no part here.
		String tableName=null;  //set the tablename
		geoDrillDownData=new GeoDrillDownData();
		geoDrillDownData.setAnnotatedTablePresent(isAnnotatedMapPresent(geoContainer.getMapTableName()));
		
		//Annotated Table Related information
		if(geoDrillDownData.isAnnotatedTablePresent()){
			// Here the annotated clause is built from the map link-field values, not the response
			// ones used by getDefaultMap.
			tableName=geoContainer.getMapTableName()+"_ANNO";
			tableName=tableName.toUpperCase();
			drillDownAnnotatedWhereClause=generateTableModelQueryWhereClaus(geoContainer.getMapLinkFieldRequestParamValue(),tableName);
			geoDrillDownData.setDrillDownAnnotatedWhereClause(drillDownAnnotatedWhereClause);
			
		}
		tableName=geoContainer.getMapTableName();	
		drillDownSpatialWhereClause=generateTableModelQueryWhereClaus(geoContainer.getMapLinkFieldRequestParamValue(),tableName);
		// The response clause targets the response table when the map link column exists there,
		// otherwise the map reference table.
		if(geoContainer.isMapLinkFieldColumnPresent()){  //get the responsetable name
			tableName=geoContainer.getResponseTableName();
		}else{  //if map link column is not present in the annotated map
			tableName=geoContainer.getMapReferenceTable(); //refereance table of the table is present in the respone table
		}
		
		drillDownResponseWhereClause=generateTableModelQueryWhereClaus(geoContainer.getResponseLinkFieldRequestParamValue(),tableName);
		// Only non-empty response link values are kept as the drilled link fields for this level.
		geoDrillDownData.setDrilledLinkFieldMap(setResponseLinkFieldValueMap(geoContainer));
	}
	
	// Overwrites level, table names and all three clauses even for reused breadcrumb data. A
	// non-annotated map gets a null annotated clause.
	if(geoDrillDownData!=null){
		 geoDrillDownData.setLevel(level);
		 geoDrillDownData.setMapTableName(geoContainer.getMapTableName());
		 geoDrillDownData.setResponseTableName(geoContainer.getResponseTableName());
		 geoDrillDownData.setBreadCrumbLable(geoContainer.getMapLegend());
		 geoDrillDownData.setDrillDownSpatialWhereClause(drillDownSpatialWhereClause);
		 geoDrillDownData.setDrillDownResponseWhereClause(drillDownResponseWhereClause);
		 geoDrillDownData.setDrillDownAnnotatedWhereClause(drillDownAnnotatedWhereClause);
	}
geoContainer.setDrilledDataHolder(drilledDataHolder);//set the Hashmap

	MapChart mapChart=assembler.generateMap(level,geoDrillDownData,_isBreadCrumb, securityDTO,locale);  //generate Graph
	if(logger.isDebugEnabled()){
		logger.debug("map generated successfully....");
	}
	// Stored after generation, so the holder reflects the level just shown.
	drilledDataHolder.put(String.valueOf(level), geoDrillDownData); //store the drill-down data of the current level
	
	mapHolder.put("mapchartobject", mapChart); //insert graph inside Map
	mapHolder.put("drilllinks",geoContainer.getResponseLinkFields());

	return 	mapHolder;
	}
	
	/**
	 * @param requestLinkFieldParamValueMap
	 * @param geoContainer
	 * @param type =0 created for map/ =1 for response/ =2 for annotated table
	 * @return a built Sql where clause
	 */
	private String generateTableModelQueryWhereClaus(Map<String,String> requestLinkFieldParamValueMap,GeographicAnalysisContainer geoContainer, int type){
		
		String whereClause=null;
		String tableName=null;
		//set the appropriate tablename and value where clause value
		Map<String,String> currentMapDefaultFilterFieldValues=null;
		// A type outside 0 to 2 leaves both the table name and the default filter map null.
		if(type==0){
			tableName=geoContainer.getMapTableName();
			currentMapDefaultFilterFieldValues=geoContainer.getMap_default_filter_fieldValues();
		}else if(type==1){
			if(geoContainer.isMapLinkFieldColumnPresent()){  //get the responsetable name
				tableName=geoContainer.getResponseTableName();
			}else{  //if map link column is not present in the annotated map
				tableName=geoContainer.getMapReferenceTable(); //refereance table of the table is present in the respone table
			}
			currentMapDefaultFilterFieldValues=geoContainer.getResponse_default_filter_fieldValues();
		}else if(type==2){
			tableName=geoContainer.getMapTableName()+"_ANNO";
			tableName=tableName.toUpperCase();
			currentMapDefaultFilterFieldValues=geoContainer.getResponse_default_filter_fieldValues();
		}
		
		//in case of top=level map, if default filter is present
		if(geoContainer.isTopLevelMap()&&geoContainer.getMap_default_filter_fieldValues()!=null){
			whereClause=generateTableModelQueryWhereClaus(currentMapDefaultFilterFieldValues,tableName);  //set the appropriate whereclause
			return  whereClause;
		}
		// Otherwise the request link-field values decide the clause against the chosen table.
		whereClause=generateTableModelQueryWhereClaus(requestLinkFieldParamValueMap,tableName); 
		
		return 	whereClause;
	}
	/**
	 * @param linkFieldParamValueMap
	 * @param tableName
	 * @return a built SQL where clause, or null if no field values are given
	 */
	private String generateTableModelQueryWhereClaus(Map<String,String> linkFieldParamValueMap,String tableName){
		
		StringBuilder	whereClause=null;		
		String value;
		boolean firstCondition=true;
		// Example: {STATE="O'Neil", CITY=null} on table T gives " WHERE T.STATE = 'O''Neil'". Null
		// values are skipped, and a map that is empty or all-null gives "" rather than null.
		// Conditions follow the map's iteration order.
		if(linkFieldParamValueMap!=null){
			whereClause = new StringBuilder();
			for (Map.Entry<String,String> entry : linkFieldParamValueMap.entrySet()) { 
				if(entry!=null&&entry.getValue()!=null){
					if( firstCondition ==true ){
						whereClause.append(" WHERE ");
						firstCondition=false;
					}else{
						whereClause.append(" AND ");
					}
					whereClause.append(tableName).append('.').append(entry.getKey());
					value= entry.getValue();
					if(value!=null){
					// Quotes are doubled before the value is wrapped in single quotes.
					value=HandleSpecialCharacters(value);
					}	
					whereClause.append(" = '").append(value).append('\'');
				}
			}
			return  whereClause.toString();
		}else{
			return null;
		}	
	}
	/**
	 * @param masterList (key->table value->GeoMapTable)
	 * @param securityDTO
	 * @param locale
	 * @return Map<String,Boolean> containing key=tableName ,value= Boolean(active employee column)
	 * @throws HCMCoreException
	 */
	public Map<String,Boolean> getActiveStatus(Map<String,String> masterList, SecurityDTO securityDTO,Locale locale) throws HCMCoreException {

		
		// Falls back to "EMPLOYEE_STATUS_CD" when the property is absent, so only an empty
		// configured value reaches the exception below.
		String empStatusCol=ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
		if(empStatusCol==null){
			empStatusCol="EMPLOYEE_STATUS_CD";
		}
		if(empStatusCol==null||"".equals(empStatusCol)){
			logger.debug("Property with ID Employee_Status_Cd_Column is not found");
			throw new GeoAnalysisException(RB.formatString(
					"BIPGraph.missing.field.config.txt",
					locale, "Employee_Status_Cd_Column"));
		}
		
		if(empStatusCol!=null){
			// The column name is trimmed and upper-cased before the existence check.
			empStatusCol=empStatusCol.trim().toUpperCase();
		}
		// Only the keys of masterList are used. Each table maps to whether it has the status
		// column, and a null masterList gives an empty map.
		Map<String,Boolean> result = new HashMap<String,Boolean>();
		String tableName=null;
		if(masterList!=null){
			Iterator<String> tables=masterList.keySet().iterator();
			if(tables!=null){
				while(tables.hasNext()){
					tableName=tables.next();
					result.put(tableName,GeoUtil.isColumnExist(tableName, empStatusCol, securityDTO));					
				}
			}
		}
				
		return result;
	}
	
	/**
	 * @param table
	 * @param securityDTO
	 * @param locale
	 * @return true if the table has the active employee column
	 * @throws HCMCoreException
	 */
	public boolean getActiveEmployeeCdStatus(String table, SecurityDTO securityDTO,Locale locale) throws HCMCoreException {

		// The configuration check runs before the table null check, so an empty property throws
		// even when table is null.
		String empStatusCol=ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
		if(empStatusCol==null){
			empStatusCol="EMPLOYEE_STATUS_CD";
		}
		if(empStatusCol==null||"".equals(empStatusCol)){
			logger.debug("Property with ID Employee_Status_Cd_Column is not found");
			throw new GeoAnalysisException(RB.formatString(
					"BIPGraph.missing.field.config.txt",
					locale, "Employee_Status_Cd_Column"));
		}
		
		if(empStatusCol!=null){
			empStatusCol=empStatusCol.trim().toUpperCase();
		}
		// A null table returns false without querying column existence.
		if(table!=null){
			return GeoUtil.isColumnExist(table, empStatusCol, securityDTO);
		}
		return false;
	}
	
	/**
	 * @param tableName
	 * @return true if the Annotated mapstaging table is present
	 * @throws HCMCoreException 
	 */
	private boolean isAnnotatedMapPresent(String tableName) throws HCMCoreException{
		
		// Upper-cases the name and then appends the suffix, so "geo_states" becomes
		// "GEO_STATES_ANNO". tableName must be non-null.
		String annotatedTableName=tableName.toUpperCase()+ "_ANNO";
		Map<String,TableMetaBean> tableMetaBeanMap=null;  //carries  metadata for all the table according to table name
		tableMetaBeanMap=DataDictionaryService.getTablesMetaData();
		boolean isAnnotabedTablePresent=false;
		// If the metadata map is null, the table counts as absent.
		if(tableMetaBeanMap!=null){			
			isAnnotabedTablePresent=tableMetaBeanMap.containsKey(annotatedTableName);	
			if(logger.isDebugEnabled()){
				logger.debug(" annotated map table "+annotatedTableName+" present is"+isAnnotabedTablePresent);								
			}
		
		}
		
		return isAnnotabedTablePresent;
		
	}
	
	
	
	/**
	 * @return map with key=level number and value= {@link GeomappingTableBean }
	 * @throws HCMCoreException
	 */
	public Map<String,GeomappingTableBean> getGeomappingTableInfo() throws HCMCoreException{
		
		GeoTableMappingOperation geomappingOperation=new GeoTableMappingOperation();
		Map<String,GeomappingTableBean> geoMappingHolder=null;
		// Rows are processed in list order. A row's level must follow its parent's, because the
		// parent's bean is looked up in the holder being filled.
		List<GeoTableMapping> geomapsList = geomappingOperation.getDefaultMapAttributes();  //get the base table rows
		geoMappingHolder=new HashMap<String,GeomappingTableBean>();
		GeomappingTableBean geomappingTableBean=null;
		int currentlevel=0;

		String mapDefaultlinkfield="";
		String responseDefaultlinkfield="";
		Map<String,String> currentMapDefaultFilterFieldValues=null;
		Map<String,String> currentResponseDefaultFilterFieldValues=null;
		if(geomapsList!=null){
			int _size=geomapsList.size();
			for(int i=0;i<_size;i++){
				geomappingTableBean=new GeomappingTableBean();
				GeoTableMapping currentGeoTableMappingRow=geomapsList.get(i);
				if(currentGeoTableMappingRow!=null){
					String[] currentMapLinkFields=null;
					String[] currentResponseLinkFields=null;
					// getLevel_no must parse as an int, otherwise NumberFormatException stops the
					// whole build.
					currentlevel=Integer.parseInt(currentGeoTableMappingRow.getLevel_no());
					if(currentlevel>1){ //if current level is greater than first level

						// If the previous level was not stored, the link-field arrays of this
						// level stay null.
						GeomappingTableBean previousGeoTableMappingRow=geoMappingHolder.get(String.valueOf(currentlevel-1));
						if(previousGeoTableMappingRow!=null){						
							String[] previousMapLinkFields=previousGeoTableMappingRow.getMap_link_fields();
							int _count=previousMapLinkFields.length;
							// The link-field path grows by one per level. Level 1 "COUNTRY"
							// followed by level 2 "STATE" gives ["COUNTRY","STATE"] for level 2.
							currentMapLinkFields=new String[_count+1];
							System.arraycopy(previousMapLinkFields, 0, currentMapLinkFields, 0, _count);
							currentMapLinkFields[_count]=currentGeoTableMappingRow.getMap_link_field();
							String[] previousResponseLinkFields=previousGeoTableMappingRow.getRespose_link_fields();
							_count=previousResponseLinkFields.length;
							currentResponseLinkFields=new String[_count+1];
							System.arraycopy(previousResponseLinkFields,0,currentResponseLinkFields, 0, _count);
							currentResponseLinkFields[_count]=currentGeoTableMappingRow.getRespose_link_field();
							
							if(previousGeoTableMappingRow.getMap_default_filter_fieldValues()!=null){
								Map<String,String> previousMapDefaultFilterFieldValues=previousGeoTableMappingRow.getMap_default_filter_fieldValues();
								
								// Copying into a new LinkedHashMap gives each level its own map in
								// top-down order, so adding the parent's entry leaves the parent's
								// map unchanged.
								currentMapDefaultFilterFieldValues=new LinkedHashMap<String, String>(previousMapDefaultFilterFieldValues); //Create shallow copy of the previous object	
								
								// Adds the parent's default link field with its default value. If
								// level 1 defaults COUNTRY to "US", level 2 gets {COUNTRY="US"}
								// and level 3 adds the STATE default.
								currentMapDefaultFilterFieldValues.put(previousGeoTableMappingRow.getMap_default_link_field(), previousGeoTableMappingRow.getDefault_link_field_value()); //insert the previous level's default link field value in the Map			
							}else{
								currentMapDefaultFilterFieldValues=new LinkedHashMap<String, String>();
								currentMapDefaultFilterFieldValues.put(previousGeoTableMappingRow.getMap_default_link_field(), previousGeoTableMappingRow.getDefault_link_field_value());
							}	
							//Response Part
							if(previousGeoTableMappingRow.getResponse_default_filter_fieldValues()!=null){
								Map<String,String> previousResonseDefaultFilterFieldValues=previousGeoTableMappingRow.getResponse_default_filter_fieldValues();
								
								currentResponseDefaultFilterFieldValues=new LinkedHashMap<String, String>(previousResonseDefaultFilterFieldValues); //Create shallow copy of the previous object
								
								// Response filters use the parent's response link field as key,
								// but the same default value taken from the map side.
								currentResponseDefaultFilterFieldValues.put(previousGeoTableMappingRow.getRespose_default_link_field(), previousGeoTableMappingRow.getDefault_link_field_value()); //insert the previous level's default link field value in the Map
								
							}else{
								currentResponseDefaultFilterFieldValues=new LinkedHashMap<String, String>();
								currentResponseDefaultFilterFieldValues.put(previousGeoTableMappingRow.getRespose_default_link_field(), previousGeoTableMappingRow.getDefault_link_field_value());
							}
							
						}
					}else{		
						
						// Level 1 or lower starts fresh paths from its own link fields and clears
						// the map default filters.
						mapDefaultlinkfield=currentGeoTableMappingRow.getMap_link_field();
						responseDefaultlinkfield=currentGeoTableMappingRow.getRespose_link_field();
						currentMapLinkFields=new String[]{mapDefaultlinkfield};
						currentResponseLinkFields=new String[]{responseDefaultlinkfield};
						currentMapDefaultFilterFieldValues=null;
						
					}
					
					geomappingTableBean.setLevel_no(currentGeoTableMappingRow.getLevel_no());
					geomappingTableBean.setLevel_name(currentGeoTableMappingRow.getLevel_name());
					geomappingTableBean.setMap_table_name(currentGeoTableMappingRow.getMap_name());	
					geomappingTableBean.setMap_default_link_field(currentGeoTableMappingRow.getMap_link_field());
					geomappingTableBean.setRespose_default_link_field(currentGeoTableMappingRow.getRespose_link_field());
					geomappingTableBean.setDefault_link_field_value(currentGeoTableMappingRow.getMap_default_value());
					
					geomappingTableBean.setMap_link_fields(currentMapLinkFields);
					geomappingTableBean.setRespose_link_fields(currentResponseLinkFields);
					
					geomappingTableBean.setMap_default_filter_fieldValues(currentMapDefaultFilterFieldValues);
					geomappingTableBean.setResponse_default_filter_fieldValues(currentResponseDefaultFilterFieldValues);
					
					// Keyed by level_no exactly as given. A value such as "02" would not match the
					// String.valueOf(level-1) lookup done for the next level.
					geoMappingHolder.put(geomappingTableBean.getLevel_no(), geomappingTableBean); //push it the Map
				}
			}		
				
		}
		return  geoMappingHolder;
	}

	/**
	 * @param geoContainer
	 * @return key=field name value=field value
	 */
	private Map<String, String> setResponseLinkFieldValueMap(
			GeographicAnalysisContainer geoContainer) {
		Map<String, String> tableViewFitlerWhereCluse=null;
		
		 // A null request map gives null. Entries with null or empty values are dropped, and
		 // insertion order is kept.
		 if(geoContainer.getResponseLinkFieldRequestParamValue()!=null){
			 tableViewFitlerWhereCluse=new LinkedHashMap<String, String>(geoContainer.getResponseLinkFieldRequestParamValue().size());
			 for (Map.Entry<String,String> entry : geoContainer.getResponseLinkFieldRequestParamValue().entrySet()) { 
				 if(entry!=null&&entry.getValue()!=null&&!"".equals(entry.getValue())){ //only non-empty values are kept
					 tableViewFitlerWhereCluse.put(entry.getKey(), entry.getValue());
				 }
			 }
			 
		 }
		return tableViewFitlerWhereCluse;
	}
	
	/**
	 * Doubles every single quote and appends a backslash when the value ends with one: O'Brien\
	 * becomes O''Brien\\. Null or empty input is returned unchanged.
	 */
	private static String HandleSpecialCharacters(String whereClauseValue){
		
		if(whereClauseValue!=null&&whereClauseValue.length()>0){
			if((whereClauseValue.indexOf("'") >= 0))
				whereClauseValue = whereClauseValue.replaceAll("'", "''");
			int length = whereClauseValue.length();
			if(whereClauseValue.charAt(length - 1) == '\\')
				whereClauseValue = whereClauseValue + "\\";
			
		}
		
		return whereClauseValue;
	}
	
}
