/*
 * Fixes up ITDataMart groups during a metadata import and warns when content is imported into a
 * folder that sits inside a data mart. analyzeObjectsToImport runs before the write and only logs
 * warnings. updateObjects then calls validateCriticalObjects for each imported data mart item. For
 * each one, that method gives the group a unique name, keeps its folder matching that name and
 * moves it out of any enclosing data mart. It also makes sure the group has a server, an
 * Administrative folder and an admin library. Each step reports 0, 4 (set together with a logged
 * warning) or 8 (set on failure), and the caller keeps the largest.
 */
package com.ralnoro.solutions.itms.logical.itdatamart;

import com.ralnoro.metadata.logical.TransportableTypeInterface;
import com.ralnoro.metadata.promotion.AbstractImportListener;
import com.ralnoro.metadata.promotion.ImportItemInterface;
import com.ralnoro.metadata.promotion.ImportOperationInterface;
import com.ralnoro.metadata.promotion.MetadataPromotionException;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Group;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.ServerContext;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ITDataMartImportListener extends AbstractImportListener
{
  /**
   * Matched case-sensitively against direct subfolder names to find an existing admin folder. It
   * is also the value of the tree-type extension put on a newly created admin folder.
   */
  public static final String ADMIN_FOLDER = "Administrative";

  /**
   * Libref given to every admin library that validateCriticalObjects creates.
   */
  public static final String ADMIN_LIBREF = "ADMIN";

  /**
   * An existing library counts as the admin library when any of its keywords has this name,
   * compared ignoring case. A newly created library gets a Keyword of this name.
   */
  public static final String ADMIN_KEYWORD = "AdminLibrary";

  /**
   * Appended to the group's default root path by assemblePath to form the admin library's
   * directory.
   */
  public static final String ADMIN_SUFFIX = "admin";

  /**
   * Extension name, compared ignoring case, whose value getDefaultRootPath returns as the base
   * directory.
   */
  private static final String DEFAULT_ROOT_PATH = "DefaultRootPath";

  /**
   * Message format with one argument, filled with a random number by nameUniqueAdmin.
   */
  private static final String ADMIN_NAME_PATTERN;

  /**
   * Exact, case-sensitive repository name that getDefaultLocation searches for.
   */
  public static final String FOUNDATION = "Foundation";

  static
  {
    // Read once when the class is initialised, so every generated admin library name uses the same
    // format.
    ADMIN_NAME_PATTERN = RB.getStringResource("ITDataMartImportListener.adminName.msg.fmt");
  }

  public ITDataMartImportListener(TransportableTypeInterface _type)
  {
    super(_type);
  }

  /**
   * updateObjects and analyzeObjectsToImport act only on items of this type, found by instanceof,
   * so other item types pass through them untouched.
   */
  public ImportItemInterface createImportItem(String _name, String _id, TransportableTypeInterface _type)
  {
    return new ITDataMartImportItem(_name, _id, _type);
  }

  /**
   * Items are handled in list order, and a failure on one does not stop the rest. For example,
   * item statuses 4, 0 and 8 give a result of 8.
   */
  public int updateObjects(ImportOperationInterface _op, List _selectedImportItems) throws MetadataPromotionException
  {
    int status = 0;

    Iterator iter = _selectedImportItems.iterator();

    while(iter.hasNext())
    {
      Object o = iter.next();

      if(o instanceof ITDataMartImportItem)
      {
        int thisStat = this.validateCriticalObjects(_op, (ITDataMartImportItem)o);

        // Keeping the maximum makes the result independent of order: 4 followed by 0 still returns
        // 4.
        if(thisStat > status)
        {
          status = thisStat;
        }
      }
    }

    return status;
  }

  /**
   * Logs one warning for each pair of data mart item and target folder where the target lies
   * inside a data mart. The status never goes above 4. For example, two data mart items and one
   * such target give two warnings and status 4.
   */
  public int analyzeObjectsToImport(ImportOperationInterface _op, List _p2) throws MetadataPromotionException
  {
    int status = 0;

    for(int i = 0; i < _p2.size(); i++)
    {
      Object o = _p2.get(i);

      if(o instanceof ITDataMartImportItem)
      {
        Tree[] targets = _op.getFolderImportingInto();

        for(int j = 0; j < targets.length; j++)
        {
          // Each call opens and disposes its own object store, so the check runs once for every
          // item and target pair.
          if(ITDataMartImportListener.isTargetDataMart(targets[j]))
          {
            String dmName = ((ITDataMartImportItem)o).getName();
            String message = MessageFormat.format(RB.getStringResource("ITDataMartImportToDM.Warning.msg.fmt"), dmName,
                                                  targets[j].toString());
            _op.getLogger().warn(message);

            if(status < 4)
            {
              status = 4;
            }
          }
        }
      }
    }

    return status;
  }

  /* gets all ITDataMarts */
  private List getAllDataMarts(MdObjectStore _mdStore, MdFactory _mdFact)
  {
    // XMLSELECT variables
    StringBuffer buf = new StringBuffer();
    // Selects Group objects whose PublicType is ITDataMart, asking only for their Id and Name.
    buf.append("<XMLSELECT Search=\"@PublicType='ITDataMart'\"/>");
    buf.append("<TEMPLATES><Group Id=\"\" Name=\"\" />>");
    buf.append("</TEMPLATES>");
    String sOptions = buf.toString();

    // On either exception the list comes back empty, so makeNameUnique then finds no conflict and
    // keeps the current name.
    ArrayList result = new ArrayList();

    try
    {
      String reposFQId = _mdFact.getOMIUtil().getFoundationReposID();

      List found = _mdFact.getOMIUtil().getMetadataObjectsSubset(_mdStore, reposFQId, "Group",
                                                                 8324, sOptions);

      result.addAll(found);

    }
    catch (MdException e)
    {
      e.printStackTrace();
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }

    return result;
  }

  /* Returns a name not used by any other ITDataMart, deriving a copy name if there is a conflict */
  private String makeNameUnique(Group _grp, MdObjectStore _mdStore, MdFactory _mdFact)
  {
    // Candidate names are always built from the original name, never from the previous candidate.
    // Each candidate is checked against one list of existing data marts fetched before the loop.
    // The loop ends only when a candidate matches no other data mart. If the original name is
    // already free it is returned unchanged, so the caller's equals check sees no rename.
    String currentName = null;

    try
    {
      List existing = null;
      String originalName = _grp.getName();
      String originalId = _grp.getId();
      currentName = originalName;

      existing = this.getAllDataMarts(_mdStore, _mdFact);

      boolean nameUnique = false;
      int renameAttempts = 0;

      while(nameUnique == false)
      {
        nameUnique = true;

        Iterator it = existing.iterator();

        while(it.hasNext() && (nameUnique == true))
        {
          Root r = (Root)it.next();
          String thisName = r.getName();
          String thisId = r.getId();

          // The group's own id is skipped, so a re-imported group never conflicts with itself.
          if(!thisId.equals(originalId))
          {
            // Both sides are trimmed, so names that differ only by surrounding spaces count as a
            // clash.
            if(currentName.trim().equals(thisName.trim()))
            {
              nameUnique = false;
            }
          }
        }

        if(nameUnique == true)
        {
          return currentName;
        }

        renameAttempts++;

        // The first rename formats the original name alone. Later attempts also pass the attempt
        // count, so numbered names start at 2. For example, if "Sales" and its first copy name
        // both clash, the next candidate is the subsequent format with "Sales" and "2".
        if(renameAttempts == 1)
        {
          String msgFmt = RB.getStringResource("ITDataMartImportListener.copyFirst.msg.fmt");
          currentName = java.text.MessageFormat.format(msgFmt, originalName);
        }
        else
        {
          String msgFmt = RB.getStringResource("ITDataMartImportListener.copySubsequent.msg.fmt");
          currentName = java.text.MessageFormat.format(msgFmt, originalName, Integer.toString(renameAttempts));
        }
      }
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }

    // Reached only after a RemoteException; it returns the last candidate tried, trimmed.
    return currentName.trim();
  }

  private int validateCriticalObjects(ImportOperationInterface _op, ITDataMartImportItem _dm)
  {
    // Re-reads the imported group by its target id into a fresh object store. It then applies, in
    // order: rename on a clash, folder placement, relocation out of an enclosing data mart, a
    // folder named after the data mart, a server, an admin folder and an admin library. Later
    // steps work on currentParent and dmRootTree as earlier steps leave them.
    String dmID = _dm.getTargetID();
    String dmName = _dm.getName().trim();
    int status = 0;

    try
    {
      // The store is named after the data mart id and disposed once all the steps below have
      // finished.
      MdObjectStore store = Workspace.getMdFactory().createObjectStore(null,
                                                                       "ITDataMartImportListener:updateObjects:" + dmID);
      Group grp = (Group)store.getFactory().getOMIUtil().getMetadataAllDepths(store, "Group", dmID, null, null, "",
                                                                              64);

      AssociationList pList = grp.getTrees();
      Tree currentParent = null;

      // A group with no tree association gets status 8 and none of the steps run.
      if((pList != null) && pList.size() > 0) // shouldn't be zero
      {
        // The first tree association is taken as the group's folder.
        currentParent = (Tree)pList.get(0);

        // check the name uniqueness, rename if there is a conflict
        String originalName = grp.getName();
        String newName = this.makeNameUnique(grp, store, Workspace.getMdFactory());

        if(!originalName.equals(newName))
        {
          dmName = newName;
          grp.setName(dmName);

          /* Copy the tree up one level if there is more than one DM within the folder. */
          AssociationList parentMembers = currentParent.getMembers();
          // Counts the members of the parent folder whose public type equals the group's, the
          // group itself included. For example, a folder holding this data mart and one other
          // gives 2, so a separate folder is created.
          int parentDMs = 0;

          for(int i = 0; i < parentMembers.size(); i++)
          {
            Root r = (Root)parentMembers.get(i);

            if(r instanceof Group)
            {
              String pType = ((Group)r).getPublicType();

              if(pType.equals(grp.getPublicType()))
              {
                parentDMs++;  //count the DMs within this folder
              }
            }
          }

          // The new name is saved before any folder restructuring, so it persists even if later
          // steps fail.
          grp.updateMetadataAll(); //persist name change

          // Because the folder is shared, a new folder named after the renamed data mart is
          // created beside the current folder, under its parent. The group is then moved into it.
          if(parentDMs > 1)
          {
            Tree newTree = (Tree)store.getFactory().createComplexMetadataObject(store, dmName, "Tree", grp
                .getRepositoryID());
            newTree.setName(dmName);
            newTree.setParentTree(currentParent.getParentTree());  //should be same as grp, but don't assume
            newTree.setPublicType("Folder");
            newTree.setTreeType("BIP Folder");
            newTree.setUsageVersion("1000000");
            pList.clear();
            pList.add(newTree);
            grp.setTrees(pList);

            newTree.getSubTrees();
            AssociationList newTreeMembers = newTree.getMembers();
            AssociationList groupMembers = grp.getMembers();

            // Subfolders of the group are re-parented to the new folder and saved one by one. Its
            // other members are added to the new folder's members.
            for(int i = 0; i < groupMembers.size(); i++)
            {
              Root r = (Root)groupMembers.get(i);

              if(r instanceof Tree)
              {
                ((Tree)r).setParentTree(newTree);
                r.updateMetadataAll();
              }
              else
              {
                newTreeMembers.add(r);
              }
            }

            newTree.updateMetadataAll();
            grp.updateMetadataAll();
            // From here on the new folder is treated as the group's parent.
            currentParent = newTree;
          }
          else if(originalName.trim().equals(currentParent.getName().trim()))
          {
            currentParent.setName(dmName);
            currentParent.updateMetadataAll();
          }
        }

        /* Check to ensure parent Tree is not a DM */
        boolean movedParent = false;

        // A data mart whose folder lies inside another data mart is reported with a warning and,
        // where possible, moved under the default ITDataMarts folder.
        if(ITDataMartImportListener.isTargetDataMart(currentParent))
        {
          String message = MessageFormat.format(RB.getStringResource("ITDataMartImportToDM.Warning.msg.fmt"), dmName,
                                                currentParent.getName());
          _op.getLogger().warn(message);

          try
          {
            // getDefaultLocation returns null when no Foundation repository or ITDataMarts
            // folder exists. In that case nothing is moved.
            Tree defaultLocation = ITDataMartImportListener.getDefaultLocation(store);

            // If the folder carries the data mart's name, the folder itself moves under the
            // default location and keeps its contents. Otherwise the group alone is reassigned to
            // the default location folder.
            if((defaultLocation != null) && (currentParent.getName().equals(dmName) == true))
            {
              AssociationList cpList = currentParent.getParentTrees();
              Tree grandParent = defaultLocation;
              cpList.clear();
              cpList.add(grandParent);
              currentParent.setParentTrees(cpList);
              currentParent.updateMetadataAll();
              movedParent = true;
            }
            else if(defaultLocation != null)
            {
              currentParent = defaultLocation;
              pList.clear();
              pList.add(currentParent);
              grp.setTrees(pList);
              grp.updateMetadataAll();
              movedParent = true;
            }
          }
          catch (RemoteException e)
          {
            e.printStackTrace();
          }

          // Status 4 is set even when nothing was moved, that is, when there was no default
          // location or a RemoteException occurred.
          status = 4;
        }

        Tree dmRootTree = null;

        if(currentParent != null)
        {
          dmRootTree = currentParent;

          if(currentParent.getName().trim().equals(dmName.trim()) == false)
          {
            /*
            *   we need to determine if this currentParent is targetted simply because it is a
            *   synthesized parent created when we imported outside of a tree, or whether the
            *   current parent is actually the target. If the latter case, we need to keep the
            *   name of the tree as it is expected to be as the content will be imported to it.
            */
            boolean renamedTree = false;
            Tree importTargetTrees[] = _op.getFolderImportingInto();

            // A single import target that is not the current parent means the parent was
            // synthesized rather than chosen. In that case, unless the parent was just moved, the
            // group takes the folder's name. Otherwise a new folder named after the data mart is
            // created under the current parent.
            if((importTargetTrees.length == 1) && (currentParent.getId().equals(importTargetTrees[0].getId()) == false))
            {
              renamedTree = true;
            }

            if(renamedTree && (movedParent == false))
            {
              grp.setName(currentParent.getName());
              grp.updateMetadataAll();
            }
            else
            {
              Tree newTree = (Tree)store.getFactory().createComplexMetadataObject(store, dmName, "Tree", grp
                  .getRepositoryID());
              newTree.setName(dmName);
              newTree.setParentTree(currentParent);
              newTree.setPublicType("Folder");
              newTree.setTreeType("BIP Folder");
              newTree.setUsageVersion("1000000");
              pList.clear();
              pList.add(newTree);
              dmRootTree = newTree;

              // Only the group's subfolders whose parent was the old folder, or that had no parent
              // at all, are moved under the new folder. Other members keep their place.
              AssociationList grpMembers = grp.getMembers(true);

              if((grpMembers != null) && (grpMembers.size() > 0))
              {
                Iterator it = grpMembers.iterator();

                while(it.hasNext())
                {
                  Root thisOne = (Root)it.next();

                  if(thisOne instanceof Tree)
                  {
                    Tree thisT = (Tree)thisOne;
                    Tree parentT = thisT.getParentTree();

                    if(parentT != null)
                    {
                      if(parentT.getId().equals(currentParent.getId()))
                      {
                        /* This one was formerly parented to the old tree. Now we set it's parent
                         * to the new (renamed) tree.
                         */
                        thisT.setParentTree(newTree);
                      }
                    }
                    else
                    { // a lost entity
                      thisT.setParentTree(newTree);
                    }
                  }
                }
              }

              newTree.updateMetadataAll();
            }
          }

          // if no server, set one up and limit library creation to that server
          AssociationList servers = grp.getSoftwareComponents(true);
          // If the group has several ServerContext components, the last one in the list is used
          // for the admin library.
          ServerContext server = null;
          WsAppServer appServer = null;

          if(servers.size() > 0)
          {
            Iterator it = servers.iterator();

            while(it.hasNext())
            {
              Object nextO = it.next();

              if(nextO instanceof ServerContext)
              {
                server = (ServerContext)nextO;
                appServer = WsAppServer.createAppServer(server);
              }
            }
          }

          // With no server attached, the default application server's context is added to the
          // group and saved.
          if(server == null)
          {
            appServer = WsAppServer.createDefaultAppServer();
            server = appServer.getServerContext();
            servers.add(server);
            grp.setSoftwareComponents(servers);
            grp.updateMetadataAll();
          }

          // need to make sure we have an administrative folder and
          // add an ADMIN library if it is absent
          // to prevent duplicate Admin Folders or Admin Libraries
          // try to identify the folder by name
          // and then find the libref from the keyword attached to a library
          AssociationList subTrees = dmRootTree.getSubTrees(true);
          Tree adminTree = null;

          if(subTrees.size() > 0)
          {
            Iterator it = subTrees.iterator();

            while(it.hasNext() && (adminTree == null))
            {
              Tree thisT = (Tree)it.next();

              if(ADMIN_FOLDER.equals(thisT.getName()))
              {
                adminTree = thisT;
              }
            }
          }

          // A new admin folder is tagged with an ITMSTreeType extension. It becomes usable through
          // the subTrees list once dmRootTree is saved.
          if(adminTree == null)
          {
            adminTree = (Tree)store.getFactory().createComplexMetadataObject(store, ADMIN_FOLDER, "Tree", grp
                .getRepositoryID());
            adminTree.setName(ADMIN_FOLDER);
            adminTree.setParentTree(dmRootTree);
            adminTree.setPublicType("Folder");
            adminTree.setTreeType("BIP Folder");
            adminTree.setUsageVersion("1000000");

            Extension adminTType = (Extension)store.getFactory().createComplexMetadataObject(store, "ITMSTreeType",
                                                                                             "Extension", grp
                                                                                                 .getRepositoryID());
            adminTType.setValue(ADMIN_FOLDER);
            adminTree.getExtensions().add(adminTType);

            subTrees.add(adminTree);
            dmRootTree.updateMetadataAll();
          }

          // make sure there is an administrative library
          // try to identify as library with the matching keyword
          AssociationList adminLibs = adminTree.getMembers(true);
          SASLibrary adminLib = null;

          if(adminLibs.size() > 0)
          {
            Iterator it = adminLibs.iterator();

            while(it.hasNext())
            {
              Object nextO = it.next();

              if(nextO instanceof SASLibrary)
              {
                SASLibrary thisLib = (SASLibrary)nextO;
                List keywords = thisLib.getKeywords(true);
                Iterator keywordIterator = keywords.iterator();

                while(keywordIterator.hasNext())
                {
                  Keyword keyword = (Keyword)keywordIterator.next();
                  String keywordName = keyword.getName();

                  if(keywordName.equalsIgnoreCase(ADMIN_KEYWORD))
                  {
                    adminLib = thisLib;
                  }
                }
              }
            }
          }

          // A new library is created only when none qualifies, so repeated imports do not add
          // duplicates.
          if(adminLib == null)
          {
            adminLib = (SASLibrary)store.getFactory().createComplexMetadataObject(store, ADMIN_FOLDER, "SASLibrary",
                                                                                  grp.getRepositoryID());
            adminLib.setPublicType("Library");
            adminLib.setUsageVersion("1000000");

            Keyword adminKey = (Keyword)store.getFactory().createComplexMetadataObject(store, ADMIN_KEYWORD, "Keyword",
                                                                                       grp.getRepositoryID());
            String libRef = ADMIN_LIBREF;
            String adminLibName = "Admin " + dmName;

            adminLib.setName(adminLibName);
            adminLib.setLibref(libRef);
            // nameUniqueAdmin replaces the "Admin" name set above with a random one, so that name
            // remains only if nameUniqueAdmin fails.
            nameUniqueAdmin(adminLib, server);

            adminLib.getKeywords().add(adminKey);
            adminLib.getDeployedComponents().add(server);
            adminTree.getMembers().add(adminLib);

            // The directory is attached only when the group has a default root path extension.
            setAdminPath(store, grp, adminLib);

            // A single store-wide update persists the new library, its keyword, its server link,
            // its folder membership and any directory.
            store.updatedMetadataAll();
          }

          store.dispose();
        }
      }
      else
      {
        status = 8;
      }
    }
    catch (MdException ex)
    {
      // Any metadata or remote failure in these steps gives status 8, whatever status earlier
      // steps had set.
      MessageUtil.displayMetadataExceptionMessage(ex, "Writing");
      status = 8;
    }
    catch (RemoteException ex)
    {
      ex.printStackTrace();
      status = 8;
    }

    return status;
  }

  private static void setAdminPath(MdObjectStore store, Group grp, SASLibrary adminLib)
  {
    // The Directory is created and linked here but not saved; the caller's store update persists
    // it. Without a default root path, the library gets no directory.
    String defPath = getDefaultRootPath(grp);

    if(defPath != null)
    {
      try
      {
        String adminPath = assemblePath(defPath, ADMIN_SUFFIX);

        Directory newdir = (Directory)store.getFactory().createComplexMetadataObject(store, null, "Directory", grp
            .getRepositoryID());

        newdir.setDirectoryName(adminPath);

        AssociationList usingPackages = adminLib.getUsingPackages();
        usingPackages.add(newdir);
        adminLib.setUsingPackages(usingPackages);
      }
      catch (RemoteException e)
      {
        e.printStackTrace();
      }
      catch (MdException e)
      {
        e.printStackTrace();
      }
    }
  }

  /* Joins prefix and suffix with the path delimiter used in the prefix, unless it already ends with one */
  private static String assemblePath(String prefix, String suffix)
  {
    // The delimiter is taken from the prefix itself: a backslash first, then a forward slash,
    // otherwise a dot. For example, "C:\data" gives "C:\data\admin", "/srv/dm/" gives
    // "/srv/dm/admin" and "dmroot" gives "dmroot.admin". The prefix must be non-empty, because
    // substring of length minus one throws StringIndexOutOfBoundsException on an empty string.
    String delimiter = null;
    boolean hasEndingDelimiter = false;

    if(prefix.indexOf('\\') > -1) // backslash
    {
      delimiter = "\\";
    }
    else if (prefix.indexOf('/') > -1) // forward slash
    {
      delimiter = "/";
    }
    else
    {
      delimiter = ".";
    }

    String ending = prefix.substring(prefix.length() - 1);

    if(delimiter.equals(ending) == true)
    {
      hasEndingDelimiter = true;
    }

    String result = null;

    if(hasEndingDelimiter)
    {
      result = prefix + suffix;
    }
    else
    {
      result = prefix + delimiter + suffix;
    }

    return result;
  }

  private static String getDefaultRootPath(Group grp)
  {
    // Returns the value of the first matching extension. It returns null when there is no match or
    // when reading the extensions fails.
    try
    {
      AssociationList attrL = grp.getExtensions();

      for(int i = 0; i < attrL.size(); i++)
      {
        Extension ext = (Extension)attrL.get(i);

        if(DEFAULT_ROOT_PATH.equalsIgnoreCase(ext.getName()))
        {
          return ext.getValue();
        }
      }

      return null;
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
    catch (MdException e)
    {
      e.printStackTrace();
    }

    return null;
  }

  private static void nameUniqueAdmin(SASLibrary adminLib, ServerContext server)
  {
    try
    {
      // The random value lies in 0 to 99998, because nextInt is bounded and never negative. Only
      // SASLibrary data packages on the given server are compared, by exact name. The loop retries
      // with a new number until a name is free.
      String selectedName = null;
      List dataPackageList = server.getDataPackages(true);

      while(selectedName == null)
      {
        Random rand = new Random();
        int randomInt = Math.abs(rand.nextInt(99999));
        String randomStr = Integer.toString(randomInt);
        String trialName = MessageFormat.format(ADMIN_NAME_PATTERN, randomStr);

        // do a crude check
        boolean conflict = false;

        for(int i = 0; i < dataPackageList.size() && (conflict == false); i++)
        {
          Object o = dataPackageList.get(i);

          if(o instanceof SASLibrary)
          {
            String name = ((SASLibrary)o).getName();

            if(trialName.equals(name))
            {
              conflict = true;
            }
          }
        }

        if(conflict == false)
        {
          selectedName = trialName;
        }
      }

      adminLib.setName(selectedName);
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
    }
    catch (MdException e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Walks up the tree hierarchy from the given root and returns the parent tree of the first tree
   * that belongs to an ITDataMart group, or null if there is none.
   * 
   * @param _mdFact
   *          Metadata factory.
   * @param _mdStore
   *          Metadata store.
   * @param _root
   *          The object to start searching from.
   */
  private static Tree getITDataMartTreeFor(MdFactory _mdFact, MdStore _mdStore, Root _root) throws RemoteException,
      MdException
  {
    // For a tree, only its first group is tested. For any other object, the search starts from its
    // trees. At each level the loop returns on the first parent, so only one upward chain is
    // followed. The result is the parent of the data mart's folder, so a data mart folder that has
    // no parent yields null, just as no match does.
    List trees = null;
    String metadataType = _root.getCMetadataType();

    if(metadataType.equalsIgnoreCase("Tree"))
    {
      Tree treeObj = (Tree)_root;
      List groups = treeObj.getGroups();

      if(groups.size() > 0)
      {
        Group group = (Group)groups.get(0);
        if(group.getPublicType().equalsIgnoreCase("ITDataMart"))
        {
          Tree foundTree = treeObj.getParentTree();

          return foundTree;
        }
        else
        {
          trees = treeObj.getParentTrees();
        }
      }
      else
      {
        trees = treeObj.getParentTrees();
      }
    }
    else
    {
      trees = _root.getTrees();
    }

    for(Iterator iterator = trees.iterator(); iterator.hasNext();)
    {
      Root subRoot = (Root)iterator.next();
      return getITDataMartTreeFor(_mdFact, _mdStore, subRoot);
    }

    return null;
  }

  private static boolean isTargetDataMart(Tree t)
  {
    // Any RemoteException or MdException leaves the result false, so a lookup failure is treated
    // as not inside a data mart.
    boolean result = false;

    try
    {
      MdFactory factory = Workspace.getMdFactory();
      MdObjectStore store = Workspace.getMdFactory().createObjectStore(null,
                                                                       "ITDataMartImportListener:isTargetDataMart:"
                                                                         + t.getId());

      Tree dm = getITDataMartTreeFor(factory, store, t);
      result = (dm != null);

      store.dispose();
    }
    catch (RemoteException ex)
    {
      ex.printStackTrace();
    }
    catch (MdException ex)
    {
      ex.printStackTrace();
    }

    return result;
  }

  private static Tree getDefaultLocation(MdObjectStore _store) throws RemoteException, MdException
  {
    // If several repositories are named Foundation, the last one in the list is used.
    String reposId = null;

    List reposList = Workspace.getMdFactory().getOMIUtil().getRepositories();

    for(Iterator iter = reposList.iterator(); iter.hasNext();)
    {
      CMetadata repository = (CMetadata)iter.next();
      if(repository.getName().equals(FOUNDATION))
      {
        reposId = repository.getFQID();
      }
    }

    /* no Foundation repository found */
    if(reposId == null)
    {
      return null;
    }

    Tree tree = null;
    StringBuffer buf = new StringBuffer();

    // Selects trees carrying an ITMSTreeType extension with the value ITMS:ITDataMarts, asking for
    // their Id, Name, TreeType and Desc.
    buf.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name='");
    buf.append("ITMSTreeType");
    buf.append("' and @value='");
    buf.append("ITMS:ITDataMarts");
    buf.append("']]\"/>");

    buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\">");
    buf.append("</Tree>");
    buf.append("</TEMPLATES>");

    String sOptions = buf.toString();

    List found = Workspace.getMdFactory().getOMIUtil().getMetadataObjectsSubset(_store, reposId, "Tree",
                                                                                8588,
                                                                                sOptions);

    // The first matching tree is returned; null means there is no such folder, and the caller then
    // moves nothing.
    if(found.size() > 0)
    {
      tree = (Tree)found.get(0);
    }

    return tree;
  }

}
