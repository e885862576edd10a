/*
 * Represents a folder in the per-user WebDAV context tree and maps its logical path onto a
 * directory beneath the root of its Personal FA ancestor on disk. Permission checks walk up the
 * parent chain. A read-only flag denies, and a folder listed among the Personal FA's editable
 * subfolders grants create and delete rights to everything below it. Creating a child first
 * touches the file or makes the directory on disk. It then registers the new context in the
 * current user's context map under its logical path and appends it to the child list. Deleting
 * removes the disk entry, then drops the context from both.
 */
package com.ralnoro.solutions.risk.irm.server.webdav;

import com.ralnoro.solutions.risk.irm.server.io.File;
import com.ralnoro.solutions.risk.irm.server.io.FileUtils;
import com.ralnoro.solutions.risk.irm.server.pooling.FileAccess;
import com.ralnoro.solutions.risk.irm.server.webdav.facxt.IrmPersonalFaContext;

import java.util.ArrayList;

public class IrmFolderContext extends IrmContext {

    /**
     * Holds the file contexts supplied through addFileContext; this folder does no disk scan of
     * its own to fill it.
     */
    private ArrayList<IrmContext> fileContextList = new ArrayList<IrmContext>();

    public IrmFolderContext(String name, String path, IrmContext parentCxt) {
        super(IrmContextType.LIB, name, path, parentCxt);

        // Installs fileContextList as the child list; it starts empty and grows only through
        // addFileContext.
        buildChildContextList();

        if (logger.isTraceEnabled()) {
            logger.trace("IrmFolderContext " + this.getPath() + " isEditable=" + this.isEditable() + ", areAllChildFilesAndFoldersEditable=" + this.areAllChildFilesAndFoldersEditable());
        }
    }

    public void addFileContext(IrmFileContext fileContext) {
        fileContextList.add(fileContext);
    }

    @Override
    public void buildChildContextList() {
        setChildContextList(fileContextList);
    }

    @Override
    protected boolean areAllChildFilesAndFoldersEditable() {
        // Grants blanket edit rights only when a PERSONALFA ancestor is found and its editable
        // subfolders contain this folder's logical path; with no such ancestor the result is
        // false.
        IrmPersonalFaContext pfaParent = (IrmPersonalFaContext) findParentContextByType(IrmContextType.PERSONALFA);
        if (pfaParent != null && pfaParent.getEditableSubFolders().contains(this.getPath())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean canCreateNewChildFolder(String childName) {

        // Walks up from this folder, so an editable ancestor grants the right; the read-only test
        // looks at the flag of each folder on the way up.
        for (IrmContext p = this; p != null; p = p.getParentContext()) {
            if (p.getPermissionFlag().equals(IrmContextPermission.READONLY)) {
                return false;
            } else if (p.areAllChildFilesAndFoldersEditable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canCreateNewChildFile(String childName) {

        // libnames.txt / macrovarload.txt can be optionally added to the config folder
        if (getName().equals("config") && (childName.equals("libnames.txt") || childName.equals("macrovarload.txt"))) {
            // check if our parent context is a Personal FA Context
            IrmContext parent = getParentContext();
            // Only a config folder whose direct parent is the Personal FA may take these two
            // files, whatever the permission flags say; any other case falls through to the walk
            // below.
            if (parent != null && parent instanceof IrmPersonalFaContext) {
                return true;
            }
        }

        // Same walk as for folders: for /pfa/a/b with /pfa/a among the editable subfolders and b
        // not READONLY, b fails both tests and a returns true.
        for (IrmContext p = this; p != null; p = p.getParentContext()) {
            if (p.getPermissionFlag().equals(IrmContextPermission.READONLY)) {
                return false;
            } else if (p.areAllChildFilesAndFoldersEditable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canDeleteChildFile(String childName) {
        // Delete rights mirror create rights, including the config-file exception.
        return canCreateNewChildFile(childName);
    }

    @Override
    public boolean canDeleteChildFolder(String childName) {
        // Folder deletion uses the same ancestor walk as folder creation.
        return canCreateNewChildFolder(childName);
    }

    @Override
    public IrmFileContext createNewChildFileContext(String childName) {
        // Null means no Personal FA ancestor, so there is no disk location and the method throws.
        String parentDirPath = this.getFullPathInPFA();
        if (parentDirPath != null) {
            String filePath = parentDirPath + FileAccess.separator + childName;
            File f = new File(filePath);
            // The empty file exists on disk before its context does; the logical path always joins
            // with '/', while the disk path uses FileAccess.separator.
            FileUtils.touch(f.getPath());

            IrmFileContext fileCxt = new IrmFileContext(childName, this.getPath() + "/" + childName, this, f);
            // Registering under the logical path lets later lookups by that path find the new
            // context for this user.
            this.getContextMapForCurrentUser().put(fileCxt.getPath(), fileCxt);

            this.getChildContextList().add(fileCxt);

            return fileCxt;

        } else {
            throw new RuntimeException("Failed to find parent folder for creating file " + childName + ". ParentContext: " + this.getPath());
        }
    }

    @Override
    public IrmFolderContext createNewChildFolderContext(String childName) {
        String parentDirPath = this.getFullPathInPFA();
        if (parentDirPath != null) {

            String folderPath = parentDirPath + FileAccess.separator + childName;
            File f = new File(folderPath);
            f.mkdir();

            // The new folder's constructor gives it an empty child list, and its disk path is
            // later derived from its logical path, not from f.
            IrmFolderContext folderCxt = new IrmFolderContext(childName, this.getPath() + "/" + childName, this);
            this.getContextMapForCurrentUser().put(folderCxt.getPath(), folderCxt);

            this.getChildContextList().add(folderCxt);

            return folderCxt;

        } else {
            throw new RuntimeException("Failed to find parent folder for creating folder " + childName + ". ParentContext: " + this.getPath());
        }
    }

    @Override
    public IrmContext deleteChildContext(IrmContext cxt) {

        // File contexts carry their own File; folder contexts may not, so their directory is
        // located from the logical path instead.
        File childFile = cxt.getFile();
        if (childFile != null) {
            FileUtils.deleteQuietly(childFile);
            logger.debug("Deleted " + childFile.getPath() + " on file system.");
        } else if (cxt instanceof IrmFolderContext) {
            IrmFolderContext cxt2 = (IrmFolderContext) cxt;
            String path = cxt2.getFullPathInPFA();
            if (path != null && !path.isEmpty()) {
                childFile = new File(path);
                FileUtils.deleteQuietly(childFile);
                logger.debug("Deleted " + childFile.getPath() + " on file system.");
            }
        }

        // The context is removed even if disk deletion was skipped; the return value is whatever
        // the user's map held under the path, or null.
        getChildContextList().remove(cxt);

        return getContextMapForCurrentUser().remove(cxt.getPath());
    }

    public String getFullPathInPFA() {
        // Starts from the parent and stops at the first Personal FA context met on the way up.
        IrmContext pCxt = this.getParentContext();
        IrmPersonalFaContext ppCxt = null;
        while (pCxt != null) {
            if (pCxt instanceof IrmPersonalFaContext) {
                ppCxt = (IrmPersonalFaContext) pCxt;
                break;
            }
            pCxt = pCxt.getParentContext();
        }

        if (ppCxt != null) {
            String pCxtPath = ppCxt.getPath();
            String faRootPath = ppCxt.getFaRootPath();

            if (this.getPath().startsWith(pCxtPath)) {
                // Swaps the ancestor's logical prefix for its FA root: ancestor path /pfa, root
                // /data/fa and this path /pfa/in/x give /data/fa/in/x.
                return faRootPath + this.getPath().substring(ppCxt.getPath().length());
            } else {
                throw new RuntimeException(this.getPath() + " is not under " + pCxtPath);
            }
        }

        // No Personal FA ancestor: the create methods treat null as having no disk location.
        return null;

    }

}
