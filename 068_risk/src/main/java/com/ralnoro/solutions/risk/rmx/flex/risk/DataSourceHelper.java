/*
 * Builds map views of market data sources for a client: one source stored under
 * MARKET_DATA_SOURCE_CODE, all sources of an environment as a list under MARKET_DATA_SOURCES_CODE,
 * and the catalogue of source types. The name-based getMarketDataSource looks the source up and
 * delegates to the MarketDataSource overload. getMarketDataSources calls that overload for each
 * source and keeps only the inner map. getObjectProperties first lets the inherited three-argument
 * overload add the common properties, then adds the type, type ID and dataset name. The code
 * constants and getCurrentMethodName are inherited.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

import com.ralnoro.risk.dim.api.ifs.old.objs.models.Environment;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.MarketDataSource;
import com.ralnoro.risk.dim.api.ifs.old.objs.models.MarketDataSourceType;
import com.ralnoro.solutions.risk.rmx.AnalysisInputType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DataSourceHelper extends DriversHelper {
   
    /**
     * @param typeID
     * @return {@link MarketDataSourceType}
     */
    protected MarketDataSourceType fromMarketDataSourceTypeID(String typeID) {
        // A null ID becomes an empty string and any other ID is upper-cased, so "ab" and "AB"
        // resolve alike. An ID that makes lookup throw IndexOutOfBoundsException yields null
        // instead of an exception.
        typeID = (typeID == null ? "" : typeID.toUpperCase());
        try {
            return MarketDataSourceType.lookup(typeID);
        } catch (IndexOutOfBoundsException ex) {/* ignore */
        }
        return null;
    }
    /**
     * @param environment
     * @param name
     * @return Map
     * @throws Exception
     */
    public Map<String, Map<String, Object>> getMarketDataSource(
            Environment environment, String name) throws Exception {
        // If the lookup yields null, the overload below still returns an entry, holding only the
        // two type fields.
        MarketDataSource mds = environment.getMarketDataSource(name);
        return getMarketDataSource(mds);
    }
    /**
     * @param mds
     * @return Map
     * @throws Exception
     */
    public Map<String, Map<String, Object>> getMarketDataSource(
            MarketDataSource mds) throws Exception {
        Map<String, Map<String, Object>> map = new HashMap<String, Map<String, Object>>();
        Map<String, Object> marketDataSource = new HashMap<String, Object>();
        
        // Both type fields are put before the null check, so they are present even when no source
        // is given.
        marketDataSource.put("type", AnalysisInputType.MARKET_DATA_SOURCE
                .getTypeStr());
        marketDataSource.put("typeID", MARKET_DATA_SOURCE_CODE);

        if (mds != null) {
            getObjectProperties(marketDataSource, mds);
        }
        // The single entry is wrapped under MARKET_DATA_SOURCE_CODE, and getMarketDataSources
        // takes it back out by that key.
        map.put(MARKET_DATA_SOURCE_CODE, marketDataSource);
        return map;
    }
    /**
     * Gets the market data sources map.
     * 
     * @param environment
     * @return market data sources map
     * @throws Exception
     */
    public Map<String, List<Map<String, Object>>> getMarketDataSources(
            Environment environment) throws Exception {

        Map<String, List<Map<String, Object>>> map = new HashMap<String, List<Map<String, Object>>>();
        List<Map<String, Object>> marketDataSources = new ArrayList<Map<String, Object>>();
        // A null array leaves the list empty, but the MARKET_DATA_SOURCES_CODE key is still
        // returned.
        MarketDataSource mktds[] = environment.getMarketDataSources();
        if (mktds != null) {
            for (int i = 0; i < mktds.length; i++) {
                try {
                    Map<String, Map<String, Object>> marketDataSource = getMarketDataSource(mktds[i]);
                    Map<String, Object> datasource = marketDataSource
                            .get(MARKET_DATA_SOURCE_CODE);
                    marketDataSources.add(datasource);
                } catch (Exception e) {
                    // The failure is logged under the IAnalysisInputsHelper logger with the
                    // current method name and then rethrown. One bad source therefore aborts the
                    // whole listing, and no partial list is returned.
                    Logger.getLogger(IAnalysisInputsHelper.class).error(
                            " "
                                    + getCurrentMethodName()
                                    + " "
                                    + (e != null ? e.getMessage() : "Unknown"),
                            e);
                    Exception ex = (e instanceof Exception) ? (Exception) e
                            : new Exception(e);
                    throw ex;
                }
            }
        }
        map.put(MARKET_DATA_SOURCES_CODE, marketDataSources);
        return map;
    }

    /**
     * @return Map of market data source types
     * @throws Exception
     */
    public Map<String, Object> getMarketDataSourceTypes() throws Exception {

    	Map<String, Object> map = new HashMap<String, Object>();

        // Each type becomes {type: its ID as a string, display: its toString()}, in the order
        // getValues returns them.
        MarketDataSourceType types[] = MarketDataSourceType.getValues();
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

        for (int i = 0; i < types.length; i++) {
            Map<String, String> info = new HashMap<String, String>();
            info.put("type", String.valueOf(types[i].getID()));
            info.put("display", types[i].toString());

            list.add(info);
        }

        map.put("marketDatasourceTypes", list);
        return map;
    }

    /**
     * Adds the market data source properties to the given map.
     */
    protected void getObjectProperties(Map<String, Object> map,
            MarketDataSource datasource) throws Exception {
        if (datasource == null) {
            return;
        }
        // The inherited overload runs first, so the three source-specific keys put below win if it
        // uses the same keys.
        getObjectProperties(map, datasource.getEnvironment(), datasource);

        String type = (datasource != null ? datasource.getType() : null);

        MarketDataSourceType marketDataSourceType = null;
        try {
            // Unlike fromMarketDataSourceTypeID, the stored type is not upper-cased before lookup.
            // An ArrayIndexOutOfBoundsException from lookup leaves the type null, so both
            // marketDataSourceType and marketDataSourceTypeID come out as "".
            marketDataSourceType = MarketDataSourceType.lookup(type);
        } catch (ArrayIndexOutOfBoundsException e) {
            marketDataSourceType = null;
        }
        type = marketDataSourceType == null ? "" : marketDataSourceType
                .toString();
        String datasetName = datasource.getDataSetName();
        // A missing dataset name is stored as "" rather than null.
        datasetName = (datasetName == null ? "" : datasetName);
        map.put("marketDataSourceType", type);
        map.put("marketDataSourceTypeID",
                toMarketDataSourceTypeID(marketDataSourceType));
        map.put("datasetName", datasetName);
    }

    /**
     * Maps a type back to its ID by casting getID() to String, and maps a null type to "".
     */
    protected String toMarketDataSourceTypeID(MarketDataSourceType type) {
        if (type != null) {
            return (String) type.getID();
        }
        return "";

    }

}
