/*
 * A wizard page that asks for a directory as the default root path for the chosen application
 * server, derives an admin library path from it and writes both into the wizard's shared data. On
 * entry, doDataExchange reads the server object and OS string from that shared data and resets the
 * stored paths when the OS differs from the last visit. validateData copies the typed path into
 * m_defaultRootPath and checks it. onNext then uses that copied value to derive the admin path,
 * stores both and picks the next page. createFinishString reports the two stored values.
 */
package com.ralnoro.solutions.itms.visuals.wizards.itdatamart;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.common.util.FoundationUtils;
import com.ralnoro.solutions.itms.models.utils.LibraryUtil;
import com.ralnoro.solutions.itms.visuals.PathAndBrowse;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsDescriptionWizardTab;

import java.awt.Dimension;

public class DefaultRootPathTab extends WsDescriptionWizardTab
{

	private static final long serialVersionUID = 1L;
	
	private static PluginResourceBundle bundle = new PluginResourceBundle(DefaultRootPathTab.class);
	
	/**
	 * Starts empty, so the first load with any non-empty OS string counts as a change and clears
	 * both paths.
	 */
	private String m_operatingSystem = "";
	private boolean m_isOSchanged = true;
	private PathAndBrowse _defaultRootPathBrowse;
	
	private String m_defaultRootPath = "";
	private String m_adminPath = "";
	private boolean m_isZOS = false;

	public DefaultRootPathTab()
	{
		super(bundle.getString("DefaultRootPathTab.Description.txt")); //$NON-NLS-1$
		
		initialize();
		layoutWidgets();
	}

	@Override
	protected void initialize() {
		_defaultRootPathBrowse = new PathAndBrowse("DefaultRootPath", true); //$NON-NLS-1$

		_defaultRootPathBrowse.setDirectoryOnly(true);
	}

	protected void layoutWidgets()
  {
		setLayout(new AutoSizingGridLayout(1, 1));
		
		_defaultRootPathBrowse.setPreferredSizeforPathScroll(new Dimension(350,50));

    add(_defaultRootPathBrowse);
    
    _defaultRootPathBrowse.requestFocus();
  }

	public boolean doDataExchange(boolean saveToModel) throws MdException
	{
		// Server and OS are refreshed only on load; when saving, the method just re-shows the
		// stored path.
		if (!saveToModel) {
			WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
			WsAppServer wsAppServer = (WsAppServer) waWizardDialog.getWizardData("AppServerObject"); //$NON-NLS-1$
			_defaultRootPathBrowse.setAppServer(wsAppServer);
			
			String operatingSystem = (String) waWizardDialog.getWizardData("AppServerOS"); //$NON-NLS-1$
			m_isZOS = operatingSystem.equalsIgnoreCase("OS"); //$NON-NLS-1$
			// The comparison ignores case, so reloading with the same OS keeps the path already
			// entered.
			m_isOSchanged = !m_operatingSystem.equalsIgnoreCase(operatingSystem);
			if (m_isOSchanged) {
		    m_operatingSystem = operatingSystem;
				_defaultRootPathBrowse.setLimitedStyledDocument(m_operatingSystem);
				m_defaultRootPath = ""; //$NON-NLS-1$
        m_adminPath = ""; //$NON-NLS-1$
				// Browsing is turned off whenever m_isZOS is set.
				_defaultRootPathBrowse.setEnabledBrowse(!m_isZOS);
			}
		}
		// Runs in both directions, so after an OS change the field shows the just-cleared empty
		// path.
		_defaultRootPathBrowse.setPath(m_defaultRootPath);
		_defaultRootPathBrowse.requestFocus();
		
		return true;
	}

	public boolean validateData()
	{
		m_defaultRootPath = _defaultRootPathBrowse.getSelectedPath();
		
		if (m_defaultRootPath.equals("")) { //$NON-NLS-1$
			String fmtMessage = CommonResource.messageString("Common.Error.EntryRequired.msg.fmt",  //$NON-NLS-1$
					bundle.getString("DefaultRootPathTab.DefaultRootPath.txt"));  //$NON-NLS-1$
			MessageUtil.displayMessage(fmtMessage, 1);
			_defaultRootPathBrowse.requestFocus();
			return false;
		} else if (m_isZOS && !LibraryUtil.isHFSLibrary(m_defaultRootPath) && m_defaultRootPath.length() > 26) {
			MessageUtil.displayMessage(bundle.getString("DefaultRootPathTab.CheckLength.msg.txt"), 1);//$NON-NLS-1$
			return false;
		} else
			return VisualUtil.isValidPathSyntex(_defaultRootPathBrowse, bundle.getString("DefaultRootPathTab.DefaultRootPath.txt"), m_operatingSystem);
			
	}

	public void onNext() {
		setDefaultPaths();
		
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
		waWizardDialog.replaceWizardData("DefaultRootPath", m_defaultRootPath); //$NON-NLS-1$
		waWizardDialog.replaceWizardData("AdminLibPath", m_adminPath); //$NON-NLS-1$
		
		// NEXT is the default branch, replaced when the derived admin path is a non-HFS library
		// under m_isZOS.
		super.setConditionState("NEXT"); //$NON-NLS-1$
		if (m_isZOS && !LibraryUtil.isHFSLibrary(m_adminPath))
			super.setConditionState("NEXT_FileSystemAllocationTab"); //$NON-NLS-1$
		
		setHasBeenShown(true);
		m_isOSchanged = false;
	}

	public void onBack() { }

	private void setDefaultPaths()
	{
		WAWizardDialog waWizardDialog = (WAWizardDialog) getTopLevelAncestor();
		WsAppServer wsAppServer = (WsAppServer) waWizardDialog.getWizardData("AppServerObject"); //$NON-NLS-1$
		// Recomputed on every Next, so the admin path always follows the latest validated root
		// path.
		m_adminPath = FoundationUtils.getDefaultAdminLibraryPath(m_defaultRootPath,wsAppServer); 
	}
	
	public String createFinishString()
	{
		// The root path line comes first, followed by the admin path line.
		String finishString = bundle.messageString("FinishString.DefaultRootPath.msg.fmt", m_defaultRootPath);  //$NON-NLS-1$
		finishString += bundle.messageString("DefaultRootPathTab.FinishString.Admin.msg.fmt", m_adminPath);  //$NON-NLS-1$
		
		return finishString;
	}
}
