/*
 * Supplies icons for finance objects from one lazily created instance built on the module's
 * resource bundle. getObjectIcon asks each extra map in _iconMaps in list order and returns the
 * first non-null icon. Only then does it fall back to fixed icons for users, groups and locales,
 * and anything else gets null.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.net.ResourceLocatorInterface;
import com.ralnoro.solutions.app.util.LayeredImageResourceLocator;
import com.ralnoro.solutions.app.visuals.DefaultIconMap;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.user.dto.GroupDTO;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.swing.visuals.util.IconMap;

import java.util.List;
import java.util.Locale;

import javax.swing.Icon;

/**
 * Icon map for finance objects.
 */
public class FinanceIconMap extends DefaultIconMap {
	private static FinanceIconMap INSTANCE = null;

	/**
	 * Additional icon maps consulted before the built-in icons
	 */
	List	_iconMaps;

	private FinanceIconMap() {
		super(Resources.getResourceBundle());
	}

	public static FinanceIconMap getIconMap() {
		if (INSTANCE == null)
			INSTANCE = new FinanceIconMap();
		return INSTANCE;
	}

	@Override
	protected ResourceLocatorInterface newResourceLocator() {
		// The cast requires the superclass to build a LayeredImageResourceLocator; the bundle URL
		// locator is added as a further layer on top of what the superclass set up.
		LayeredImageResourceLocator	lrl = (LayeredImageResourceLocator)super.newResourceLocator();
		lrl.add(new BundleURLResourceLocator());
		return lrl;
	}

	public Icon getObjectIcon(Object obj) {
		if (obj == null)
			return null;

		// A null or empty list skips straight to the built-in icons, so the extra maps are
		// optional.
		if ((_iconMaps != null) && (!_iconMaps.isEmpty())) {
			int	cnt = _iconMaps.size();
			for (int i=0; i < cnt; i++) {
				IconMap iconMap = (IconMap)_iconMaps.get(i);
				Icon	 icon = iconMap.getObjectIcon(obj);
				if (icon != null)
					return icon;
			}
		}
		if (obj instanceof UserDTO)
			return SASIcons.getIcon("User");
		else if (obj instanceof GroupDTO)
			return SASIcons.getIcon("UserGroup");
		else if (obj instanceof Locale)
			return SASIcons.getIcon("DataLocale");
		else if (obj instanceof DataLocale) {
			DataLocale	dLocale = (DataLocale)obj;
			// A default data locale gets its own icon, while any other DataLocale shares the icon
			// used for a plain Locale.
			if (dLocale.isDefault())
				return SASIcons.getIcon("DefaultDataLocale");
			else
				return SASIcons.getIcon("DataLocale");
		}

		return null;
	}

}
