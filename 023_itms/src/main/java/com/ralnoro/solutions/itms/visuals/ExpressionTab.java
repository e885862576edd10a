/*
 * Wraps an ExpressionPanel as a wizard tab. The constructors build the panel plain, seed it with
 * an expression string, or bind it to a CMetadata object, and then place it in the tab. Validation
 * and metadata exchange go straight to the panel. onNext and onBack add or remove the panel's
 * expression under the wizard key "Expression".
 */
package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsDescriptionWizardTab;

import java.awt.BorderLayout;
import java.awt.Dimension;

public class ExpressionTab extends WsDescriptionWizardTab
{
	private static final long serialVersionUID = 1L;
	private static WAdminResource bundle = new WAdminResource(
			ExpressionTab.class);

	ExpressionPanel expPanel = null;
	
	/**
	 * Metadata object passed to the third constructor; it stays null for the other two.
	 */
	CMetadata m_metadata = null;

	public ExpressionTab()
	{
		super(bundle.getString("ExpressionTab.Description.txt"));
		expPanel = new ExpressionPanel();
		layoutWidgets();
	}
	
	public ExpressionTab(String exp)
	{
		this();
		expPanel.setExpression(exp);
	}
	
	/**
	 * Unlike the other constructors, this one passes no description to the superclass and sets the
	 * component name from the title string instead.
	 */
	public ExpressionTab(CMetadata oMetadata)
	{
		super.setName(bundle.getString("ExpressionTab.Title.txt"));
		m_metadata = oMetadata;
		expPanel = new ExpressionPanel(oMetadata);
		layoutWidgets();
	}

	public boolean validateData()
	{
		return expPanel.validateData();
	}
	
	public void onNext()
	{
		WAWizardDialog dialog = (WAWizardDialog) getTopLevelAncestor();
		dialog.replaceWizardData("Expression", 
				expPanel.getExpression());
	}
	
	public void onBack()
	{
		WAWizardDialog dialog = (WAWizardDialog) getTopLevelAncestor();
		dialog.removeWizardData("Expression");
	}
	
	public String createFinishString()
	{
		// The summary is the localized label, a space, the current expression and a newline.
		String finishString = bundle.getString("ExpressionTab.Finish.Expression.txt") + 
				" " + expPanel.getExpression() +"\n";
		return finishString;
	}

	protected void layoutWidgets()
	{
		setLayout(new BorderLayout());
		add(expPanel, BorderLayout.CENTER);
		expPanel.setPreferredSize(new Dimension(400, 150));
	}
	
	public boolean doDataExchange(boolean saveToModel) throws MdException
	{
		return expPanel.doDataExchange(saveToModel);
	}
	
	public void moveDataToView() throws MdException
	{
		expPanel.moveDataToView();
	}

	public void moveDataToStore() throws MdException
	{
		expPanel.moveDataToStore();
		// The changed flag is cleared only after the panel has written its data, so it stays set
		// if moveDataToStore throws.
		setDataChanged(false);
	}

	public void saveSettingsAndCleanUp()
	{
	}
}
