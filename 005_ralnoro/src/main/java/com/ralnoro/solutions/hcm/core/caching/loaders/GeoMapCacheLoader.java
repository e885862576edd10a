/*
 * Builds a per-level map of geographic mapping settings and stores it in the shared cache. Rows
 * from GeoTableMappingOperation are turned one by one into GeomappingTableBean objects held in a
 * HashMap keyed by the level number string. Each level above 1 inherits the link-field chain and
 * default filter values of the level directly below it, then adds its own. Because each level
 * reads its predecessor from that map, rows must arrive with level N-1 before level N.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeoTableMapping;
import com.ralnoro.solutions.hcm.core.geoanalysis.bean.GeomappingTableBean;
import com.ralnoro.solutions.hcm.core.geoanalysis.operations.GeoTableMappingOperation;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the geo map attributes of every level and publishes them to the cache.
 */
public class GeoMapCacheLoader {
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(GeoMapCacheLoader.class);
    /**
     * Key under which the finished level map is stored, so readers of the cache must use this same
     * constant.
     */
    public static final String CACHE_GEO_MAP_LIST_KEY = "GeoMapListKey";

    /**
     * Rebuilds the whole level map from the database on each call and replaces the cached entry;
     * rows that are null are skipped, and a non-numeric level_no makes Integer.parseInt throw
     * NumberFormatException.
     */
    public static void populateGeoMapCache() throws HCMCoreException {
        logger.debug("Entered GeoMapCacheLoader.populateCommonCache");
        CacheManager cacheManager = CacheManager.getCacheManager();
        // geoMapList--> This list of objects holds the geomap row data of each level
        List<GeoTableMapping> geomapsList = null;
        // geomappingOperation instance will be used to get the GeomappingTable table records from database
        GeoTableMappingOperation geomappingOperation = new GeoTableMappingOperation();
        Map<String, GeomappingTableBean> geoMappingHolder = null;
        GeoTableMapping currentGeoTableMappingRow;
        GeomappingTableBean geomappingTableBean;
        GeomappingTableBean previousGeoTableMappingRow;
        int currentlevel = 0;
        String[] previousMapLinkFields = null;
        String[] previousResponseLinkFields = null;
        String mapDefaultlinkfield = "";
        String responseDefaultlinkfield = "";
        Map<String,String> previousMapDefaultFilterFieldValues = null;
        Map<String,String> previousResponseDefaultFilterFieldValues = null;
        Map<String,String> currentMapDefaultFilterFieldValues = null;
        Map<String,String> currentResponseDefaultFilterFieldValues = null;

        // The order of this list matters: a level can only inherit from a level already placed in
        // geoMappingHolder earlier in the loop.
        geomapsList = geomappingOperation.getDefaultMapAttributes();
        // Now populate the geoMappingHolder with values. Use level_no as a key and object of GeomappingTableBean as value.
        geoMappingHolder = new HashMap<String, GeomappingTableBean>();
        // *****************************Copying all GeoMap attributes for each level******************
        if (null != geomapsList) {
            int size = geomapsList.size();
            for (int i = 0;i < size;i++) {
                geomappingTableBean = new GeomappingTableBean();
                currentGeoTableMappingRow = geomapsList.get(i);
                if (null != currentGeoTableMappingRow) {
                    String[] currentMapLinkFields = null;
                    String[] currentResponseLinkFields = null;
                    // The level is parsed to an int for arithmetic, but the map key stays the
                    // original string, so a row stored as "02" could never be found by the lookup
                    // of "2".
                    currentlevel = Integer.parseInt(currentGeoTableMappingRow.getLevel_no());
                    // Levels 1 and below start a new chain in the else branch; every higher level
                    // extends the chain of level-1.
                    if (currentlevel > 1) {
                        // If level-1 was not loaded, the link-field arrays for this level stay
                        // null.
                        previousGeoTableMappingRow = geoMappingHolder.get(String.valueOf((currentlevel - 1)));
                        if (null != previousGeoTableMappingRow) {
                            previousMapLinkFields = previousGeoTableMappingRow.getMap_link_fields();
                            if (null != previousMapLinkFields) {
                                int count = previousMapLinkFields.length;
                                // Copying into a new, longer array leaves the previous level's
                                // array unchanged. For example, level 1 ["A"] plus level 2's field
                                // "B" gives ["A","B"], and level 3 then gets ["A","B","C"].
                                currentMapLinkFields = new String[count + 1];
                                System.arraycopy(previousMapLinkFields,0,currentMapLinkFields,0,count);
                                currentMapLinkFields[count] = currentGeoTableMappingRow.getMap_link_field();
                            }

                            // The response-side link fields follow the same append pattern, using
                            // the respose_link_field column.
                            previousResponseLinkFields = previousGeoTableMappingRow.getRespose_link_fields();
                            if (null != previousResponseLinkFields) {
                                int count = previousResponseLinkFields.length;
                                currentResponseLinkFields = new String[count + 1];
                                System.arraycopy(previousResponseLinkFields,0,currentResponseLinkFields,0,count);
                                currentResponseLinkFields[count] = currentGeoTableMappingRow.getRespose_link_field();
                            }
                            
                            if (null != previousGeoTableMappingRow.getMap_default_filter_fieldValues()) {
                                previousMapDefaultFilterFieldValues = previousGeoTableMappingRow.getMap_default_filter_fieldValues();
                                // The filters are copied into a new LinkedHashMap so the previous
                                // level's map is not changed and the keys keep the order in which
                                // levels were added. For example, level 3 receives {A: level-1
                                // value, B: level-2 value}. A repeated field name overwrites the
                                // value but keeps its first position.
                                currentMapDefaultFilterFieldValues = new LinkedHashMap(previousMapDefaultFilterFieldValues);
                                currentMapDefaultFilterFieldValues.put(previousGeoTableMappingRow.getMap_default_link_field(),previousGeoTableMappingRow.getDefault_link_field_value());
                            } else {
                                currentMapDefaultFilterFieldValues = new LinkedHashMap<String,String>();
                                currentMapDefaultFilterFieldValues.put(previousGeoTableMappingRow.getMap_default_link_field(),previousGeoTableMappingRow.getDefault_link_field_value());
                            }
                            if (null != previousGeoTableMappingRow.getResponse_default_filter_fieldValues()) {
                                previousResponseDefaultFilterFieldValues = previousGeoTableMappingRow.getResponse_default_filter_fieldValues();
                                currentResponseDefaultFilterFieldValues = new LinkedHashMap(previousResponseDefaultFilterFieldValues);
                                // The response filters are keyed by the response link field of the
                                // previous level, but they reuse the same default value that the
                                // map side uses.
                                currentResponseDefaultFilterFieldValues.put(previousGeoTableMappingRow.getRespose_default_link_field(),previousGeoTableMappingRow.getDefault_link_field_value());
                            } else {
                                currentResponseDefaultFilterFieldValues = new LinkedHashMap<String,String>();
                                currentResponseDefaultFilterFieldValues.put(previousGeoTableMappingRow.getRespose_default_link_field(),previousGeoTableMappingRow.getDefault_link_field_value());
                            }
                        }
                    } else {
                        // At the top level the row's own link fields begin both chains as
                        // single-element arrays.
                        mapDefaultlinkfield = currentGeoTableMappingRow.getMap_link_field();
                        responseDefaultlinkfield = currentGeoTableMappingRow.getRespose_link_field();
                        currentMapLinkFields = new String[] { mapDefaultlinkfield };
                        currentResponseLinkFields = new String[] { responseDefaultlinkfield };
                        // The top level has no parent to filter by, so its map filter values are
                        // reset here.
                        currentMapDefaultFilterFieldValues = null;
                    }
                    
                    geomappingTableBean.setLevel_no(currentGeoTableMappingRow.getLevel_no());
                    geomappingTableBean.setLevel_name(currentGeoTableMappingRow.getLevel_name());
                    geomappingTableBean.setMap_table_name(currentGeoTableMappingRow.getMap_name());
                    geomappingTableBean.setMap_default_link_field(currentGeoTableMappingRow.getMap_link_field());
                    geomappingTableBean.setRespose_default_link_field(currentGeoTableMappingRow.getRespose_link_field());
                    // This level's map_default_value is stored so that the next level can use it
                    // as a filter value in the branches above.
                    geomappingTableBean.setDefault_link_field_value(currentGeoTableMappingRow.getMap_default_value());
                    geomappingTableBean.setMap_link_fields(currentMapLinkFields);
                    geomappingTableBean.setRespose_link_fields(currentResponseLinkFields);
                    geomappingTableBean.setMap_default_filter_fieldValues(currentMapDefaultFilterFieldValues);
                    geomappingTableBean.setResponse_default_filter_fieldValues(currentResponseDefaultFilterFieldValues);
                    // Storing the bean under its level string makes it the parent that the next
                    // level looks up.
                    geoMappingHolder.put(geomappingTableBean.getLevel_no(),geomappingTableBean);
                }
            }
        }
        // *****************************End Of Copying all GeoMap attributes for each level******************
        // Add this list of objects into cache
        cacheManager.putCacheObject(CACHE_GEO_MAP_LIST_KEY,geoMappingHolder,"HCM_GEO_MAPPING",false);
        // The map is published even when the query returned null, in which case the cached map is
        // empty.
        logger.debug("Sucessfuly added geoMappingHolder in to cache");
    }
}
