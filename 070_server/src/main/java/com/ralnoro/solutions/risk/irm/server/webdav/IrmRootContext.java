package com.ralnoro.solutions.risk.irm.server.webdav;

import java.util.ArrayList;

/**
 * Root of the WebDAV tree. Its only child is the folder of the current user.
 */
public class IrmRootContext extends IrmDirContext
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
    protected void buildChildContextList()
    {
        childContextList = new ArrayList<IrmDirContext>();
        String uid = IrmWebdavServlet.getInstance().currentUserName.get();

        // There must be a current user. The whole tree is scoped to them.
        if (uid == null || uid.isEmpty())
        {
            throw new RuntimeException("Invalid null or empty user id");
        }

        IrmDirContext child = new IrmUserContext(uid, "/" + uid, this);
        childContextList.add(child);

        getContextMapForCurrentUser().put(child.getPath(), child);
    }

}
