/*
 * Performs one-time workspace setup. It registers a listener that checks versions whenever the
 * "MetadataProfile" property changes, sets the application's name, version, title and icon from
 * resources, and logs manifest attributes. getInstance lazily creates the single instance, and
 * initializeApp does the work only on its first completed call.
 */
package com.ralnoro.solutions.itms.common.util;

import com.ralnoro.solutions.itms.models.utils.VersionChecker;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.Workspace;

import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Central location for the one-time initialization of the application's
 * workspace hooks.
 */
public class AppInitializer
{
	private static AppInitializer _instance = null;
	/**
	 * Static, so it is shared by every instance, and it is set only after all setup steps finish.
	 */
	private static boolean _initialized = false;
	
	private AppInitializer()
	{
	}

	public static AppInitializer getInstance()
	{
		if (_instance == null)
			_instance = new AppInitializer();
		return _instance;
	}
	
	public void initializeApp()
	{
		if(_initialized == false){
			// register for OMR profile active status
			Workspace.getWorkspace().addPropertyChangeListener("MetadataProfile", 
					new MetadataProfileChangeListener());
			changeWorkspaceTitles();
			ManifestLogger.dumpAttributes();
			_initialized = true;
		}
	}

	/**
	 * Changes some of the titles and settings that appear in the workspace
	 */
	private void changeWorkspaceTitles()
	{
		Workspace work = Workspace.getWorkspace();

		String title = CommonResource.getString("AppInitializer.ProductIdentity.Title.txt");
		String shortName = CommonResource.getString("AppInitializer.ProductIdentity.ShortName.txt");
		String versionStr = CommonResource.getString("AppInitializer.ProductIdentity.Version.txt");
		// Throws NumberFormatException when the resource text is not a number, which leaves
		// _initialized false.
		double version = Double.parseDouble(versionStr);
		Image appIcon = CommonResource.getImageIcon("AppInitializer.ProductIdentity.IconImage.image").getImage();
		
		work.setApplicationName(title);
		work.setApplicationVersionNumber(version);
		work.setApplicationShortName(shortName);
		work.setTitle(title);
		work.setIconImage(appIcon);
		work.setCheckJobCompatibility(false);
	}

	private class MetadataProfileChangeListener implements PropertyChangeListener
	{
		/**
		 * @see java.beans.PropertyChangeListener
		 */
		public void propertyChange(PropertyChangeEvent ev)
		{
			VersionChecker vc = VersionChecker.getInstance();
			// A failed check shows the checker's own result message; success is silent.
			boolean isOK = vc.verifyVersion();
			if(!isOK)
				MessageUtil.displayMessage(vc.getResultMsg(), 0);
		}
	} 
}
