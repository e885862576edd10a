package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.wadmin.visuals.TransformationType;
import com.ralnoro.workspace.WAdminResource;

import java.net.URL;

import javax.swing.Icon;

/**
 * This class describes the InfoMap transformation type.
 *  
 */
public class InfoMapTransformationType implements TransformationType
  {
  /**
   * All icons, URLs and strings of this type come from this class's resource bundle, so the keys
   * below must exist in it.
   */
  private static final WAdminResource bundle = WAdminResource.getBundle(InfoMapTransformationType.class);

  /**
   * The icons and URLs are built once per class load and shared by every instance.
   */
  public static final Icon ICON_16 = bundle.getIcon("InfoMapTransformationType.Icon.16.image");
  public static final Icon ICON_24 = bundle.getIcon("InfoMapTransformationType.Icon.24.image");

  public static final URL ICON_URL_16 = bundle.getIconURL("InfoMapTransformationType.Icon.16.image");
  public static final URL ICON_URL_24 = bundle.getIconURL("InfoMapTransformationType.Icon.24.image");

  private String m_transformationClass;
  private String m_name;
  private String m_desc;
  private String m_category;
  
  /**
   * Creates the transformation type, reading its name, description and
   * category from the resource bundle.
   */
  public InfoMapTransformationType(  )
    {
    // The type ID is the class name, so renaming or moving this class changes the ID that is
    // registered.
    m_transformationClass = getClass().getName();
    m_name     = bundle.getString("InfoMapTransformationType.Name.txt");
    m_desc     = bundle.getString("InfoMapTransformationType.Description.txt");
    m_category = bundle.getString("InfoMapTransformationType.Category.txt");
    }

  /**
   * Returns the registered name of this transformation type.
   * @return the registered name of this transformation type
   */
  public String getName()
    {
    return m_name;
    }

  /**
   * Returns the ID of this transformation type.
   * @return the ID of this transformation type
   */
  public String getTypeID()
    {
    return m_transformationClass;
    }

  /**
   * Returns the description of this transformation type.
   * @return the description of this transformation type
   */
  public String getDescription()
    {
    return m_desc;
    }

  /**
   * Returns the category of this transformation type.
   * @return the category of this transformation type
   */
  public String getCategory()
    {
    return m_category;
    }

  /**
   * Returns the icon with the specified size representing this
   * transformation type.
   * @return the icon of the requested size
   */
  public Icon getIcon(int eSize)
    {
    // Only sizes 16 and 24 are served; any other size throws rather than falling back to another
    // size.
    if (eSize == 16)
      {
      return ICON_16;
      }
    else if (eSize == 24)
      {
      return ICON_24;
      }

    throw new IllegalArgumentException("Size of an icon must be 16 or 24");
    }

  /**
   * Returns the URL of the file holding an icon with the specified size
   * representing this transformation type.
   * @return the URL of the file holding an icon as a resource on classpath
   */
  public URL getIconURL(int eSize)
    {
    // Same size rule as getIcon: 16 or 24, anything else throws.
    if (eSize == 16)
      {
      return ICON_URL_16;
      }
    else if (eSize == 24)
      {
      return ICON_URL_24;
      }
    throw new IllegalArgumentException("Size of an icon must be 16 or 24");
    }
  }
