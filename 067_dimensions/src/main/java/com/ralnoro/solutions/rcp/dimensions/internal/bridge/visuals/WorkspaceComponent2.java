/*
 * Extends WorkspaceComponent with getting and setting the selected objects, plus access to the
 * workspace's view component and model.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.WorkspaceComponent;

import javax.swing.JComponent;

public interface WorkspaceComponent2 extends WorkspaceComponent
{
  Object[] getSelectedObjects();
  void setSelectedObjects(Object[] content);
  JComponent getWorkspaceView();
  Object getWorkspaceModel();
}
