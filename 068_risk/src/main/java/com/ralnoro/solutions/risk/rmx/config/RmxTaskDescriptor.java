/*
 * Describes one stored-process task. Construction fixes its type and code attributes, and the task
 * type and the two prompt flags are filled in later through setters. toMap exposes those flags on
 * top of the base map.
 */
package com.ralnoro.solutions.risk.rmx.config;

import com.ralnoro.risk.common.meta.TaskDescriptor;
import com.ralnoro.solutions.risk.rmx.ApplicationTaskType;

import java.util.Map;

// ==============================================================
// Task descriptor of a stored process task.
// ==============================================================
public class RmxTaskDescriptor extends TaskDescriptor {
  
  /** Task type */
  private ApplicationTaskType _taskType;
  
  /** True if this task has visible prompts */
  private boolean _hasVisiblePrompts = false;
  
  /** True if this task has a business component Selector prompt  */
  private boolean _hasRrInputs = false;
  
  public RmxTaskDescriptor(String name, String path, String description) {
    super(name, path, description);
    // Every task is marked "task", and its code is its name, so the code matches the stored
    // process name it came from.
    setAttribute("type","task");
    setAttribute("code", name);
  }
  
  public void setTaskType(ApplicationTaskType taskType) {
    _taskType = taskType;
  }

  public void setHasVisiblePrompts(boolean hasVisiblePrompts) {
    _hasVisiblePrompts = hasVisiblePrompts;
  }
  
  public void setHasRrInputs(boolean hasRrInputs) {
    _hasRrInputs = hasRrInputs;
  }
  
  public boolean hasVisiblePrompts() {
    return _hasVisiblePrompts;
  }
  
  public boolean hasRrInputs() {
    return _hasRrInputs;
  }
  
  public ApplicationTaskType getTaskType() {
    return _taskType;
  }
  
  /**
   * The project name is kept as an attribute rather than a field, so it goes into the base
   * attribute storage.
   */
  public void setRdProjectName(String name) {
    setAttribute("project", name);
  }
  
  public String getRdProjectName() {
    return getAttribute("project");
  }
  
  public String toString() {
    return "Task: " + getName() + ",  type=" + _taskType;
  }

  @Override
  public Map<String,Object> toMap() {
    Map<String,Object> map = super.toMap();
    // Replaces the "name" entry with the label.
    map.put("name", getLabel());
    // Both flags stay false unless their setters were called.
    map.put("has_prompts", _hasVisiblePrompts);
    map.put("has_rr_inputs", _hasRrInputs);
    return map;
  }
  
}
