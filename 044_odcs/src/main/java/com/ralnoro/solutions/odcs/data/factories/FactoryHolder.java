/*
 * Keeps one holder per data source name, each owning a fixed set of table factories built in one
 * pass, plus a registry of data caches keyed by the same names. Callers register a cache with
 * setDataCache and then call getFactoryHolder. On the first request for a name it reads that
 * name's cache and passes it to every factory it constructs. The no-argument variants work on the
 * name "SASSDM", and the first holder found for it is kept in defaultHolder. Each factory is also
 * appended to a list that getRowCounts walks.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Apart from the initialized flag, no method here changes a holder after getFactoryHolder has
 * published it.
 */
public class FactoryHolder {
    /**
     * Both static maps are plain HashMaps. Only holder lookup and creation below are guarded by a
     * lock.
     */
    static Map factoriesByDataSourceName = new HashMap();
    /**
     * A cache is read here only when a holder for its name is first built. Calling setDataCache
     * later does not change the cache already passed to that holder's factories.
     */
    static Map cachesByDataSourceName = new HashMap();
    /**
     * Holder for "SASSDM" stored by getFactoryHolder(boolean). Once set, it is returned without
     * consulting the map again.
     */
    static FactoryHolder defaultHolder;
    static DataCacheInterface defaultCache;
    /**
     * Every factory of this holder, in construction order; only getRowCounts reads it.
     */
    List factories = new ArrayList();

    /**
     * Starts false and changes only through setInitialized; nothing in this class sets it.
     */
    boolean initialized = false;

    LocaleFactory localeFactory;
    SourceSystemFactory sourceSystemFactory;

    DimensionTypeFactory dimensionTypeFactory;
    DimensionTypeNLSFactory dimensionTypeNLSFactory;

    DimensionFactory dimensionFactory;
    DimensionNLSFactory dimensionNLSFactory;

    HierarchyFactory hierarchyFactory;
    HierarchyNLSFactory hierarchyNLSFactory;

    MemberFactory memberFactory;
    MemberNLSFactory memberNLSFactory;
    ChildParentFactory childParentFactory;
    DefaultHierarchyMemberFactory defaultHierarchyMemberFactory;

    PropertyFactory propertyFactory;
    PropertyNLSFactory propertyNLSFactory;
    DimensionTypePropertyFactory dimensionTypePropertyFactory;
    DimensionPropertyFactory dimensionPropertyFactory;
    HierarchyPropertyFactory hierarchyPropertyFactory;
    MemberPropertyValueFactory memberPropertyValueFactory;

    ExchangeRateTypeFactory exchangeRateTypeFactory;
    ExchangeRateTypeNLSFactory exchangeRateTypeNLSFactory;
    ExchangeRateSetFactory exchangeRateSetFactory;
    ExchangeRateSetNLSFactory exchangeRateSetNLSFactory;
    ExchangeRateFactory exchangeRateFactory;

    FactSetFactory factSetFactory;
    FactSetNLSFactory factSetNLSFactory;
    FactSetDimensionTypeFactory factSetDimensionTypeFactory;
    FactFactory factFactory;

    VCubeFactory vcubeFactory;
    VCubeNLSFactory vcubeNLSFactory;
    VCubeFactSetFactory vcubeFactSetFactory;
    VCubeExchangeRateSetFactory vcubeExchangeRateSetFactory;
    VCubeHierarchyFactory vcubeHierarchyFactory;
    VCubeRateSetFactory vcubeRateSetFactory;
    VCubePropertyValueFactory vcubePropertyValueFactory;
    private DimTypeMemberFactory dimTypeMemberFactory;

    /**
     * Private, so holders come only from getFactoryHolder(String, boolean).
     */
    private FactoryHolder() {
    }

    /**
     * A null name is stored under "SASSDM", and a null cache removes the entry. Register the cache
     * before the holder for that name is first requested, or its factories receive null.
     */
    public static void setDataCache(String dataSourceName,
            DataCacheInterface dataCache) {
        if (dataSourceName == null) {
            dataSourceName = "SASSDM";
        }
        if (dataCache == null) {
            cachesByDataSourceName.remove(dataSourceName);
        } else {
            cachesByDataSourceName.put(dataSourceName, dataCache);
        }
    }

    /**
     * Same as getFactoryHolder(true): it builds the "SASSDM" holder when none exists yet.
     */
    public static FactoryHolder getFactoryHolder() {
        return getFactoryHolder(true);
    }

    /**
     * Once defaultHolder is non-null, the argument is ignored. With autoCreate false and no
     * "SASSDM" holder, null is returned and defaultHolder stays null, so a later call looks again.
     */
    public static FactoryHolder getFactoryHolder(boolean autoCreate) {
        if (defaultHolder == null) {
            defaultHolder = getFactoryHolder("SASSDM",
                    autoCreate);
        }
        return defaultHolder;
    }

    /**
     * Null when no cache is registered under "SASSDM".
     */
    public static DataCacheInterface getDataCache() {
        return getDataCache("SASSDM");
    }

    public static DataCacheInterface getDataCache(String dataSourceName) {
        // Reads the cache map without the lock used for holder lookup.
        return (DataCacheInterface) cachesByDataSourceName.get(dataSourceName);
    }

    public static boolean isFactoryHolderInitialized() {
        return isFactoryHolderInitialized("SASSDM");
    }

    /**
     * Passes autoCreate false, so checking never builds a holder; a name with no holder reports
     * false.
     */
    public static boolean isFactoryHolderInitialized(String dataSourceName) {
        boolean initialized = false;
        FactoryHolder holder = getFactoryHolder(dataSourceName, false);
        if (holder != null) {
            initialized = holder.isInitialized();
        }
        return initialized;
    }

    public static FactoryHolder getFactoryHolder(String dataSourceName) {
        return getFactoryHolder(dataSourceName, true);
    }

    /**
     * The first map read is made under the lock. On a miss the map is read again under the lock,
     * so two callers racing on the same name end up sharing one holder. With autoCreate false, a
     * missing name yields null. A null name is not mapped to "SASSDM" here, unlike in
     * setDataCache.
     */
    public static FactoryHolder getFactoryHolder(String dataSourceName,
            boolean autoCreate) {
        FactoryHolder result;
        synchronized (factoriesByDataSourceName) {
            result = (FactoryHolder) factoriesByDataSourceName.get(dataSourceName);
        }
        if ((result == null) && autoCreate) {
            synchronized (factoriesByDataSourceName) {
                result = (FactoryHolder) factoriesByDataSourceName
                        .get(dataSourceName);
                if (result == null) {
                    result = new FactoryHolder();

                    // Null when setDataCache was never called for this name. That null is passed
                    // to each factory unchanged.
                    DataCacheInterface cache = (DataCacheInterface) cachesByDataSourceName
                            .get(dataSourceName);

                    // Each factory is assigned to its field and appended to factories. The list
                    // order matters only for the loop in getRowCounts, whose TreeMap re-sorts the
                    // entries by table name anyway.
                    result.localeFactory = new LocaleFactory(cache,
                            dataSourceName, "LOCALE");
                    result.factories.add(result.localeFactory);
                    result.sourceSystemFactory = new SourceSystemFactory(cache,
                            dataSourceName, "SOURCE_SYSTEM");
                    result.factories.add(result.sourceSystemFactory);

                    result.dimensionTypeFactory = new DimensionTypeFactory(cache,
                            dataSourceName, "DIMENSION_TYPE");
                    result.factories.add(result.dimensionTypeFactory);

                    result.dimensionTypeNLSFactory = new DimensionTypeNLSFactory(cache,
                            dataSourceName, "DIMENSION_TYPE_NLS");
                    result.factories.add(result.dimensionTypeNLSFactory);

                    result.dimensionFactory = new DimensionFactory(cache,
                            dataSourceName, "DIMENSION");
                    result.factories.add(result.dimensionFactory);

                    result.dimensionNLSFactory = new DimensionNLSFactory(cache,
                            dataSourceName, "DIMENSION_NLS");
                    result.factories.add(result.dimensionNLSFactory);

                    result.hierarchyFactory = new HierarchyFactory(cache,
                            dataSourceName, "HIERARCHY");
                    result.factories.add(result.hierarchyFactory);

                    result.hierarchyNLSFactory = new HierarchyNLSFactory(cache,
                            dataSourceName, "HIERARCHY_NLS");
                    result.factories.add(result.hierarchyNLSFactory);

                    // Unlike its neighbours, this constructor takes no table name argument.
                    result.dimTypeMemberFactory = new DimTypeMemberFactory(cache, dataSourceName);
                    result.factories.add(result.dimTypeMemberFactory);

                    result.memberFactory = new MemberFactory(cache,
                            dataSourceName, "MEMBER");
                    result.factories.add(result.memberFactory);

                    result.memberNLSFactory = new MemberNLSFactory(cache,
                            dataSourceName, "MEMBER_NLS");
                    result.factories.add(result.memberNLSFactory);

                    result.childParentFactory = new ChildParentFactory(cache,
                            dataSourceName, "CHILD_PARENT");
                    result.factories.add(result.childParentFactory);

                    result.defaultHierarchyMemberFactory = new DefaultHierarchyMemberFactory(cache,
                            dataSourceName, "DFLT_HIER_MEMBER");
                    result.factories.add(result.defaultHierarchyMemberFactory);

                    result.propertyFactory = new PropertyFactory(cache,
                            dataSourceName, "PROPERTY");
                    result.factories.add(result.propertyFactory);

                    result.propertyNLSFactory = new PropertyNLSFactory(cache,
                            dataSourceName, "PROPERTY_NLS");
                    result.factories.add(result.propertyNLSFactory);

                    result.dimensionPropertyFactory = new DimensionPropertyFactory(cache,
                            dataSourceName, "DIMENSION_PROPERTY");
                    result.factories.add(result.dimensionPropertyFactory);

                    result.dimensionTypePropertyFactory = new DimensionTypePropertyFactory(cache,
                            dataSourceName, "DIM_TYPE_PROPERTY");
                    result.factories.add(result.dimensionTypePropertyFactory);

                    result.hierarchyPropertyFactory = new HierarchyPropertyFactory(
                            cache, dataSourceName, "HIERARCHY_PROPERTY");
                    result.factories.add(result.hierarchyPropertyFactory);

                    result.memberPropertyValueFactory = new MemberPropertyValueFactory(
                            cache, dataSourceName, "MEMBER_PROPERTY");
                    result.factories.add(result.memberPropertyValueFactory);

                    result.exchangeRateTypeFactory = new ExchangeRateTypeFactory(cache,
                            dataSourceName, "EXCHNG_RATE_TYPE");
                    result.factories.add(result.exchangeRateTypeFactory);

                    result.exchangeRateTypeNLSFactory = new ExchangeRateTypeNLSFactory(cache,
                            dataSourceName, "EXCHNG_RATE_TYPE_NLS");
                    result.factories.add(result.exchangeRateTypeNLSFactory);

                    result.exchangeRateSetFactory = new ExchangeRateSetFactory(cache,
                            dataSourceName, "EXCHNG_RATE_SET");
                    result.factories.add(result.exchangeRateSetFactory);

                    result.exchangeRateSetNLSFactory = new ExchangeRateSetNLSFactory(
                            cache, dataSourceName, "EXCHNG_RATE_SET_NLS");
                    result.factories.add(result.exchangeRateSetNLSFactory);

                    result.exchangeRateFactory = new ExchangeRateFactory(
                            cache, dataSourceName, "EXCHNG_RATE");
                    result.factories.add(result.exchangeRateFactory);

                    result.factSetFactory = new FactSetFactory(cache,
                            dataSourceName, "FACT_SET");
                    result.factories.add(result.factSetFactory);

                    result.factSetNLSFactory = new FactSetNLSFactory(cache,
                            dataSourceName, "FACT_SET_NLS");
                    result.factories.add(result.factSetNLSFactory);

                    result.factSetDimensionTypeFactory = new FactSetDimensionTypeFactory(
                            cache, dataSourceName, "FACT_SET_DIM_TYPE");
                    result.factories.add(result.factSetDimensionTypeFactory);

                    result.factFactory = new FactFactory(cache,
                            dataSourceName, "FACT");
                    result.factories.add(result.factFactory);

                    result.vcubeFactory = new VCubeFactory(cache,
                            dataSourceName, "VCUBE");
                    result.factories.add(result.vcubeFactory);

                    result.vcubeNLSFactory = new VCubeNLSFactory(cache,
                            dataSourceName, "VCUBE_NLS");
                    result.factories.add(result.vcubeNLSFactory);

                    result.vcubeFactSetFactory = new VCubeFactSetFactory(
                            cache, dataSourceName, "VCUBE_FACT_SET");
                    result.factories.add(result.vcubeFactSetFactory);

                    result.vcubeExchangeRateSetFactory = new VCubeExchangeRateSetFactory(
                            cache, dataSourceName, "VCUBE_EXCHNG_RATE_SET");
                    result.factories.add(result.vcubeExchangeRateSetFactory);

                    result.vcubeHierarchyFactory = new VCubeHierarchyFactory(
                            cache, dataSourceName, "VCUBE_HIERARCHY");
                    result.factories.add(result.vcubeHierarchyFactory);

                    result.vcubeRateSetFactory = new VCubeRateSetFactory(
                            cache, dataSourceName, "VCUBE_RATE_SET");
                    result.factories.add(result.vcubeRateSetFactory);

                    result.vcubePropertyValueFactory = new VCubePropertyValueFactory(
                            cache, dataSourceName, "VCUBE_PROPERTY");
                    result.factories.add(result.vcubePropertyValueFactory);

                    // The holder goes into the map only after every factory field is assigned, and
                    // inside the lock. A caller reading it through the synchronized lookup above
                    // therefore sees all fields set.
                    factoriesByDataSourceName.put(dataSourceName, result);
                }
            }
        }
        // Null only when autoCreate is false and no holder exists yet for the name.
        return result;
    }

    /**
     * These getters return fields that getFactoryHolder assigns before publishing the holder, so
     * none is null on a holder obtained from it.
     */
    public ChildParentFactory getChildParentFactory() {
        return childParentFactory;
    }

    public DefaultHierarchyMemberFactory getDefaultHierarchyMemberFactory() {
        return defaultHierarchyMemberFactory;
    }

    public DimensionFactory getDimensionFactory() {
        return dimensionFactory;
    }

    public DimensionNLSFactory getDimensionNLSFactory() {
        return dimensionNLSFactory;
    }

    public DimensionPropertyFactory getDimensionPropertyFactory() {
        return dimensionPropertyFactory;
    }

    public DimensionTypeFactory getDimensionTypeFactory() {
        return dimensionTypeFactory;
    }

    public DimensionTypeNLSFactory getDimensionTypeNLSFactory() {
        return dimensionTypeNLSFactory;
    }

    public DimensionTypePropertyFactory getDimensionTypePropertyFactory() {
        return dimensionTypePropertyFactory;
    }

    public ExchangeRateTypeFactory getExchangeRateTypeFactory() {
        return exchangeRateTypeFactory;
    }

    public ExchangeRateTypeNLSFactory getExchangeRateTypeNLSFactory() {
        return exchangeRateTypeNLSFactory;
    }

    public ExchangeRateSetFactory getExchangeRateSetFactory() {
        return exchangeRateSetFactory;
    }

    public ExchangeRateSetNLSFactory getExchangeRateSetNLSFactory() {
        return exchangeRateSetNLSFactory;
    }

    public ExchangeRateFactory getExchangeRateFactory() {
        return exchangeRateFactory;
    }

    public FactFactory getFactFactory() {
        return factFactory;
    }

    public FactSetDimensionTypeFactory getFactSetDimensionTypeFactory() {
        return factSetDimensionTypeFactory;
    }

    public FactSetFactory getFactSetFactory() {
        return factSetFactory;
    }

    public FactSetNLSFactory getFactSetNLSFactory() {
        return factSetNLSFactory;
    }

    public HierarchyFactory getHierarchyFactory() {
        return hierarchyFactory;
    }

    public HierarchyNLSFactory getHierarchyNLSFactory() {
        return hierarchyNLSFactory;
    }

    public HierarchyPropertyFactory getHierarchyPropertyFactory() {
        return hierarchyPropertyFactory;
    }

    public LocaleFactory getLocaleFactory() {
        return localeFactory;
    }

    public DimTypeMemberFactory getDimTypeMemberFactory() {
        return dimTypeMemberFactory;
    }

    public MemberFactory getMemberFactory() {
        return memberFactory;
    }

    public MemberNLSFactory getMemberNLSFactory() {
        return memberNLSFactory;
    }

    public MemberPropertyValueFactory getMemberPropertyValueFactory() {
        return memberPropertyValueFactory;
    }

    public PropertyFactory getPropertyFactory() {
        return propertyFactory;
    }

    public PropertyNLSFactory getPropertyNLSFactory() {
        return propertyNLSFactory;
    }

    public SourceSystemFactory getSourceSystemFactory() {
        return sourceSystemFactory;
    }

    public VCubeFactory getVCubeFactory() {
        return vcubeFactory;
    }

    public VCubeFactSetFactory getVCubeFactSetFactory() {
        return vcubeFactSetFactory;
    }

    public VCubeExchangeRateSetFactory getVCubeExchangeRateSetFactory() {
        return vcubeExchangeRateSetFactory;
    }

    public VCubeRateSetFactory getVCubeRateSetFactory() {
        return vcubeRateSetFactory;
    }

    public VCubeHierarchyFactory getVCubeHierarchyFactory() {
        return vcubeHierarchyFactory;
    }

    public VCubeNLSFactory getVCubeNLSFactory() {
        return vcubeNLSFactory;
    }

    public VCubePropertyValueFactory getVCubePropertyValueFactory() {
        return vcubePropertyValueFactory;
    }

    /**
     * Asks each listed factory for its row count and keys the result by table name in a TreeMap.
     * For tables FACT and LOCALE, FACT comes first on iteration. Two factories reporting the same
     * table name would leave only the later count. Any SQLException ends the loop, and no map is
     * returned.
     */
    public Map getRowCounts() throws SQLException {
        Map rowCounts = new TreeMap();
        for (int i = 0; i < factories.size(); i++) {
            BaseFactory factory = (BaseFactory) factories.get(i);
            rowCounts.put(factory.getDatabaseTableName(), new Integer(factory
                    .getRowCount()));
        }
        return rowCounts;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Only stores the flag; the factories are not touched.
     */
    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
