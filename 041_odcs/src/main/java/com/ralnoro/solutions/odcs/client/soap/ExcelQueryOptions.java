/*
 * Carries extra options for a query as a serializable bean of plain getters and setters.
 * isReturnCellTypes reports true unless setReturnCellTypes(false) is called. logRequest and the
 * three override arrays start null.
 */
package com.ralnoro.solutions.odcs.client.soap;

import java.io.Serializable;

/**
 * Encapsulates additional querying options.
 */
public class ExcelQueryOptions implements Serializable
{
    private String logRequest;
    private boolean returnCellTypes = true;
    /**
     * The three cellTypeOverride arrays are set one at a time, and nothing here checks that their
     * lengths match or that positions line up.
     */
    private int[] cellTypeOverrideDimTypeIds;
    private int[] cellTypeOverrideOldMemberIds;
    private int[] cellTypeOverrideNewMemberIds;

    public String getLogRequest()
    {
        return logRequest;
    }
    public void setLogRequest(String logRequest)
    {
        this.logRequest = logRequest;
    }
    public boolean isReturnCellTypes()
    {
        return returnCellTypes;
    }
    public void setReturnCellTypes(boolean returnCellTypes)
    {
        this.returnCellTypes = returnCellTypes;
    }
    public int[] getCellTypeOverrideDimTypeIds()
    {
        return cellTypeOverrideDimTypeIds;
    }
    public void setCellTypeOverrideDimTypeIds(int[] cellTypeOverrideDimTypeIds)
    {
        this.cellTypeOverrideDimTypeIds = cellTypeOverrideDimTypeIds;
    }
    public int[] getCellTypeOverrideNewMemberIds()
    {
        return cellTypeOverrideNewMemberIds;
    }
    public void setCellTypeOverrideNewMemberIds(int[] cellTypeOverrideNewMemberIds)
    {
        this.cellTypeOverrideNewMemberIds = cellTypeOverrideNewMemberIds;
    }
    public int[] getCellTypeOverrideOldMemberIds()
    {
        return cellTypeOverrideOldMemberIds;
    }
    public void setCellTypeOverrideOldMemberIds(int[] cellTypeOverrideOldMemberIds)
    {
        this.cellTypeOverrideOldMemberIds = cellTypeOverrideOldMemberIds;
    }
    
}
