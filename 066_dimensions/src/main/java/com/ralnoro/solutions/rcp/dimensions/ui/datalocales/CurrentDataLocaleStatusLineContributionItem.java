/*
 * Status-line item that shows the display name of the default data locale next to a locale icon.
 * The constructor looks up the locale id once, through getDisplayName, which scans the locales
 * held by DataLocalesCore. In the shown code the text is set only in that constructor.
 * Double-clicking the item opens the Data Locales view, but only when the active page's
 * perspective id matches the dimensions perspective id.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.datalocales;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.rcp.commons.ui.ImageLabelStatusLineContributionItem;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources;

import org.eclipse.swt.events.MouseEvent;
import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class CurrentDataLocaleStatusLineContributionItem extends ImageLabelStatusLineContributionItem
{
	public CurrentDataLocaleStatusLineContributionItem() {
		super("CurrentDataLocale");
		
		LocaleID currentId = DimensionsCore.getDefaultDataLocaleId();
		String currentStr = getDisplayName(currentId);
		// When no id is set, or no known locale matches it, the label shows the not-set text and
		// no tooltip is set.
		if (currentStr != null) {
			this.setText(currentStr);
			this.setToolTipText(Resources.DataLocale_Current_tip(currentStr));
		} else {
			this.setText(Resources.DataLocale_NotSet_txt());
		}
		
		this.setImage(SASIcons.getImageDescriptor("DataLocale"));
		
		enableDoubleClick();
	}

	/**
	 * Linear scan that compares the id with each locale's id using equals. It returns the first
	 * match's Locale display name, or null for a null id or when nothing matches.
	 */
	private static String getDisplayName(final LocaleID id) {
		if (id == null) return null;
		
		DataLocalesCore core = DataLocalesCore.getInstance();
		DataLocale[] items = core.getDataLocales();
		for (int i = 0; i < items.length; i++) {
			LocaleID itemId = items[i].getLocaleId();
			if (id.equals(itemId)) {
				return items[i].getLocale().getDisplayName();
			}
		}
		return null;
	}
	
    /**
     * Walks from the workbench to the active window and then the active page, returning quietly at
     * the first null, so a double-click with no active page does nothing.
     */
    protected void onDoubleClick(MouseEvent event)
    {
		IWorkbench workbench = PlatformUI.getWorkbench();
		if (workbench == null) return;
		
		IWorkbenchWindow window = workbench.getActiveWorkbenchWindow();
		if (window == null) return;
		
		IWorkbenchPage activePage = window.getActivePage();
		if (activePage == null) return;
		
		IPerspectiveDescriptor perspective = activePage.getPerspective();
		// In any other perspective the double-click is ignored. A failure to open the view is
		// logged instead of thrown.
		if ( (perspective != null) && perspective.getId().equals("sas.solutions.rcp.dimensions")) {
	        try {
	            activePage.showView(DataLocalesView.VIEW_ID);
	        } catch (PartInitException e) {
	        	DimensionsUIActivator.logError(this, "Unable to show Data Locales view.", e);
	        }
		}
    }	
}
