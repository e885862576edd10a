/*
 * Builds a tree of names in which child(String) returns the existing child with that name or else
 * adds a new one, keeping insertion order; accept walks the tree depth-first and hands each node's
 * children the visitor returned for that node.
 */
package com.ralnoro.solutions.risk.irm.server.webdav.facxt;

import java.util.LinkedHashSet;
import java.util.Set;

public class FileTree {
  final String data;
  final String parentPath;

  final Set<FileTree> children = new LinkedHashSet<FileTree>();

  public static void main(String[] args) {
  }

  public FileTree(String name, String parentPath) {
    this.data = name;
    this.parentPath = parentPath;
  }

  FileTree child(String data) {
    for (FileTree child : children) {
      if (child.data.equals(data))
        return child;
    }
    // The new child copies this node's parentPath unchanged rather than extending it.
    return child(new FileTree(data, parentPath));
  }

  FileTree child(FileTree child) {
    children.add(child);
    return child;
  }

  public void accept(BuildFaContextVisitor visitor) {
    visitor.visitData(data);
    BuildFaContextVisitor childVisitor = visitor.visitTree(this);
    for (FileTree child : children) {
      child.accept(childVisitor);
    }
  }
}
