/*
 * Holds one shared software tree backed by an ITRMSoftwareTreeDO, through which data marts,
 * adapters and formulas are read and added. The static getters build that shared root on first
 * use, either by loading it or by wrapping a given Tree, and resetITRMTree clears it so the next
 * getter call builds it again. The listing methods walk the subtrees of a child tree, keep entries
 * of the wanted type and load each one through ITMSFactory.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.meta.ITRMSoftwareTreeDO;

import java.util.List;
import java.util.Vector;

public class ITRMSoftwareTree extends BusinessObject {
  /**
   * Shared by all callers; stays null until a getter builds it or after resetITRMTree.
   */
  static private ITRMSoftwareTree root = null;

  private ITRMSoftwareTree() {
    dObject = new ITRMSoftwareTreeDO();
  }

  private void loadITRMSoftwareTree() throws MdException {
    ((ITRMSoftwareTreeDO)dObject).loadITRMSoftwareTree();
  }

  private ITRMSoftwareTree(Tree tree) {
    dObject = new ITRMSoftwareTreeDO(tree);
  }

  static public void resetITRMTree() throws MdException {
    root = null;
  }

  static public final ITRMSoftwareTree getITRMSoftwareTree() throws MdException {
    if (root==null) {
      try {
        root = new ITRMSoftwareTree();
        root.loadITRMSoftwareTree();
      }
      catch (MdException e) {
        // Cleared on failure so a later call retries the load instead of returning a half-loaded
        // root.
        root = null;
        throw new MdException(e);
      }
    }
    return root;
  }

  /**
   * If root already exists, the given tree is ignored and the cached root is returned.
   */
  static public final ITRMSoftwareTree getITRMSoftwareTree(Tree tree) throws MdException {
    if (root==null) {
      root = new ITRMSoftwareTree(tree);
    }
    return root;
  }

  public void dispose() throws MdException {
    dObject.dispose();
  }

  public Tree getITDataMartTree() throws MdException {
    return ((ITRMSoftwareTreeDO)dObject).getITDataMartTree();
  }

  public Tree getAdapterTree() throws MdException {
    return ((ITRMSoftwareTreeDO)dObject).getAdapterTree();
  }

  public Tree getITRMTree() throws MdException {
    return (Tree)dObject.getPersisted();
  }

  /**
   * Skips any entry that is not a Tree, has a null or different type, or loads as another class,
   * so the result may be empty.
   */
  public List getITDataMarts() throws MdException {
    AssociationList subtrees = getITDataMartTree().getSubTrees(true);
    List dms = new Vector();
    for (int i=0; i<subtrees.size(); i++) {
      Object associated = subtrees.get(i);
      if (associated instanceof Tree) {
        String type = ITMSUtil.getITMSTreeType((Tree)associated, true);
        if (type!=null && type.equals("ITMS:DataMart")) {
          Object obj = ITMSFactory.getInstance().loadInstance((Tree)associated);
          if (obj instanceof ITDataMart) dms.add(obj);
        }
      }
    }
    return dms;
  }

  /**
   * The data mart's persisted object must be a Tree, or the cast throws ClassCastException.
   */
  public void addDataMart(ITDataMart dm) throws MdException {
    ((ITRMSoftwareTreeDO)dObject).addITDataMart((Tree)dm.getPersisted());
  }

  public void addAdapter(Adapter adapter) throws MdException {
    ((ITRMSoftwareTreeDO)dObject).addAdapter((Tree)adapter.getPersisted());
  }


  /**
   * Uses the same filtering as getITDataMarts, matching "ITMS:Adapter" and Adapter instead.
   */
  public List getAdapters() throws MdException {
    AssociationList subtrees = getAdapterTree().getSubTrees(true);
    List adapters = new Vector();
    for (int i=0; i<subtrees.size(); i++) {
      Object associated = subtrees.get(i);
      if (associated instanceof Tree) {
        String type = ITMSUtil.getITMSTreeType((Tree)associated, true);
        if (type!=null && type.equals("ITMS:Adapter")) {
          Object obj = ITMSFactory.getInstance().loadInstance((Tree)associated);
          if (obj instanceof Adapter) adapters.add(obj);
        }
      }
    }
    return adapters;
  }

  public Tree getFormulaTree() throws MdException {
	  return ((ITRMSoftwareTreeDO)dObject).getFormulaTree();
  }
  
  public Tree getUDFormulaTree() throws MdException {
	  return ((ITRMSoftwareTreeDO)dObject).getUDFormulaTree();
  }

  /**
   * Passes the formula's text store rather than a Tree.
   */
  public void addFormula(Formula f) throws MdException {
	  ((ITRMSoftwareTreeDO)dObject).addFormula(f.getTextStore());
  }
}
