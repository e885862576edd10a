/*
 * JFace action that also carries a workspace action type and a task-panel label. It is labelled
 * either from explicit texts or from resource keys built from one prefix. Its images are resolved
 * through descriptorOrNull, which falls back to a shared empty image.
 */
package com.ralnoro.solutions.profitability.client.ui.action;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceAreaAction;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public class WorkspaceAction extends Action implements IWorkspaceAreaAction {
	public WorkspaceAction(WorkspaceActionType type, ImageDescriptor image, String menuText, String toolBarText, String taskPanelText) {
		// The tool-bar text is used only as the tool tip, and no disabled image is set on this
		// path.
		super(menuText,image);
		this.type=type;
		this.taskPanelText = taskPanelText;
		setToolTipText(toolBarText);
	}
	
	public WorkspaceAction(WorkspaceActionType type,String resourceIdPrefix)
	{
		// For the prefix Application.Remove, this reads the keys Application.Remove.Menu.txt,
		// .image, .Tasks.txt, _Disabled.image and .ToolBar.txt.
		super(Resources.getString(resourceIdPrefix + ".Menu.txt"),descriptorOrNull(Resources.getStringNullMissing(resourceIdPrefix + ".image")));
		this.type = type;
		this.taskPanelText = Resources.getString(resourceIdPrefix + ".Tasks.txt");
		setDisabledImageDescriptor(descriptorOrNull(Resources.getStringNullMissing(resourceIdPrefix + "_Disabled.image")));
		setToolTipText(Resources.getString(resourceIdPrefix + ".ToolBar.txt"));
	}
	
	public String getTaskPanelText()
	{
		return taskPanelText;
	}
	
	public WorkspaceActionType getType()
	{
		return type;
	}
	
	protected static ImageDescriptor descriptorOrNull(String filename)
	{
		try 
		{
			// A missing or empty image key, or any exception while loading, yields the
			// WorkspaceAction.Empty.image descriptor instead of failing.
			if (filename == null || filename.length() == 0)
			{
				return Application.imageDescriptorFromPlugin(Resources.getStringNullMissing("WorkspaceAction.Empty.image"));
			}
			else
			{
				return Application.imageDescriptorFromPlugin(filename);
			}
		}
		catch (Exception ex)
		{
			return Application.imageDescriptorFromPlugin(Resources.getStringNullMissing("WorkspaceAction.Empty.image"));
		}
	}
	
	protected WorkspaceActionType type;
	protected String taskPanelText;
}
