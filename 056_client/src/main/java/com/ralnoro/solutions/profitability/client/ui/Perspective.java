package com.ralnoro.solutions.profitability.client.ui;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class Perspective implements IPerspectiveFactory 
{

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IPerspectiveFactory#createInitialLayout(org.eclipse.ui.IPageLayout)
	 */
	public void createInitialLayout(IPageLayout layout) 
	{
		
		// Editors are placed and different views are placed wrt an editor.
		// So to have the layout really empty call this with false parameter
		layout.setEditorAreaVisible(false);
		// A ratio of 1.0 gives the workspace view the whole page, and false hides its title bar.
		layout.addStandaloneView(
				"com.ralnoro.solutions.profitability.client.views.workspace",
				false, 
				IPageLayout.LEFT,
				1.0f,
				layout.getEditorArea());
	}
}
