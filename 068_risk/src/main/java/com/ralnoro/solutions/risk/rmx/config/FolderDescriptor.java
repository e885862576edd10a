/*
 * Holds one folder's metadata together with an ordered list of child descriptors, and turns the
 * whole subtree into nested maps. Children keep the order of addChild calls, and toMap calls each
 * child's own toMap, so nested folders become nested "children" lists.
 */
package com.ralnoro.solutions.risk.rmx.config;

import com.ralnoro.risk.common.meta.MetaDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// ==============================================================
// Metadata descriptor of a folder and its child descriptors.
// ==============================================================
public class FolderDescriptor extends MetaDescriptor {
  
  private List<MetaDescriptor> _children;
  
  public FolderDescriptor(String name, String path) {
    super(name, path);
    _children = new ArrayList<MetaDescriptor>();
  }
  
  public FolderDescriptor(String name, String path, String label) {
    super(name, path, label);
    _children = new ArrayList<MetaDescriptor>();
  }
  
  public void addChild(MetaDescriptor descriptor) {
    _children.add(descriptor);
  }
  
  public List<MetaDescriptor> getChildren() {
    // Returns a fresh copy, so adding to or removing from the result leaves this folder's children
    // unchanged.
    return new ArrayList<MetaDescriptor>(_children);
  }

  public Map<String,Object> toMap() {
    Map<String,Object> map = super.toMap();
    List<Map<String,Object>> children = new ArrayList<Map<String,Object>>(_children.size());
    for(MetaDescriptor child : _children) {
      children.add(child.toMap());
    }
    map.put("children", children);
    // The code entry is written only when the "code" attribute is set.
    String code = getAttribute("code");
    if (code != null) {
      map.put("configuration_type_cd", code);
    }
    // Overwrites any "type" entry that came from the base map.
    map.put("type", "folder");
    return map;
  }
  
}
