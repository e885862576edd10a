package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.wadmin.visuals.TransformationType;
import com.ralnoro.workspace.WAdminResource;

import java.net.URL;

import javax.swing.Icon;

public abstract class AbstractStagingTransformationType implements TransformationType
{
  /**
   * Every subclass shares these icons from this class's bundle. The 16 and 24 variants use the
   * same image key.
   */
  private static final WAdminResource abstractBundle       = WAdminResource.getBundle(AbstractStagingTransformationType.class);

  public static final Icon            ICON_16              = abstractBundle.getIcon("AbstractStagingTransformationType.Icon.image");
  public static final Icon            ICON_24              = abstractBundle.getIcon("AbstractStagingTransformationType.Icon.image");
  public static final URL             ICON_URL_16          = abstractBundle.getIconURL("AbstractStagingTransformationType.Icon.image");
  public static final URL             ICON_URL_24          = abstractBundle.getIconURL("AbstractStagingTransformationType.Icon.image");

  protected WAdminResource            m_typeBundle         = null;

  protected String                    m_adapterKey;
  protected String                    m_transformationClass;
  protected String                    m_name;
  protected String                    m_desc;
  protected String                    m_category;

  /**
   * Creates an instance.
   * 
   * @param adapterKey adapter key
   */
  public AbstractStagingTransformationType(String adapterKey)
  {
    m_adapterKey = adapterKey;
    m_transformationClass = this.getClass().getName();
    // Loaded from the concrete subclass, so each subclass supplies its own Name.txt,
    // Description.txt and Category.txt.
    m_typeBundle = WAdminResource.getBundle(this.getClass());
    // Runs inside the constructor, so an override executes before the subclass's own field
    // initializers.
    initializeVariables();
  }

  public String getAdapterKey()
  {
    return m_adapterKey;
  }
  
  /**
   * Method to initialize the class. Caches the name, description and category strings.
   */
  protected void initializeVariables()
  {
    // get the values and populate variables
    m_name = m_typeBundle.getString("Name.txt");
    m_desc = m_typeBundle.getString("Description.txt");
    m_category = m_typeBundle.getString("Category.txt");
  }

  /**
   * Returns the name of this type.
   * 
   * @return name
   */
  public String getName()
  {
    return m_name;
  }

  /**
   * Returns the class name of this transformation type.
   * 
   * @return name of the type class
   */
  public String getTypeID()
  {
    return m_transformationClass;
  }

  /**
   * Returns the description of this type
   * 
   * @return description
   */
  public String getDescription()
  {
    return m_desc;
  }

  /**
   * Returns the category for this transformation type.
   * 
   * @return category for this transformation type
   */
  public String getCategory()
  {
    return m_category;
  }

  /**
   * Method to get an icon that represents this transformation type.
   * 
   * @param eSize the icon size, 16 or 24.
   * @return an Icon with the specified size
   */
  public Icon getIcon(int eSize)
  {
    // Only sizes 16 and 24 are accepted. Any other value throws IllegalArgumentException.
    if (eSize == 16)
    {
      return ICON_16;
    }
    else if (eSize == 24)
    {
      return ICON_24;
    }
    else throw new IllegalArgumentException("Size of an icon must be 16 or 24");
  }

  /**
   * Retrieve the icon URL of the given size.
   * 
   * @param eSize an Integer value representing 16 or 24 icon size.
   * @return an icon URL that reference an icon with the specified size
   */
  public URL getIconURL(int eSize)
  {
    // Same size rule as getIcon.
    if (eSize == 16)
    {
      return ICON_URL_16;
    }
    else if (eSize == 24)
    {
      return ICON_URL_24;
    }
    else throw new IllegalArgumentException("Size of an icon must be 16 or 24");
  }
}
