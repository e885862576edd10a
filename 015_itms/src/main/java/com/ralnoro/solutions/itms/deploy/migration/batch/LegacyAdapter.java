/*
 * Finds the legacy adapter folder tree in the metadata store and deletes it with everything
 * beneath it. deleteAdapters locates the tree through an XMLSELECT query, then deleteTree walks it
 * depth-first. For each tree it removes subtrees first, then members, then keywords, extensions,
 * implementor links and ITMSOptions property sets, and finally the tree itself. Deletions gather
 * in the store and are committed with updatedMetadataAll. That happens partway through once the
 * pending count passes 100, and once more at the end.
 */
package com.ralnoro.solutions.itms.deploy.migration.batch;

import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Keyword;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.migration.MigrationUtils;

import java.rmi.RemoteException;
import java.util.List;

public class LegacyAdapter {

    private static final String LEGACY_311_EXTN_NAME_ITMS_TREE_TYPE = "ITMSTreeType";
    private static final String LEGACY_311_ADAPTER_TREE = "ITMS:Adapters";
    private static final String LEGACY_311_REPOSITORY = "ITMS";
    private static final String LEGACY_311_ITMS_OPTIONS = "ITMSOptions";
    private static final String LEGACY_311_ITMS_PATH = "/ITMS";
    
    /**
     * If no matching tree is found, this only logs a message and changes nothing. Otherwise the
     * final updatedMetadataAll commits whatever deletions the recursive walk left pending.
     */
    protected static void deleteAdapters(OMRAdapter omr) throws RemoteException, MdException {
        Tree topTree = get311AdapterTree(omr);
        if (topTree != null) {
            MigrationUtils.logInfo(LegacyAdapter.class, RB.getStringResource("LegacyAdapter.deletingLegacyAdapters.txt"));
            deleteTree(omr, topTree);
            omr.getOMRStore().updatedMetadataAll();
        } else {
            MigrationUtils.logInfo(LegacyAdapter.class, RB.getStringResource("LegacyAdapter.noLegacyAdaptersToDelete.txt"));
        }
    }
    
    // Deletes the tree bottom-up: subtrees first, then members, then the tree itself.
    private static void deleteTree(OMRAdapter omr, Tree t) throws RemoteException, MdException {

        // fetch sub trees and members
        AssociationList stL = t.getSubTrees();
        AssociationList memL = t.getMembers();
        
        // recurse down deeper through subtrees, then start deleting other kids this level
        if (stL != null && stL.size() > 0) {
            // Walking from the last index down keeps the indices not yet visited valid even if the
            // list shrinks as elements are deleted.
            for (int i = stL.size()-1; i >= 0; i--) {
                Tree subT = (Tree)stL.get(i);
                deleteTree(omr, subT);
            }
        }      
        // delete kids
        if (memL != null && memL.size() > 0) {
            for (int i = memL.size()-1; i >= 0; i--) {
                // Each member is cast to Root, so a member of any other type would raise
                // ClassCastException.
                Root r = (Root)memL.get(i);
                r.delete();
            } 
        }        
        // clear keywords and extensions from this tree
        clearKeywords(t);
        // These run before t.delete(), while the tree and its associations can still be reached
        // through t.
        deleteExtensions(t);
        clearImplementors(t);
        // clear ITMS Options Property Set (has its own keywords)
        deleteITMSOptions(t);
        // delete current tree
        t.delete();
        
        // flush the pending deletions once more than 100 have accumulated
        int nToFlush = omr.getOMRStore().getDeletedObjects().size();
        // The count is checked after each tree is deleted. For example, with 150 pending deletions
        // the store is flushed before the walk continues, while with 100 or fewer it waits for a
        // later check or for the final flush in deleteAdapters.
        if (nToFlush > 100) {
            omr.getOMRStore().updatedMetadataAll();
        }        
    }
    
    private static void deleteITMSOptions(Root r) throws RemoteException, MdException {
        AssociationList psL = r.getPropertySets();
        if (psL != null && psL.size() > 0) {
            for (int i = psL.size()-1; i >= 0; i--) {
                PropertySet ps = (PropertySet)psL.get(i); 
                // Only property sets named ITMSOptions are removed. Their own keywords are cleared
                // first, and any other property sets stay attached.
                if (LEGACY_311_ITMS_OPTIONS.equals(ps.getName())) {
                    clearKeywords(ps);
                    ps.delete();
                }
            }
        }           
    }
    
    private static void clearKeywords(Root r) throws RemoteException, MdException {
        AssociationList kL = r.getKeywords();
        if (kL != null && kL.size() > 0) {
            for (int i = kL.size()-1; i >= 0; i--) {
                Keyword k = (Keyword)kL.get(i);
                // justThis is true when the keyword is attached to exactly one object. circular is
                // true when the keyword's id equals the id of the object being cleared.
                boolean justThis = (k.getObjects().size() == 1);
                boolean circular = r.getId().equals(k.getId());
                if (circular) {
                    System.out.println("DEBUG: Circular reference to Keyword " + k.getName() + " " + k.getId());
                }
                // A keyword shared by three objects is only unlinked from r's list. A keyword
                // attached to r alone has its own keywords cleared recursively and is then
                // deleted. A circular keyword is only unlinked, which also keeps clearKeywords
                // from recursing into the same object.
                if (justThis && !circular) {
                    // remove and delete if only refers to this metadata object
                    clearKeywords(k);
                    k.delete();
                } else {
                    // remove from set only (do not remove keyword from metadata repository)
                    kL.remove(k);
                }
            }
        }        
    }
    
    private static void clearImplementors(Root r) throws RemoteException, MdException {
        AssociationList impL = r.getImplementors();
        // The emptied list is written back with setImplementors so that r no longer holds any
        // implementor association.
        impL.clear();
        r.setImplementors(impL);
    }
   
    private static void deleteExtensions(Root r) throws RemoteException, MdException {
        AssociationList al = r.getExtensions();
        if (al != null && al.size() > 0) {
            for (int i = al.size()-1; i >= 0; i--) {
                Extension e = (Extension)al.get(i);
                e.delete();
            }
        }
    }
    
    private static Tree get311AdapterTree(OMRAdapter omr) throws MdException, RemoteException {
        
        // Find Legacy Adapter tree by looking for the ITMS tree type extension
        
        String reposFQId = ITMSDataUtil.getRepositoryFQID(LEGACY_311_REPOSITORY);
        // The search selects Tree objects that have an Extension named ITMSTreeType with the value
        // ITMS:Adapters. The template asks only for each tree's Id, Name, TreeType and Desc.
        StringBuffer buf = new StringBuffer();
        buf.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name='");
        buf.append(LEGACY_311_EXTN_NAME_ITMS_TREE_TYPE);
        buf.append("' and @value='");
        buf.append(LEGACY_311_ADAPTER_TREE);
        buf.append("']]\"/>"); // Note the outer double-quotes in the XMLSELECT Search
        buf.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree>");
        buf.append("</TEMPLATES>");
        String sOptions = buf.toString();
        MdObjectStore store = omr.getOMRStore();
        MdFactory factory = omr.getOMRFactory();
        // 8588: subset flags for the query
        List found = factory.getOMIUtil().getMetadataObjectsSubset(store, reposFQId, "Tree", 8588, sOptions);
        // The first result, in query order, whose complete path starts with the /ITMS prefix is
        // returned. Later matches are ignored.
        if (found.size() > 0) {
            // find the adapter tree in the /ITMS folder
            for (int i = 0; i < found.size(); i++) {
                Tree t = (Tree)found.get(i);
                String path = ITMSDataUtil.getCompleteTreePath(t, new StringBuffer()).toString();
                if (path.startsWith(LEGACY_311_ITMS_PATH)) {
                    return t;
                }
            }
        } 
        
        // Reached when the query finds nothing or when no result lies under the /ITMS prefix;
        // deleteAdapters then skips the deletion.
        return null;
    }

}
