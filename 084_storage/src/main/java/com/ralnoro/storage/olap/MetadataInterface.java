// Stand-in for the maker's com.ralnoro.storage.olap.MetadataInterface (not in this copy of the library): the OLAP metadata of a connection, looked up by Filter.
package com.ralnoro.storage.olap;

import java.util.Locale;

/**
 * Looks up OLAP metadata by Filter. Each kind (schema, cube, dimension, hierarchy, level, measure,
 * property) has one form that returns an array of matches and one that returns a single entity.
 */
public interface MetadataInterface
{
    /**
     * The connection is held as a plain Object; RemoteMetadata.createSession accepts an ISession
     * or an IMDXServer here and refuses anything else.
     */
    public Object getConnection() throws OLAPException;

    public void setConnection(Object connection) throws OLAPException;

    public Locale getLocale() throws OLAPException;

    /**
     * RemoteMetadata.createSession passes this locale's text form to a new server session and uses
     * the platform default when it is null.
     */
    public void setLocale(Locale locale) throws OLAPException;

    public SchemaInterface[] getSchemas() throws OLAPException;

    public SchemaInterface[] getSchemas(Filter filter) throws OLAPException;

    public SchemaInterface getSchema(Filter filter) throws OLAPException;

    public CubeInterface[] getCubes(Filter filter) throws OLAPException;

    public CubeInterface getCube(Filter filter) throws OLAPException;

    public DimensionInterface[] getDimensions(Filter filter) throws OLAPException;

    public DimensionInterface getDimension(Filter filter) throws OLAPException;

    public HierarchyInterface[] getHierarchies(Filter filter) throws OLAPException;

    public HierarchyInterface getHierarchy(Filter filter) throws OLAPException;

    public LevelInterface[] getLevels(Filter filter) throws OLAPException;

    public LevelInterface getLevel(Filter filter) throws OLAPException;

    public MeasureInterface[] getMeasures(Filter filter) throws OLAPException;

    public MeasureInterface getMeasure(Filter filter) throws OLAPException;

    public PropertyInterface[] getProperties(Filter filter) throws OLAPException;

    public PropertyInterface getProperty(Filter filter) throws OLAPException;

    /**
     * Members are the only lookup that takes a start and a limit; RemoteMetadata.MemMetadata hands
     * both to the shared members cache.
     */
    public MemberInterface[] getMembers(Filter filter, int start, int limit) throws OLAPException;
}
