// Stand-in for the maker's IOM interface com.ralnoro.iom.SASMDX.ISession: a session on the MDX server; with no server here every query is refused.
package com.ralnoro.iom.SASMDX;

import org.omg.CORBA.IntHolder;

public interface ISession
{
    /** Runs an MDX query; the number of axes is returned in <code>axisCount</code>. */
    default IMDDataSet MDXQuery(String mdx, IntHolder axisCount)
    {
        throw refused();
    }

    /** Runs an MDX query whose result is flattened to rows; the row count is returned in <code>rowCount</code>. */
    default IFlatDataSet MDXQueryFlat(String mdx, IntHolder rowCount)
    {
        throw refused();
    }

    /** The members that the restrictions select. */
    default IMemSet MemMetadata(String catalogName, String schemaName, String cubeName,
        String uniqueDimensionName, String uniqueHierarchyName, String uniqueLevelName,
        int levelNumber, String memberName, String uniqueMemberName, String memberLabel,
        MemType memberType, int treeOperator, int fieldInclusion)
    {
        throw refused();
    }

    /**
     * This does nothing here, whereas the real session is closed on the server.
     */
    default void Close()
    {
    }

    static UnsupportedOperationException refused()
    {
        return new UnsupportedOperationException("No MDX server is available to this session");
    }
}
