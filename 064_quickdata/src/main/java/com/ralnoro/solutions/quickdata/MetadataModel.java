package com.ralnoro.solutions.quickdata;

import com.ralnoro.solutions.quickdata.i18n.RB;
import com.ralnoro.solutions.quickdata.util.ProfileAttributeModel;

import java.util.Map;

/**
 * Metadata model for a "record type"
 * Class Summary
 * 
 * This is a generic representation of metadata for a "record type" using one of the advanced
 * data sources (relational, object, etc.)
 *
 * The data source defined by the table name, business key, and link attribute are defined. For
 * tables that have the business key as a data element the link attribute may be the business
 * key.
 *
 * The UI elements that are included (searches and columns), their names (maybe), their
 * sequence, and optional applied formatting are defined.
 *
 */
public class MetadataModel {

    // -----------------------------------------------------------------------
    // LOCAL PRIVATE STATIC CONSTANTS DECLARATIONS
    // -----------------------------------------------------------------------
    private static final String RB_KEY = "MetadataModel.";
    /**
     * Resolving the class by its own name reflectively means a missing class surfaces as
     * NoClassDefFoundError during static initialisation, not as a checked exception.
     */
    private static final String loggingContext = classForName(
            "com.ralnoro.solutions.quickdata.MetadataModel").getName();

    /**
     * Looked up once when the class loads, so every instance starts with the same resource-bundle
     * label until setLabel replaces it.
     */
    private static final String DEFAULT_LABEL = RB.get("QuickDataMetadataModel.DefaultLabel.txt");
    private static final boolean DEFAULT_ADVANCED_SEARCH_ALLOWED = true;

    // -----------------------------------------------------------------
    // LOCAL PRIVATE VARIABLE DECLARATIONS
    // -----------------------------------------------------------------

    private String _name = "";
    private String _description = "";
    private String _dataSourceName = "";
    /**
     * The key, identifier and link attributes start as null; the copying getters turn that null
     * into a null return through their catch block rather than throwing.
     */
    private ProfileAttributeModel _keyAttribute = null;
    private ProfileAttributeModel _identifierAttribute = null;
    private ProfileAttributeModel _linkAttribute = null;
    private String _label = DEFAULT_LABEL;
    private boolean _advancedSearchAllowed = DEFAULT_ADVANCED_SEARCH_ALLOWED;
    private String _stylesheet = "";
    private String _labelStyle = "";
    private String _dataStyle = "";
    /**
     * Every array field starts as null, not empty; callers and toString must treat null and a
     * zero-length array as different states.
     */
    private ProfileAttributeModel[] _searchAttributes = null;
    private ProfileAttributeModel[] _summaryTableAttributes = null;
    private CategoryModel[] _categories = null;
    private AttributeModel[] _headerAttributes = null;
    private DataModel[] _additionalTables = null;


    // -----------------------------------------------------------------
    // PUBLIC METHODS
    // -----------------------------------------------------------------
    
    /**
     * get the name of the metadata
     * @return (string) name of the metadata.
     */ 
    public String getName() {
        return _name;
    }
    
    /**
     * set the name of the medadata model.
     * @param name (string) name of the medadata model.
     */
    public void setName(String name) {
        _name = name;
    }
    
    
    
    /**
     * get the description of the metadata.
     * @return (string) description of the metadata.
     */
    public String getDescription() {
        return _description;
    }
    
    /**
     * set the description of the metadata
     * @param description (string) the description of the metadata
     */
    public void setDescription(String description) {
        _description = description;
    }
    

    /**
     * get the name of the data source.
     * @return (string) the name of the data source.
     */
    public String getDataSourceName() {
        return _dataSourceName;
    }
    
    /**
     * set the name of the data source for this metadata (data source will define connection
     * information to databases, servers, authentication domains, etc.)
     * @param dataSourceName (string) 
     */
    public void setDataSourceName(String dataSourceName) {
        _dataSourceName = dataSourceName;
    }

    
    /**
     * return the ProfileAttribute model of the key field for the table defined in the metadata.
     * this method will return a deep copy of the model.
     * @return (ProfileAttributeModel) model of the key field, or null if there is none.
     */
    public ProfileAttributeModel getKeyAttribute() {
        // A copy is built by writing the attribute into a fresh map and reading it back, so the
        // caller gets a separate ProfileAttributeModel.
        ProfileAttributeModel keyAttribute = null;
        try {
            // When _keyAttribute is null this call throws NullPointerException, which the catch
            // below turns into a null return.
            Map hm = _keyAttribute.getModelMap(null, "");
            keyAttribute = new ProfileAttributeModel(hm, "");
        } catch (Exception e) {
            // Any failure, whether an unset attribute or a failure to build the copy, gives null,
            // so a null return does not say which of these happened.
            keyAttribute = null;
        }
        return keyAttribute;
    }

    /**
     * return the ProfileAttribute model of the key field for the table defined in the metadata.
     * this method will return a reference to the private actual one and not a deep copy.
     * @return (ProfileAttributeModel) model of the key field.
     */
    public ProfileAttributeModel _getKeyAttribute() {
        // Hands out the stored instance itself; changes made through it alter this model, unlike
        // getKeyAttribute.
        return _keyAttribute;
    }

    /**
     * set the ProfileAttribute model of the key field for the table defined in this metadata.
     * @param (ProfileAttributeModel) model that represents the key element.
     * @return nothing.
     */
    public void setKeyAttribute(ProfileAttributeModel keyAttribute) {
        _keyAttribute = keyAttribute;
    }

    /**
     * return the ProfileAttribute model of the identifier field for the table defined in the metadata.
     * this method will return a deep copy of the model.
     * @return (ProfileAttributeModel) model of the identifier field, or null if there is none.
     */
    public ProfileAttributeModel getIdentifierAttribute() {
        // Same map round trip as getKeyAttribute; a null field or any exception gives null.
        ProfileAttributeModel identifierAttribute = null;
        try {
            Map hm = _identifierAttribute.getModelMap(null, "");
            identifierAttribute = new ProfileAttributeModel(hm, "");
        } catch (Exception e) {
            identifierAttribute = null;
        }
        return identifierAttribute;
    }

    /**
     * return the ProfileAttribute model of the identifier field for the table defined in the metadata.
     * this method will return a reference to the private actual one and not a deep copy.
     * @return (ProfileAttributeModel) model of the identifier field.
     */
    public ProfileAttributeModel _getIdentifierAttribute() {
        // Returns the live instance, not a copy.
        return _identifierAttribute;
    }

    /**
     * set the ProfileAttribute model of the identifier field for the table defined in this metadata.
     * @param (ProfileAttributeModel) model that represents the identifier element.
     * @return nothing.
     */
    public void setIdentifierAttribute(ProfileAttributeModel identifierAttribute) {
        _identifierAttribute = identifierAttribute;
    }

    /**
     * return the ProfileAttribute model of the link field for the table defined in the metadata.
     * @return (ProfileAttributeModel) model of the link field; this method will return a deep copy of the model.
     *                                 null is returned if there is no link.
     */
    public ProfileAttributeModel getLinkAttribute() {
        // Same map round trip as getKeyAttribute; when no link attribute is set the
        // NullPointerException is caught and null is returned.
        ProfileAttributeModel linkAttribute = null;
        try {
            Map hm = _linkAttribute.getModelMap(null, "");
            linkAttribute = new ProfileAttributeModel(hm, "");
        } catch (Exception e) {
            linkAttribute = null;
        }
        return linkAttribute;
    }

    /**
     * return the ProfileAttribute model of the link field for the table defined in the metadata.
     * @return (ProfileAttributeModel) model of the link field; this method will return a reference to
     *                                 the private actual one and not a deep copy. null is
     *                                 returned if there is no link.
     */
    public ProfileAttributeModel _getLinkAttribute() {
        // Returns the live instance, so callers can change this model's link attribute through it.
        return _linkAttribute;
    }

    /**
     * set the ProfileAttribute model of the link field for the table defined in this metadata.
     * @param (ProfileAttributeModel) model that represents the link element.
     * @return nothing.
     */
    public void setLinkAttribute(ProfileAttributeModel linkAttribute) {
        _linkAttribute = linkAttribute;
    }

    /**
     * return the label of this metadata
     * @return (string) the label of the metadata.
     */
    public String getLabel() {
        // Strings are immutable, so handing back the field itself exposes nothing that can be
        // changed.
        String label = _label;
        return label;
    }

    /**
     * set the label for the this metadata
     * @param String that contains the label for this model.
     */
    public void setLabel(String label) {
        _label = label;

    }

    /**
     * is advanced search allowed
     * @return true if advanced search is allowed.
     */
    public boolean getAdvancedSearchAllowed() {
        return _advancedSearchAllowed;
    }

    /**
     * set the advanced search allowed flag. if true this model should define a ProfileAttribute
     * model for each Profile Attribute that can be searched
     * @param advancedSearchAllowed.
     * @return nothing.
     */
    public void setAdvancedSearchAllowed(boolean advancedSearchAllowed) {
        _advancedSearchAllowed = advancedSearchAllowed;
    }

    /**
     * get the name of the specific stylesheet that should be used when reporting data from this model.
     * The stylesheet ID is the internal ID of stylesheets that can be uploaded to the repository.
     * @return (string) stylesheet name.
     */
    public String getStylesheet() {
        String stylesheet = _stylesheet;
        return stylesheet;
    }

    /**
     * set the name of the specific stylesheet that should be used when reporting data from this model.
     * The stylesheet ID is the internal ID of stylesheets that can be uploaded to the repository.
     * @param (string) name of the stylesheet.
     * @return nothing.
     */
    public void setStylesheet(String stylesheet) {
        _stylesheet = stylesheet;
    }

    /**
     * get the display style of the labels when reporting data from this model.
     * @return (string) label style.
     */
    public String getLabelStyle() {
        String labelStyle = _labelStyle;
        return labelStyle;
    }

    /**
     * set the style used for labels when reporting data from this model.
     * @param (string) label style to set.
     * @return nothing.
     */
    public void setLabelStyle(String labelStyle) {
        _labelStyle = labelStyle;
    }

    /**
     * get the display style of the data when reporting data from this model.
     * @return (string) data style.
     */
    public String getDataStyle() {
        String dataStyle = _dataStyle;
        return dataStyle;
    }

    /**
     * set the style used for data when reporting data from this model.
     * @param (string) data style to set.
     * @return nothing.
     */
    public void setDataStyle(String dataStyle) {
        _dataStyle = dataStyle;
    }


    /**
     * return a list of the search attributes that are defined in this model. This method will
     * return a deep copy of the attribute models.
     * @return (ProfileAttributeModel[]) a list of the search attributes this model.
     */
    public ProfileAttributeModel[] getSearchAttributes() {
        // Null stays null; a stored empty array gives a new empty array.
        ProfileAttributeModel[] searchAttributes = null;
        if (_searchAttributes != null) {
            searchAttributes = new ProfileAttributeModel[_searchAttributes.length];
            try {
                for (int i = 0; i < _searchAttributes.length; i++) {
                    // A null element throws here and, through the catch, makes the whole result
                    // null, not just that slot.
                    Map hm = _searchAttributes[i].getModelMap(null, "");
                    searchAttributes[i] = new ProfileAttributeModel(hm, "");
                }
            } catch (Exception e) {
                // Throws away any elements already copied; the caller gets either a full copy or
                // null, never part of one.
                searchAttributes = null;
            }
        }
        return searchAttributes;
    }

    /**
     * return a list of the search attributes that are defined in this model. This method will
     * return a shallow copy of the attribute models.
     * @return (ProfileAttributeModel[]) a list of the search attributes this model.
     */
    public ProfileAttributeModel[] _getSearchAttributes() {
        // Returns the stored array itself, so writing into its elements changes this model.
        return _searchAttributes;
    }

    /**
     * set a list of the ProfileAttribute model's that will be used to define the search screen
     * for data that utilize this model.
     * @param (ProfileAttributeModel[]) a list of the ProfileAttribute's used for searching data
     *                                  that use this model.
     * @return nothing.
     */
    public void setSearchAttributes(ProfileAttributeModel[] searchAttributes) {
        _searchAttributes = searchAttributes;
    }

    /**
     * get a list of the summary table attributes that should be returned in the summary table
     * when searching for data using this model.
     * @return (ProfileAttributeModel[]) a list of the summary table attributes to use when searching
     *                                   for data using this model.
     */
    public ProfileAttributeModel[] getSummaryTableAttributes() {
        // Unlike getSearchAttributes, no copy is made here; this returns the same stored array as
        // _getSummaryTableAttributes.
        return _summaryTableAttributes;
    }

    /**
     * get a list of the summary table attributes that should be returned in the summary table
     * when searching for data using this model.
     * @return (ProfileAttributeModel[]) a list of the summary table attributes to use when searching
     *                                   for data using this model.
     */
    public ProfileAttributeModel[] _getSummaryTableAttributes() {
        return _summaryTableAttributes;
    }

    /**
     * set a list of the ProfileAttribute model's that will be used define the columns in the
     * summary table in the search results for data that utilize this model.
     * @param (ProfileAttributeModel[]) a list of the ProfileAttribute's used for the summary
     *                                  table columns of data that use this model.
     * @return nothing.
     */
    public void setSummaryTableAttributes(ProfileAttributeModel[] summaryTableAttributes) {
        _summaryTableAttributes = summaryTableAttributes;
    }

    /**
     * get an array of the categories associated with this Metadata Model.
     * @return (CategoryModel)[] an array of zero or more Category Models associated with
     *                           this Metadata Model.
     */
    public CategoryModel[] getCategories() {
        // No copy is made; this returns the same array as _getCategories.
        return _categories;
    }

    /**
     * get an array of the categories associated with this Metadata Model.
     * @return (CategoryModel)[] an array of zero or more Category Models associated with
     *                           this Metadata Model.
     */
    public CategoryModel[] _getCategories() {
        return _categories;
    }

    /**
     * set a list of the categories to should be used by this model when working with or reporting
     * data for this model.
     * @param (CategoryModel[]) models that each describe one category of attributes.
     * @return nothing.
     */
    public void setCategories(CategoryModel[] categories) {
        _categories = categories;
    }

    /**
     * get an array of the header attributes associated with this Metadata Model.
     * @return (AttributeModel)[] an array of zero or more Attribute Models associated with
     *                           this Metadata Model.
     */
    public AttributeModel[] getHeaderAttributes() {
        // No copy is made; this returns the same array as _getHeaderAttributes.
        return _headerAttributes;
    }

    /**
     * get an array of the header attributes associated with this Metadata Model.
     * @return (AttributeModel)[] an array of zero or more Attribute Models associated with
     *                           this Metadata Model.
     */
    public AttributeModel[] _getHeaderAttributes() {
        return _headerAttributes;
    }

    /**
     * set a list of the Attribute model's that define the "header" attributes that are part of this Metadata.
     * @param (AttributeModel[]) models that each describe one header attribute.
     * @return nothing.
     */
    public void setHeaderAttributes(AttributeModel[] headerAttributes) {
        _headerAttributes = headerAttributes;
    }

    /**
     * get a list of the zero or more additional table model's that are part of this Metadata.
     * @return an array of zero or more Data Models associated with this model.
     */
    public DataModel[] getAdditionalTables() {
        // No copy is made; this returns the same array as _getAdditionalTables.
        return _additionalTables;
    }

    /**
     * get a list of the zero or more additional table model's that are part of this Metadata.
     * @return an array of zero or more Data Models associated with this model.
     */
    public DataModel[] _getAdditionalTables() {
        return _additionalTables;
    }

    /**
     * set a list of the additional table model's associated with this Metadata.
     * @param (DataModel[]) models that each describe one additional table.
     * @return nothing.
     */
    public void setAdditionalTables(DataModel[] additionalTables) {
        _additionalTables = additionalTables;
    }

    // -----------------------------------------------------------------
    // OVERRIDDEN PUBLIC METHODS
    // -----------------------------------------------------------------
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("\n// QuickDataMetadataModel Class");
        sb.append("\nname:                  " + _name);
        sb.append("\ndescription:           " + _description);
        sb.append("\ndataSourceName:        " + _dataSourceName);
        // String concatenation prints "null" for an unset attribute, so no null check is needed
        // for these single fields.
        sb.append("\nkeyAttribute:          " + _keyAttribute);
        sb.append("\nidentifierAttribute:   " + _identifierAttribute);
        sb.append("\nlinkAttribute:         " + _linkAttribute);
        sb.append("\nlabel:                 " + _label);
        sb.append("\nadvancedSearchAllowed: " + _advancedSearchAllowed);
        sb.append("\nstylesheet:            " + _stylesheet);
        sb.append("\nlabelStyle:            " + _labelStyle);
        sb.append("\ndataStyle:             " + _dataStyle);
        if (_searchAttributes != null) {
            sb.append("\nsearchAttributes:");
            for (int i = 0; i < _searchAttributes.length; i++) {
                // Each array is null checked but its elements are not; a null element throws
                // NullPointerException here.
                sb.append(_searchAttributes[i].toString());
            }
        } else {
            sb.append("\nsearchAttributes:      null");
        }
        if (_summaryTableAttributes != null) {
            sb.append("\nsummaryTableAttributes:");
            for (int i = 0; i < _summaryTableAttributes.length; i++) {
                sb.append(_summaryTableAttributes[i].toString());
            }
        } else {
            sb.append("\nsummaryTableAttributes:      null");
        }
        if (_categories != null) {
            sb.append("\ncategories:");
            for (int i = 0; i < _categories.length; i++) {
                sb.append(_categories[i].toString());
            }
        } else {
            sb.append("\ncategories:            null");
        }
        if (_headerAttributes != null) {
            sb.append("\nheaderAttributes:");
            for (int i = 0; i < _headerAttributes.length; i++) {
                sb.append(_headerAttributes[i].toString());
            }
        } else {
            sb.append("\nheaderAttributes:      null");
        }
        if (_additionalTables != null) {
            sb.append("\nadditionalTables:");
            for (int i = 0; i < _additionalTables.length; i++) {
                sb.append(_additionalTables[i].toString());
            }
        } else {
            sb.append("\nadditionalTables:      null");
        }
        return sb.toString();
    }

    public String toStringHtml() {
        StringBuffer sb = new StringBuffer();

        sb.append("\n<pre>");
        sb.append("\n// QuickDataMetadataModel Class");
        sb.append("\nname:                  " + _name);
        sb.append("\ndescription:           " + _description);
        sb.append("\ndataSourceName:        " + _dataSourceName);
        sb.append("\nkeyAttribute:");
        // Attribute text goes into the markup as it is, with no HTML escaping.
        sb.append("\n<blockquote>\n" + _keyAttribute + "\n</blockquote>");
        sb.append("\nidentifierAttribute:");
        sb.append("\n<blockquote>\n" + _identifierAttribute + "\n</blockquote>");
        sb.append("\nlinkAttribute:");
        sb.append("\n<blockquote>\n" + _linkAttribute + "\n</blockquote>");
        sb.append("\nlabel:                 " + _label);
        sb.append("\nadvancedSearchAllowed: " + _advancedSearchAllowed);
        sb.append("\nstylesheet:            " + _stylesheet);
        sb.append("\nlabelStyle:            " + _labelStyle);
        sb.append("\ndataStyle:             " + _dataStyle);
        if (_searchAttributes != null) {
            sb.append("\nsearchAttributes:");
            sb.append("\n<blockquote>");
            for (int i = 0; i < _searchAttributes.length; i++) {
                // Elements are appended inside one blockquote with no separator between them; a
                // null element throws here as it does in toString.
                sb.append(_searchAttributes[i].toString());
            }
            sb.append("\n</blockquote>");
        } else {
            sb.append("\nsearchAttributes:      null");
        }
        if (_summaryTableAttributes != null) {
            sb.append("\nsummaryTableAttributes:");
            sb.append("\n<blockquote>");
            for (int i = 0; i < _summaryTableAttributes.length; i++) {
                sb.append(_summaryTableAttributes[i].toString());
            }
            sb.append("\n</blockquote>");
        } else {
            sb.append("\nsummaryTableAttributes:      null");
        }
        if (_categories != null) {
            sb.append("\ncategories:");
            sb.append("\n<blockquote>");
            for (int i = 0; i < _categories.length; i++) {
                sb.append(_categories[i].toString());
            }
            sb.append("\n</blockquote>");
        } else {
            sb.append("\ncategories:            null");
        }
        if (_headerAttributes != null) {
            sb.append("\nheaderAttributes:");
            sb.append("\n<blockquote>");
            for (int i = 0; i < _headerAttributes.length; i++) {
                sb.append(_headerAttributes[i].toString());
            }
            sb.append("\n</blockquote>");
        } else {
            sb.append("\nheaderAttributes:      null");
        }
        if (_additionalTables != null) {
            sb.append("\nadditionalTables:");
            sb.append("\n<blockquote>");
            for (int i = 0; i < _additionalTables.length; i++) {
                sb.append(_additionalTables[i].toString());
            }
            sb.append("\n</blockquote>");
        } else {
            sb.append("\nadditionalTables:      null");
        }
        return sb.toString();
    }


    // -----------------------------------------------------------------
    // PRIVATE CLASS METHODS
    // -----------------------------------------------------------------
    
    /**
     * returns the Class with the input class name.
     */
    static Class classForName(String className) {
        try {
            // Uses the caller's class loader; ClassNotFoundException is rethrown as an unchecked
            // Error so the static initialiser needs no try block.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // -----------------------------------------------------------------
    // END OF FILE
    // -----------------------------------------------------------------
}
