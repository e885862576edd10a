/*
 * Builds a geographic map chart for a BIP graph from a response table filtered by an id list.
 * createMapChart fills a GeographicAnalysisContainer with the response table, the map reference
 * table and the analysis variables. It then asks getCurrentLevelMap for the first geographic level
 * whose filtered data is not a single value. That level chooses which link fields are read, and
 * one grouped query supplies the link-field values the map filters on. GeoBO.getMap renders the
 * chart from the finished container, and each query opens its own secure connection, closing the
 * result set and then the connection before returning.
 */
package com.ralnoro.solutions.hcm.core.bipgraph.businessobjects;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.graphics.html.MapChart;
import com.ralnoro.solutions.hcm.core.bipgraph.dto.HCMBIPGraphDTO;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPGraphVariableModel;
import com.ralnoro.solutions.hcm.core.bipgraph.model.HCMBIPVariable;
import com.ralnoro.solutions.hcm.core.bipgraph.util.HCMBIPGraphUtil;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.brokers.GeoAnalysisBroker;
import com.ralnoro.solutions.hcm.core.geoanalysis.businessobjects.GeoBO;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.GeographicAnalysisContainer;
import com.ralnoro.solutions.hcm.core.geoanalysis.models.StatusCheckDTO;
import com.ralnoro.solutions.hcm.core.geoanalysis.util.GeoUtil;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * <code>HCMBIPMapAssembler</code> class use to create map graph
 */
public class HCMBIPMapAssembler {

	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMBIPMapAssembler.class.getName());
	
	/**
	 * Return HCMBIPGraphDTO object which contain map graph object to be displayed
	 * 
	 * @param hcmBIPGraphModel
	 *            {@link HCMBIPGraphVariableModel}object which contains
	 *            HCMBIPVariable list
	 * @param id_list
	 *            which contains id for filtering data
	 * @param securityDTO the security DTO
	 * @param locale the locale
	 * 
	 * @return {@link HCMBIPGraphDTO} object which contains map graph
	 * 
	 * @throws HCMCoreException the HCM core exception
	 * 
	 */
	public HCMBIPGraphDTO createMapChart(HCMBIPGraphVariableModel hcmBIPGraphModel, int[] id_list, SecurityDTO securityDTO, Locale locale) throws HCMCoreException {
		// The container carries every setting read by GeoUtil, GeoAnalysisBroker and GeoBO below,
		// so all of its setters run before geobo.getMap is called.
		GeographicAnalysisContainer geoContainer = new GeographicAnalysisContainer();
		String mapReferenceTableId = GeoUtil.getMapRefTableId(locale);
		String mapReferenceTable = GeoUtil.getMapRefTable(mapReferenceTableId, securityDTO, locale);
		// The model's data source is the response table used by both queries and by the
		// link-column check.
		geoContainer.setResponseTableName(hcmBIPGraphModel.getDataSource());
		geoContainer.setMapReferenceTable(mapReferenceTable);
		HCMBIPVariable[] hcmBIPAnalysisVarible =  hcmBIPGraphModel.getResponse();
		GeomappingTableBean geomappingTableBean =null; 
		if(hcmBIPAnalysisVarible!=null){
		   geoContainer.setAnalysisBIPVariableList(hcmBIPAnalysisVarible);
		}
		Map<String, GeomappingTableBean> sas_geoMappingTableInfo=null;
		sas_geoMappingTableInfo=hcmBIPGraphModel.getSas_geoTableInfo();
		// Without a level mapping no level is computed and no link-field values are set on the
		// container; the map is still built from the defaults applied further down.
		if(sas_geoMappingTableInfo!=null){
		    // Levels are keyed "1", "2" and so on, and mismatch is the first level whose distinct
		    // count in the filtered data is not 1. For example, distinct counts 1, 1, 5 give 3.
		    int mismatch=getCurrentLevelMap(geoContainer, id_list, sas_geoMappingTableInfo,securityDTO);
			GeoUtil.populateMapDefaultValues(mismatch, sas_geoMappingTableInfo, geoContainer);
			String[] map_link_fields = null;
			String[] response_link_fields =  null;	
			// At level 1 the link fields of level 1 are read but no query runs, so the container
			// gets no filter values.
			if(mismatch==1) { 
				geomappingTableBean = sas_geoMappingTableInfo.get(String.valueOf(mismatch));
				if(geomappingTableBean!=null) {
					map_link_fields = geomappingTableBean.getMap_link_fields();
					response_link_fields = geomappingTableBean.getRespose_link_fields();
				}
			}
			else {
				// Walks the levels below mismatch and keeps the fields of the last one that has an
				// entry. With mismatch 3 this is level 2, or level 1 if level 2 is absent. With
				// mismatch 0 the loop is skipped, the fields stay null and no query runs.
				for(int currentLevel=1; currentLevel<mismatch; currentLevel++) {
					geomappingTableBean = sas_geoMappingTableInfo.get(String.valueOf(currentLevel));
					if(geomappingTableBean!=null) {
						map_link_fields = geomappingTableBean.getMap_link_fields();
						response_link_fields = geomappingTableBean.getRespose_link_fields();
					}
				}
				StringBuilder linkFieldsColumnsForQuery=null;
				if(response_link_fields!=null && map_link_fields!=null) {
					if(response_link_fields.length>0) {
						  linkFieldsColumnsForQuery=new StringBuilder();
						// Joins the non-null response link fields with commas, so {REGION, STATE}
						// gives "REGION,STATE". That text serves as both the select list and the
						// GROUP BY list.
						for(int i=0;i<response_link_fields.length;i++)
						{
							if(i==0 && response_link_fields[i]!=null)
							linkFieldsColumnsForQuery.append(response_link_fields[i]);
							else if(response_link_fields[i]!=null)
							linkFieldsColumnsForQuery.append(',').append(response_link_fields[i]);
						}
					}
					SecureConnection connection=null;
					ResultSet rs=null;
					try {
						connection=ConnectionFactoryImpl.getInstance().getSecureConnection();
						StringBuilder distinctFieldQuery=new StringBuilder();
						distinctFieldQuery.append("SELECT  ").append(linkFieldsColumnsForQuery);
						distinctFieldQuery.append(" FROM ").append(geoContainer.getResponseTableName());
						// Adds the id-list filter so the grouping covers the same rows that
						// getCurrentLevelMap counted.
						HCMBIPGraphUtil.appendSeachQuery(id_list, distinctFieldQuery);
						distinctFieldQuery.append(" GROUP BY ").append(linkFieldsColumnsForQuery);
						if(logger.isDebugEnabled())
							logger.debug("distinctFieldQuery is ="+distinctFieldQuery);
						rs=connection.executeSecure(distinctFieldQuery.toString(), securityDTO);
						int size=response_link_fields.length;
						Map<String, String> map_filter_fieldValues = null;
						Map<String, String> response_filter_fieldValues = null;
						// A fresh pair of maps is built for each row, so only the last returned
						// row's values survive. Map link field k and response link field k both
						// receive column k of that row, which relies on the two arrays lining up
						// by position.
						while(rs.next()) {
							map_filter_fieldValues = new LinkedHashMap<String, String>();
							response_filter_fieldValues = new LinkedHashMap<String, String>();
							for(int k=1; k<=size; k++) {
								map_filter_fieldValues.put(map_link_fields[k-1],rs.getString(k));
								response_filter_fieldValues.put(response_link_fields[k-1],rs.getString(k));
							}
						}
						geomappingTableBean = sas_geoMappingTableInfo.get(String.valueOf(mismatch));	
						// If the query returns no rows the maps stay null and null is stored in
						// the container.
						geoContainer.setMapLinkFieldRequestParamValue((map_filter_fieldValues!=null ? map_filter_fieldValues : null ));
						geoContainer.setResponseLinkFieldRequestParamValue((response_filter_fieldValues!=null ? response_filter_fieldValues : null ));
					} catch (SQLException e) {
						HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HCMBIPMapAssembler.GeoDefaultTableModel()",e);
						throw hcmCoreEx;
					} finally {
						// Closing the connection sits in a nested finally, so it is attempted even
						// when closing the result set throws. A failure of either close is
						// rethrown as HCMCoreException, which replaces any exception already
						// leaving the try block.
						try {
								if(rs!=null)
									rs.close();
							} catch (SQLException e) {
								HCMCoreException hcmCoreEx = new HCMCoreException("SQLException@HCMBIPMapAssembler.GeoDefaultTableModel() while closing resultSet in HCMBIPMapAssembler",e);
								throw hcmCoreEx;
							} finally{
								try {
									connection.close();
								} catch (HCMCoreException e) {
									HCMCoreException hcmCoreEx = new HCMCoreException(e.getMessage(),e);
									throw hcmCoreEx;
								}
						}
					}
				}
			}
		} else {
				if(logger.isDebugEnabled())
					logger.debug("data model is null");
		}
		GeoBO geobo = new GeoBO();
		Map<String,Object> mapHolder = new HashMap<String,Object>();
		// Marks the container as coming from a BIP graph before GeoBO reads it.
		geoContainer.setFromBIPGraph(true);
		// Checks whether the response table holds the link columns named in the level mapping. A
		// null status leaves the container's flag unchanged.
		StatusCheckDTO status=

		GeoAnalysisBroker.checkLinkColumns(geoContainer.getResponseTableName(),sas_geoMappingTableInfo, securityDTO);
		if(status!=null){
			geoContainer.setMapLinkFieldColumnPresent(status.isAllPresent());
		}
		geoContainer.setSearchType(true);
		// Legend and colour defaults are filled after every other container field is set, right
		// before rendering.
		GeoUtil.populateMapLegentNColorDefaultValues(geoContainer,locale);
		// getMap returns named results. The chart is taken from the "mapchartobject" entry and
		// cast to MapChart, and the container's map legend becomes the breadcrumb.
		mapHolder=geobo.getMap(geoContainer, false, id_list, securityDTO, locale);
		HCMBIPGraphDTO hcmBIPGraphDTO= new HCMBIPGraphDTO();
		hcmBIPGraphDTO.setBaseGraph((MapChart)mapHolder.get("mapchartobject"));
		hcmBIPGraphDTO.setBreadCrumb(geoContainer.getMapLegend());
		return hcmBIPGraphDTO;
	}
	
	/**
	 * Returns current level of map 
	 * 
	 * @param geoContainer
	 *           {@link GeographicAnalysisContainer} object which contain response
	 *            table name 
	 * @param id_list
	 *           which contains id for filtering data
	 * 
	 * @return the first level whose distinct count is not 1, or the number of
	 *         levels if every level has a single distinct value
	 * 
	 * @throws HCMCoreException
	 * 
	 */
	
		private int getCurrentLevelMap(GeographicAnalysisContainer geoContainer, int[] id_list, Map<String, GeomappingTableBean> sas_geoMappingTableInfo, SecurityDTO securityDTO) throws HCMCoreException {
			// Stays 0 when the mapping is null or empty, because no query runs then.
			int mismatch=0;
			GeomappingTableBean geomappingTableBean =null;
			ResultSet rs=null;
			SecureConnection connection=null;
			StringBuilder query=null;
		if(sas_geoMappingTableInfo!=null && sas_geoMappingTableInfo.size()>0){
			query=new StringBuilder();
			query.append("SELECT  ");
			int size=sas_geoMappingTableInfo.size();
			// Adds one COUNT(DISTINCT table.field) per level key "1" to "size", using each level's
			// default response link field. With two levels on table T and fields A and B this
			// yields "SELECT   COUNT( DISTINCT T.A),  COUNT( DISTINCT T.B) FROM T" before the
			// filter is appended.
			for(int i=1;i<=size;i++){
				geomappingTableBean=sas_geoMappingTableInfo.get(String.valueOf(i));
				if(geomappingTableBean!=null){
					if(i==1)
						query.append(" COUNT( DISTINCT ").append(geoContainer.getResponseTableName()).append('.').append(geomappingTableBean.getRespose_default_link_field()).append(')');
					else
						query.append(",  COUNT( DISTINCT ").append(geoContainer.getResponseTableName()).append('.').append(geomappingTableBean.getRespose_default_link_field()).append(')');
				}
			}
			query.append(" FROM ").append(geoContainer.getResponseTableName());
			HCMBIPGraphUtil.appendSeachQuery(id_list, query);
			try {
				connection=ConnectionFactoryImpl.getInstance().getSecureConnection();
				rs=connection.executeSecure(query.toString(),securityDTO);
				size=sas_geoMappingTableInfo.size();
				// An aggregate query without GROUP BY yields a single row. Its columns are checked
				// in level order, and the first count other than 1 sets mismatch and stops the
				// scan.
				while(rs.next()) {
					for(int j=1;j<=size;j++) {
						if(rs.getInt(j)!=1) {
							mismatch=j;
							break;
						}
						// When every count is 1 the deepest level is returned, so counts 1, 1, 1
						// give 3.
						if(j==size && mismatch==0)
							mismatch=size;
					}
				}
				if(logger.isDebugEnabled())
					logger.debug("mismatch @"+mismatch);
			} catch (SQLException e) {
				HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @HCMBIPMapAssembler.GeoDefaultTableModel()",e);
				throw hcmCoreEx;
			} finally {
				try {
						if(rs!=null)
							rs.close();
					} catch (SQLException e) {
						HCMCoreException hcmCoreEx = new HCMCoreException("SQLException@HCMBIPMapAssembler.GeoDefaultTableModel() while closing resultSet in HCMBIPMapAssembler",e);
						throw hcmCoreEx;
					}finally{
						try{
						connection.close();
						}
						catch (HCMCoreException e) {
							HCMCoreException hcmCoreEx = new HCMCoreException(e.getMessage(),e);
							throw hcmCoreEx;
						}

					}
			}
		}
		return mismatch;
	}
	
}
