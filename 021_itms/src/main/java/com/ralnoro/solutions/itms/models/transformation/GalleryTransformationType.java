/*
 * Describes a transformation type by reading its name, description, category and icons, at 16 and
 * 24 pixels, from a resource bundle keyed to this class. Icons and their URLs are loaded once into
 * static constants, while each instance reads its strings when constructed.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.wadmin.visuals.TransformationType;
import com.ralnoro.workspace.WAdminResource;

import java.net.URL;

import javax.swing.Icon;

public class GalleryTransformationType implements TransformationType {
	/** Resource bundle holding the name, description, category and icons of the transformation. */
	private static final WAdminResource bundle;
	static {
		// This must run before the icon constants below, because static initializers run in
		// textual order; otherwise bundle would still be null when they load.
		bundle = WAdminResource.getBundle(GalleryTransformationType.class);
	}
	
	/** Icons and icon URLs at 16 and 24 pixels */
	public static final Icon ICON_16 = bundle.getIcon("GalleryTransformationType.Icon.16.image");
	public static final Icon ICON_24 = bundle.getIcon("GalleryTransformationType.Icon.24.image");
    public static final java.net.URL ICON_URL_16 = bundle.getIconURL("GalleryTransformationType.Icon.16.image");
	public static final java.net.URL ICON_URL_24 = bundle.getIconURL("GalleryTransformationType.Icon.24.image");
    

	/**
     * TransformationType implementation
     */
    private String m_transformationClass = this.getClass().getName();
    private String m_name = bundle.getString("GalleryTransformationType.Name.txt");
    private String m_desc = bundle.getString("GalleryTransformationType.Description.txt");
    private String m_category = bundle.getString("GalleryTransformationType.Category.txt");

    public String getName() {
        return m_name;
    }

    public String getTypeID() {
        // The ID is the runtime class name, so a subclass reports its own name rather than this
        // class's.
        return m_transformationClass;
    }

    public String getDescription() {
        return m_desc;
    }

    public String getCategory() {
        return m_category;
    }

   	/** Get an icon for this TransformationType. */
    public Icon getIcon(int eSize) {
		// Only 16 and 24 are accepted; any other size, such as 32, falls through to the exception.
		switch (eSize) {
		case 16:
			return ICON_16;
		case 24:
			return ICON_24;
		}
        throw new IllegalArgumentException ("Size of an icon must be 16 or 24");
    }
    
    /** Get a java.net.URL for the icon of this TransformationType. */
    public java.net.URL getIconURL (int eSize)
    {
        // Same size rule as getIcon: 16 or 24, otherwise the exception below.
        switch (eSize) {
        case 16:
            return ICON_URL_16;
        case 24:
            return ICON_URL_24;
        }
        throw new IllegalArgumentException ("Size of an icon must be 16 or 24");
    }

}
