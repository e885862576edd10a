/*
 * Builds the WebDAV root at path / with exactly one child, the current user's folder, and
 * registers that child in the user's context map.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import java.util.ArrayList;

public class IrmRootContext extends IrmContext
{

    public IrmRootContext()
    {
        super(IrmContextType.ROOT, "/", "/", null);
        buildChildContextList();
    }

    /**
     * Root -> User Level
     */
    @Override
    public void buildChildContextList()
    {
        setChildContextList(new ArrayList<IrmContext>());
        String uid = IrmWebdavServlet.getInstance().getCurrentUserId();

        // A null or empty user id makes construction of the root fail with a RuntimeException.
        if (uid == null || uid.isEmpty())
        {
            throw new RuntimeException("Invalid null or empty user id");
        }

        IrmContext child = new IrmUserContext(uid, "/" + uid, this);
        getChildContextList().add(child);

        getContextMapForCurrentUser().put(child.getPath(), child);
    }

}
