/*
 * Holds a validated, immutable request to copy a dimension under a new name, with an optional
 * label and description tied to a locale. The constructor rejects a null dimension, a name, label
 * or description that DimensionDTO's validators refuse, and a label or description given without a
 * locale. The short constructor leaves label, description and locale null. getDimensionType casts
 * the held dimension to this package's Dimension.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.storage.olap.DimensionInterface;

public class DimensionCopy
{
  private DimensionInterface _dimension;
  private String _name;
  private String _label;
  private String _description;
  private LocaleID _localeId;
  
  public DimensionCopy(DimensionInterface dimension, String name)
  {
    // With label, description and locale all null, the locale rule is met; the name still has to
    // pass validation.
    this(dimension, name, null, null, null);
  }
  
  public DimensionCopy(DimensionInterface dimension, String name, String label, String description, LocaleID localeId)
  {
    if (dimension == null)
    {
      throw new IllegalArgumentException("Dimension must be non-null.");
    }
    
    // The name is checked as a DTO code and the label as a DTO name, matching how entities map
    // those fields. Null values go straight to DimensionDTO's validators, which decide whether
    // they are allowed.
    if (! DimensionDTO.isValidCode(name))
    {
      throw new IllegalArgumentException("Invalid name specified: " + name);
    }
    
    if (! DimensionDTO.isValidName(label))
    {
      throw new IllegalArgumentException("Invalid label specified: " + label);
    }
    
    if (! DimensionDTO.isValidDescription(description))
    {
      throw new IllegalArgumentException("Invalid description specified: " + description);
    }
    

    // Either both 'label' and 'description' must be null or 'localeId' must have
    //  a valid value.
    boolean labelsExist = (label != null || description != null);
    // Label "Products" with a null locale is rejected. A null label and description with a null
    // locale are accepted, and so is a locale with neither.
    if (labelsExist && localeId == null)
    {
      throw new IllegalArgumentException("A valid localeId must be used if label or description has a value");
    }
    
    _localeId = localeId;
    _dimension = dimension;
    _name = name;
    _label = label;
    _description = description;
  }
  
  public final DimensionInterface getDimension()
  { return _dimension; }
  
  public final String getName()
  { return _name; }
  
  public final String getLabel()
  { return _label; }
  
  public final String getDescription()
  { return _description; }
  
  public final LocaleID getLocaleId()
  { return _localeId; }
  
  DimensionType getDimensionType()
  { return ((Dimension)_dimension).getDimensionType(); }
}
