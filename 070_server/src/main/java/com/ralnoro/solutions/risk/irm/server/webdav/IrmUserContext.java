package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.webdav.facxt.IrmFasContext;

import java.util.ArrayList;

/**
 * Folder of one user, with the job flows by base date and the federated areas.
 */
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

        IrmContext jobflows = new IrmJobFlowsContext("jobflows", getPath() + "/jobflows", this);
        IrmContext fas = new IrmFasContext("fas", getPath() + "/fas", this);
        for (IrmContext child : new IrmContext[] { jobflows, fas })
        {
            getChildContextList().add(child);
            getContextMapForCurrentUser().put(child.getPath(), child);
        }
    }

}
