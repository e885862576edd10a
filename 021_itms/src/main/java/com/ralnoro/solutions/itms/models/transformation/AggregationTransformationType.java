/*
 * Describes the aggregation transformation to the UI. The name, description and category strings
 * and the 16- and 24-pixel icons and their URLs all come from one resource bundle loaded for this
 * class. The type ID is the class name. The icons are loaded once into static fields when the
 * class initializes.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.wadmin.visuals.TransformationType;
import com.ralnoro.workspace.WAdminResource;

import java.net.URL;

import javax.swing.Icon;

/**
 * This class describes the Aggregation transformation type.
 */
public class AggregationTransformationType implements TransformationType
  {
  /**
   * This field must stay above the icon fields, because static initializers run in textual order
   * and the icon fields read bundle.
   */
  private static final WAdminResource bundle = WAdminResource.getBundle(AggregationTransformationType.class);

  public static final Icon ICON_16 = bundle.getIcon("AggregationTransformationType.Icon.16.image");
  public static final Icon ICON_24 = bundle.getIcon("AggregationTransformationType.Icon.24.image");

  public static final URL ICON_URL_16 = bundle.getIconURL("AggregationTransformationType.Icon.16.image");
  public static final URL ICON_URL_24 = bundle.getIconURL("AggregationTransformationType.Icon.24.image");

  public String getName()
    {
    return bundle.getString("AggregationTransformationType.Name.txt");
    }

  /** The type ID is the class name that AggregationTransformationModel registers. */
  public String getTypeID()
    {
    // getClass means that a subclass would report its own name, not this one.
    return getClass().getName();
    }

  public String getDescription()
    {
    return bundle.getString("AggregationTransformationType.Description.txt");
    }

  public String getCategory()
    {
    return bundle.getString("AggregationTransformationType.Category.txt");
    }

  public Icon getIcon(int eSize)
    {
    // Only 16 and 24 are accepted; any other size throws instead of picking the nearest icon.
    if (eSize == 16)
      return ICON_16;
    else if (eSize == 24)
      return ICON_24;
    throw new IllegalArgumentException("Size of an icon must be 16 or 24");
    }

  public URL getIconURL(int eSize)
    {
    // The same size rule as getIcon, applied to the URLs.
    if (eSize == 16)
      return ICON_URL_16;
    else if (eSize == 24)
      return ICON_URL_24;
    throw new IllegalArgumentException("Size of an icon must be 16 or 24");
    }
  }
