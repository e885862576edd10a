/*
 * Builds a user's WebDAV folder with one base date context per base date that the file version
 * service returns, and registers each one by path.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.engine.ComputationServerEngine;
import com.ralnoro.solutions.risk.irm.server.model.BaseDate;
import com.ralnoro.solutions.risk.irm.server.webdav.flowcxt.IrmBaseDateContext;

import java.util.ArrayList;
import java.util.List;

public class IrmUserContext extends IrmContext
{

    public IrmUserContext(String name, String path, IrmContext parentCxt)
    {
        super(IrmContextType.USER, name, path, parentCxt);
        buildChildContextList();
    }

    @Override
    public void buildChildContextList()
    {
        setChildContextList(new ArrayList<IrmContext>());

        List<BaseDate> baseDateList = ComputationServerEngine
            .getInstance()
            .getFileVersionService()
            .getBaseDates();
        for (BaseDate baseDate : baseDateList)
        {
            // Each child is named by its base date id and nested under this path, so id D under
            // /u1 gives /u1/D.
            IrmContext child = new IrmBaseDateContext(baseDate.getId(),
                getPath() + "/" + baseDate.getId(), this);
            getChildContextList().add(child);

            // Registering the child by path lets the per-user map find the base date folder
            // directly.
            getContextMapForCurrentUser().put(child.getPath(), child);
        }
    }

}
