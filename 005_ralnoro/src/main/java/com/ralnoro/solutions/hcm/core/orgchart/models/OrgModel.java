/*
 * Builds a Swing TreeModel over an OLAP member hierarchy, with one TreeNode per member.
 * setRootMember stores the root member and marks the tree stale, and each TreeModel query method
 * rebuilds the whole TreeNode tree from that member's children before answering while the tree is
 * stale. Each node carries the member name and a script call that opens a popup menu, with the
 * name escaped for a string literal. The listener and path-change methods do nothing, so views are
 * not told about rebuilds. clone makes a deep copy through Java serialization.
 */
package com.ralnoro.solutions.hcm.core.orgchart.models;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.servlet.tbeans.models.TreeNode;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.storage.olap.MemberInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Tree model for organization charts, built from an OLAP member hierarchy.
 */
public final class OrgModel
        implements TreeModel, Cloneable, Serializable

{

  private static final long serialVersionUID = 1741265087659504700L;

  /**
   * Holds the tree from the last build, or the node given to the first constructor; buildTree
   * replaces it only when root is non-null.
   */
  TreeNode rootNode = null;

  MemberInterface root = null;

  int nodeIndex = 0;

  SessionContextInterface sessionContextI = null;

  UserContextInterface userContext = null;

  /**
   * Starts true so that the first query builds. buildTree clears it only after a build from a
   * non-null root, so with a null root every query tries again.
   */
  boolean rebuildTree = true;

  HashMap statLookup;

  /**
   * The instance of the Logger class
   */
  private static final LoggerInterface logger = HcmCoreUtil.getLogger(OrgModel.class.getName());

  /**
   *
   * Create a model with the given root node
   * @param rootNode The root node
   *
   */
  public OrgModel(TreeNode rootNode) {
    this.rootNode = rootNode;
  }

  /**
   * 
   * Create a model for the given session
   * @param thisSessionContextI The session context associated with this tree
   *
   */
  public OrgModel(SessionContextInterface thisSessionContextI)
          throws HCMCoreException
  {
    this.sessionContextI = thisSessionContextI;

    try {
      // getUserContext can throw IllegalStateException or RemoteException, and each is wrapped in
      // an HCMCoreException that keeps the original as its cause.
      this.userContext = this.sessionContextI.getUserContext();
    } catch (final IllegalStateException ise) {
      final HCMCoreException hcmCoreEx = new HCMCoreException("IllegalStateException OrgModel.OrgModel()", ise);
      hcmCoreEx.initCause(ise);
      throw hcmCoreEx;

    } catch (final RemoteException rex) {
      final HCMCoreException hcmCoreEx = new HCMCoreException("RemoteException @OrgModel.OrgModel()", rex);
      hcmCoreEx.initCause(rex);
      throw hcmCoreEx;
    }
  }

  /**
   * Does not build here; the next TreeModel query rebuilds the whole tree from the new root.
   */
  public void setRootMember(MemberInterface newRoot) {
    this.root = newRoot;
    this.rebuildTree = true;
  }

  /**
   * Visits depth-first in pre-order: the node first, then each child in index order. A null node
   * ends that branch.
   */
  public void printTree(TreeNode thisNode) {
    printNode(thisNode);
    if (thisNode != null && !thisNode.isLeaf()) {
      final int numChildren = thisNode.getChildCount();
      for (int i = 0; i < numChildren; i++) {
        final Object child = thisNode.getChildAt(i);
        printTree((TreeNode) child);
      }
    }
  }

  private void printNode(TreeNode thisNode) {
    if (thisNode == null) { return; }
    // The node's user object must be a HashMap, or the cast throws ClassCastException.
    final HashMap statMap = (HashMap) thisNode.getUserObject();
    final Set statSet = statMap.keySet();
    if (statSet != null) {
      final Iterator i = statSet.iterator();
      while (i.hasNext()) {
        final String key = (String) i.next();
      }
    }
  }

  public HashMap getStatLookUp() {
    return this.statLookup;
  }

  public void setStatLookUp(HashMap statLookup) {
    this.statLookup = statLookup;
  }

  private void buildTree() {

    if (this.root == null) { return; }

    this.rootNode = buildNode(this.root);
    buildTree(this.rootNode, this.root);
    this.rebuildTree = false;
  }

  /**
   * Adds the children in getChildren order and recurses only into members with a positive child
   * count. Any Throwable ends this subtree without notice, and the children added before it stay
   * in place.
   */
  private void buildTree(TreeNode parentNode, MemberInterface parent) {
    try {
      final MemberInterface[] children = parent.getChildren();
      for (int i = 0; i < children.length; i++) {
        final MemberInterface child = children[i];
        final TreeNode childNode = buildNode(child);
        parentNode.add(childNode);
        if (child.getChildCount() > 0) {
          buildTree(childNode, child);
        }
      }
    } catch (final Throwable t) {
    }
  }

  /**
   * Creates the tree node
   */
  private TreeNode buildNode(MemberInterface child) {
    TreeNode childNode = null;
    try {
      // If getName or the node construction throws, the method returns null.
      final String curDesc = child.getName();
	  final StringBuffer url = new StringBuffer();
      url.append("javascript:showPopupMenu('OrgPopupMenu");
      // The member name is inserted into the script text as escaped string literal content.
      url.append(escapeScriptString(curDesc));
      url.append("','");
      url.append(escapeScriptString(curDesc));
      url.append("');");
      childNode = new TreeNode(curDesc, curDesc, url.toString());
    } catch (final Exception e) {
    }
    return childNode;
  }

  private static String escapeScriptString(String s) {
    if (s == null) { return s; }
    final StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++) {
      final char c = s.charAt(i);
      if (Character.isLetterOrDigit(c) || c == ' ') {
        sb.append(c);
      } else {
        sb.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
      }
    }
    return sb.toString();
  }

  /* TreeModel interface implementation */

  public Object getRoot() {

    // Triggers a build when needed, like the other query methods.
    if (this.rebuildTree) {
      buildTree();
    }
    return this.rootNode;
  }

  /**
   * A rebuild here replaces rootNode, but the parent passed in still answers from the tree it came
   * from.
   */
  public Object getChild(Object parent, int index) {
    if (this.rebuildTree) {
      buildTree();
    }

    return ((TreeNode) parent).getChildAt(index);
  }

  public int getChildCount(Object parent) {
    if (this.rebuildTree) {
      buildTree();
    }

    return ((TreeNode) parent).getChildCount();
  }

  public boolean isLeaf(Object node) {
    if (this.rebuildTree) {
      buildTree();
    }

    return ((TreeNode) node).isLeaf();
  }

  public int getIndexOfChild(Object parent, Object child) {
    if (this.rebuildTree) {
      buildTree();
    }
    return ((TreeNode) parent).getIndex((TreeNode) child, 0);
  }

  /**
   * Edits and listener registrations are ignored.
   */
  public void valueForPathChanged(TreePath path, Object newValue) {
  }

  public void addTreeModelListener(TreeModelListener listener) {
  }

  public void removeTreeModelListener(TreeModelListener listener) {
  }

  public Object clone() throws CloneNotSupportedException {

    super.clone();

    ObjectOutputStream oos = null;
    ObjectInputStream ois = null;
    ByteArrayOutputStream bos = null;
    ByteArrayInputStream bin = null;

    // Writes this model to a byte array and reads it back, which deep-copies every non-transient
    // instance field. Any failure, such as a field value that is not serializable, becomes a
    // CloneNotSupportedException.
    try {
      bos = new ByteArrayOutputStream();
      oos = new ObjectOutputStream(bos);
      // serialize and pass the object
      oos.writeObject(this);
      oos.flush();
      bin = new ByteArrayInputStream(bos.toByteArray());
      ois = new ObjectInputStream(bin);
      // return the new object
      return ois.readObject();
    } catch (final Exception e) {

      // The stack trace is logged only when debug logging is on.
      final boolean debugEnabled = logger.isDebugEnabled();

      if (debugEnabled) {
        logger.debug(e.getStackTrace());
      }
      throw new CloneNotSupportedException("CloneNotSupportedException");
    } finally {
      // Each stream is closed in its own try, so a failed close does not skip the others, and
      // close errors are ignored.
      try {
        if (oos != null) {
          oos.close();
        }
      } catch (final IOException ioe) {
      }
      try {
        if (ois != null) {
          ois.close();
        }
      } catch (final IOException ioe) {
      }
      try {
        if (bos != null) {
          bos.close();
        }
      } catch (final IOException ioe) {
      }
      try {
        if (bin != null) {
          bin.close();
        }
      } catch (final IOException ioe) {
      }
    }
  }

}
