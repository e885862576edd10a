/*
 * A descriptor whose map output adds its "code" attribute and a set of extra values supplied by
 * the caller.
 */
package com.ralnoro.solutions.risk.rmx.config;

import com.ralnoro.risk.common.meta.MetaDescriptor;

import java.util.Map;

// ==============================================================
// Result descriptor carrying an additional map of values.
// ==============================================================
public class ResultDescriptor extends MetaDescriptor {
  
  private Map<String,Object> _map;

  public ResultDescriptor(String name, String path, Map<String,Object> map) {
    super(name, path);
    // The map is kept as given, not copied, so later changes to it show up in toMap.
    _map = map;
  }
  
  public Map<String,Object> toMap() {
    Map<String,Object> map = super.toMap();
    map.put("configuration_type_cd", getAttribute("code"));
    // Put last, so these values replace any base key with the same name.
    if (_map != null) map.putAll(_map);
    return map;
  }
  
}
