// Stand-in for the maker's com.ralnoro.storage.olap.OLAPDataSetInterface (not in this copy of the library): a result set that runs its own MDX query.
package com.ralnoro.storage.olap;

/**
 * Extends ResultSetInterface with a query text that can be set and run through executeQuery, plus
 * the database metadata and an int context type.
 */
public interface OLAPDataSetInterface extends ResultSetInterface
{
    public void setQueryStatement(String queryStatement) throws OLAPException;

    public void executeQuery() throws OLAPException;

    public MetadataInterface getDatabaseMetadata() throws OLAPException;

    public int getContextType() throws OLAPException;
}
