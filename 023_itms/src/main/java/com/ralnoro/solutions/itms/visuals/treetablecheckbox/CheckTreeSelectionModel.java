/*
 * Keeps the check state of a check-box tree in a Swing tree selection. Only the topmost checked
 * paths are stored, and a node counts as checked when it or any of its ancestors is stored. The
 * overrides of addSelectionPath and removeSelectionPath keep that rule, so callers must go through
 * them. Callers read the visible state with isPathSelected(path, true) and isPartiallySelected.
 * The TreeModel given to the constructor supplies the children needed to split a checked ancestor
 * when one of its descendants is unchecked.
 */
package com.ralnoro.solutions.itms.visuals.treetablecheckbox;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * The checked paths of a check-box tree: a checked path stands for itself and everything below
 * it, so checking a node drops its checked descendants, and unchecking a node below a checked
 * ancestor leaves that ancestor's other branches checked.
 */
public class CheckTreeSelectionModel extends DefaultTreeSelectionModel {

  private static final long serialVersionUID = 1L;

  private final TreeModel m_model;

  public CheckTreeSelectionModel(TreeModel model) {
    m_model = model;
    // Any set of unrelated paths may be stored at once, as the check rules require.
    setSelectionMode(DISCONTIGUOUS_TREE_SELECTION);
  }

  /** Whether the path is checked itself or, when dig is true, through a checked ancestor. */
  public boolean isPathSelected(TreePath path, boolean dig) {
    if (!dig) {
      return super.isPathSelected(path);
    }
    // Walks from the path up to the root; the first stored path found settles the answer.
    for (TreePath p = path; p != null; p = p.getParentPath()) {
      if (super.isPathSelected(p)) {
        return true;
      }
    }
    return false;
  }

  /** Whether the path is not checked but something below it is. */
  public boolean isPartiallySelected(TreePath path) {
    if (isPathSelected(path, true)) {
      return false;
    }
    // getSelectionPaths gives null when nothing is stored.
    TreePath[] selected = getSelectionPaths();
    if (selected != null) {
      for (int i = 0; i < selected.length; i++) {
        // isDescendant is also true for the path itself, but that case was ruled out above.
        if (path.isDescendant(selected[i])) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void addSelectionPath(TreePath path) {
    // Already covered by itself or by an ancestor, so nothing is stored twice.
    if (isPathSelected(path, true)) {
      return;
    }
    TreePath[] selected = getSelectionPaths();
    if (selected != null) {
      List below = new ArrayList();
      for (int i = 0; i < selected.length; i++) {
        if (path.isDescendant(selected[i])) {
          below.add(selected[i]);
        }
      }
      // For example, with /A/B and /A/C checked, checking /A removes both and stores /A alone.
      super.removeSelectionPaths((TreePath[]) below.toArray(new TreePath[below.size()]));
    }
    super.addSelectionPath(path);
  }

  @Override
  public void removeSelectionPath(TreePath path) {
    // A path stored itself is simply removed; its descendants were never stored, so they become
    // unchecked along with it.
    if (super.isPathSelected(path)) {
      super.removeSelectionPath(path);
      return;
    }
    // Checked through an ancestor: uncheck the ancestor and check the siblings on the way down.
    TreePath checked = path.getParentPath();
    while (checked != null && !super.isPathSelected(checked)) {
      checked = checked.getParentPath();
    }
    // Not checked at all, so there is nothing to do.
    if (checked == null) {
      return;
    }
    super.removeSelectionPath(checked);
    // For example, with /A checked, unchecking /A/B/X removes /A, then stores X's siblings under
    // /A/B and B's siblings under /A, leaving X, B and A unstored.
    for (TreePath p = path; !p.equals(checked); p = p.getParentPath()) {
      Object parent = p.getParentPath().getLastPathComponent();
      for (int i = 0; i < m_model.getChildCount(parent); i++) {
        Object child = m_model.getChild(parent, i);
        if (child != p.getLastPathComponent()) {
          super.addSelectionPath(p.getParentPath().pathByAddingChild(child));
        }
      }
    }
  }
}
