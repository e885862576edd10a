package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.net.ResourceLocatorInterface;
import com.ralnoro.solutions.app.AppView;
import com.ralnoro.solutions.app.util.LayeredImageResourceLocator;
import com.ralnoro.solutions.app.visuals.DefaultIconMap;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.i18n.ResourceLocator;

import javax.swing.Icon;

/**
 * Handles the icon resources for all visual components within the app.
 * 
 * This class acts as an icon resource map for all components within the app.
 * It maps names of icon resources to the icon objects themselves. The
 * icons can be key'ed either by object entity attributes
 * or with semantic icon names.
 * 
 */
public class SLMIconMap extends DefaultIconMap
{
    /**
     * Creates a default instance of the app icon map.
     */
    public SLMIconMap()
    {
        super(RB.getResources());
    }
    
    /**
     * The cast assumes the superclass returns a LayeredImageResourceLocator. The app's own
     * ResourceLocator is layered onto it so that app images are found as well.
     */
    protected ResourceLocatorInterface newResourceLocator() {
    	LayeredImageResourceLocator lrl =  (LayeredImageResourceLocator) super.newResourceLocator();
    	lrl.add(ResourceLocator.INSTANCE);
    	return lrl;
    }

    /**
     * Returns the icon for a given object.
     * <P>
     * @param a_obj The object for which to get the icon.
     * <P>
     * @return An icon corresponding to the passed object.
     */
    public Icon getObjectIcon(Object a_obj) {
        
        if (a_obj instanceof Entity) {
            Entity e = (Entity)a_obj; 
            // Linked entities (_LINKED equal to "Y") get the ".LINKED" variant key. For example,
            // TYPE "SERVICE" gives "Common.SERVICE.LINKED.icon.image".
            if (e.containsAttributeNamed("_LINKED") && ((String)e.getAttribute("_LINKED")).equals("Y")) {
                return getIcon("Common." + (String)e.getAttribute("TYPE") + ".LINKED.icon.image");
            } else {
                return getIcon("Common." + (String)e.getAttribute("TYPE") + ".icon.image");
            }
        } else {
            // Objects that are not entities have no icon.
            return null;
        }
    }

    /**
     * Returns the icon corresponding to the specified icon name.
     * <P>
     * @param a_iconName The icon name with which to look up the icon.
     * <P>
     * @return An icon corresponding to the specified icon name.
     */
    public Icon getIcon(String a_iconName)
    {
			String ra_iconName = a_iconName;

			// This is a reference comparison, not equals(). It only matches when the caller passes
			// the AppView constant itself. An equal string built elsewhere falls through
			// unchanged.
			if (ra_iconName == AppView.SMALL_APP_ICON_KEY)
					ra_iconName = "App.smallIcon.image";
			else if (ra_iconName == AppView.MEDIUM_APP_ICON_KEY)
					ra_iconName = "App.mediumIcon.image";
			else if (ra_iconName == AppView.LARGE_APP_ICON_KEY)
					ra_iconName = "App.largeIcon.image";
			else if (ra_iconName == AppView.SPLASH_SCREEN_ICON_KEY)
					ra_iconName = "App.splash.image";

      return super.getIcon(ra_iconName);
    }
}//SLMIconMap
