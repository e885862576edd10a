/*
 * Wizard finish tab that behaves as the inherited one, except that both constructors set the help
 * product to "itmsdis".
 */
package com.ralnoro.solutions.itms.visuals;

public class WizardFinishTab extends com.ralnoro.workspace.visuals.WizardFinishTab
{
	private static final long serialVersionUID = 1L;

	public WizardFinishTab()
	{
		super();
		setHelpProduct("itmsdis");
	}

	public WizardFinishTab( String strDescription )
	{
		super( strDescription );
		setHelpProduct("itmsdis");
	}
}
