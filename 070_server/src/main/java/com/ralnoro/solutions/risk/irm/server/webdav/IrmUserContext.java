package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.BaseDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Folder of one user, with one child per base date.
 */
public class IrmUserContext extends IrmDirContext
{

    public IrmUserContext(String name, String path, IrmDirContext parentCxt)
    {
        super(IrmContextType.USER, name, path, parentCxt);
        buildChildContextList();
    }

    @Override
    protected void buildChildContextList()
    {
        childContextList = new ArrayList<IrmDirContext>();

        // Every base date becomes a child here. The user id is not used in this lookup.
        List<BaseDate> baseDateList = ComputationServerEngine
            .getInstance()
            .getFileVersionService()
            .getBaseDates();
        for (BaseDate baseDate : baseDateList)
        {
            IrmDirContext child = new IrmBaseDateContext(baseDate.getId(),
                getPath() + "/" + baseDate.getId(), this);
            childContextList.add(child);

            getContextMapForCurrentUser().put(child.getPath(), child);
        }
    }

}
