/*
 * Renders a profile model's body attributes as an HTML table of two columns inside an outer
 * bordered one-cell table. Each attribute cell is written by ProfileViewerUtil.writeAttribute,
 * which gets the fixed label and data styles plus the style sheet, default styles and label
 * location stored in this bean. When no model is set, write still emits the outer table, leaving
 * its cell empty. The setters store presentation settings and the extra parameters. The traced
 * getters and setters report entry and exit through TraceUtility, using className as the class
 * name.
 */
package com.ralnoro.solutions.hcm.webapp.html.profile;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerContentModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;

import java.io.PrintWriter;
import java.util.HashMap;

public class ProfileViewerContent extends BaseActionTransformation
{

	private static final long serialVersionUID = -7563473561620237974L;
	/**
	 * The class name that every TraceUtility call in this class reports.
	 */
	public static final String className = "com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerContent";
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(ProfileViewerContent.class);

    static final String RB_KEY = "PVCONTENT.";

    public static final String LABELS_ABOVE = "above";
    public static final String LABELS_LEFT = "left";
    public static final String LABELS_RIGHT = "right";
    /**
     * The label location starts as "left" and is replaced only by one of the three accepted
     * values.
     */
    public static final String DEFAULT_LABEL_LOCATION = LABELS_LEFT;
    public static final String DEFAULT_ACTION_KEY = "";
    public static final String DEFAULT_ROW_STYLE_1 = "dataRow1_tableRow";
    public static final String DEFAULT_ROW_STYLE_2 = "dataRow2_tableRow";
    /**
     * These two fixed style names go to every writeAttribute call, next to the configurable
     * defaults below.
     */
    public static final String DEFAULT_LABEL_STYLE = "profileViewerLabelStyle";
    public static final String DEFAULT_DATA_STYLE = "profileViewerDataStyle";

    private ProfileViewerContentModel _model = null;
    /**
     * Null until setAdditionalParameters supplies a map or setAdditionalParameter creates one.
     */
    private HashMap<String,String> _additionalParameters;
    private String _idPrefix = "";
    private String _actionKey = DEFAULT_ACTION_KEY;
    private String _labelLocation = DEFAULT_LABEL_LOCATION;
    /**
     * The style sheet and the two default styles stay null unless set, and are passed to
     * writeAttribute unchanged.
     */
    private String _styleSheet = null;
    private String _defaultLabelStyle = null;
    private String _defaultDataStyle = null;

    /**
     * Sets the model. Declared as a method, not as a constructor.
     */
    public void ProfileViewerContent(ProfileViewerContentModel model)
    {
        // Because this is not a constructor, an instance made with new has a null model, and write
        // outputs only the empty frame until the model is set.
        setModel(model);
    }


    /************************************************************
     * Public Methods
     ************************************************************/

    public void write(java.io.PrintWriter out) {

        TraceUtility.TRACE_IN(className, "write", "");

        // The outer frame is written in both cases, so the page layout stays the same whether or
        // not a model is present.
        out.println("<table border=\"1\" cellspacing=\"0\" cellpadding=\"5\">");
        out.println("<tr><td>");
        // A missing model is only logged at debug level; no error reaches the output.
        if (_model == null) {
            logger.debug("Warning: ProfileViewerContentModel is not available.");
        } 
        else {
            writeContent(out);
        }
        out.println("</td></tr>");
        out.println("</table>");

        TraceUtility.TRACE_OUT(className, "write", null, false);

    }

    private void writeContent(java.io.PrintWriter out) {

        TraceUtility.TRACE_IN(className, "writeContent", "");

        out.println("<table border=\"0\" width=\"100%\">\n");
        ProfileAttributeModel[] attrs = _model.getBodyAttributes();

        // A null attribute array gives an empty inner table.
        if (attrs != null) {
            int col2Max = attrs.length;
            // The left column takes the larger half, ceil(n/2). Example: five attributes give
            // col1Max 3, with indices 0 to 2 on the left and 3 and 4 on the right.
            int col1Max = (col2Max / 2) + (col2Max % 2);
            
            // i walks the left column and j = i + col1Max the right, so each row has attribute i
            // beside attribute j.
            for (int i = 0, j = col1Max; i < col1Max; i++, j++) {
                // Left cells pass the flags true,false and right cells false,true; a spacer cell
                // is written between the two.
                ProfileViewerUtil.writeAttribute(out, attrs[i],true,false, DEFAULT_LABEL_STYLE, DEFAULT_DATA_STYLE,
                                 null, getStyleSheet(), getDefaultLabelStyle(), getDefaultDataStyle(), getLabelLocation());
                out.println("    <td width=\"10\"></td>");
                if (j < col2Max) {
                    ProfileViewerUtil.writeAttribute(out, attrs[j],false,true, DEFAULT_LABEL_STYLE, DEFAULT_DATA_STYLE,
                                     null, getStyleSheet(), getDefaultLabelStyle(), getDefaultDataStyle(), getLabelLocation());
                } else if (i == 0) {
                	// This branch runs only with exactly one attribute (col1Max 1, j 1): a null
                	// attribute fills the right cell. With 3 attributes, the last row (i 1, j 3)
                	// gets no right cell.
                	ProfileViewerUtil.writeAttribute(out, null,false,true, DEFAULT_LABEL_STYLE, DEFAULT_DATA_STYLE,
                            null, getStyleSheet(), getDefaultLabelStyle(), getDefaultDataStyle(), getLabelLocation());
                }
            }
        }

        out.println("</table>");

        TraceUtility.TRACE_OUT(className, "writeContent", null, false);
    }

    /*************************************************************
     * Public Property Getter/Setter/Manipulator methods
     *************************************************************/

    /**
     * Does nothing.
     */
    public void setActionVisible(String actionKey, String icon, boolean visible){

    }


    /**
     * setter for property "model".
     */
    public void setModel(ProfileViewerContentModel model) {

        TraceUtility.TRACE_IN(className, "setModel", "model=" + model);
        _model = model;
        TraceUtility.TRACE_OUT(className, "setModel", null, false);
    }


    /**
     * setter for property "idPrefix".
     */
    public void setIdPrefix(String idPrefix) {

        TraceUtility.TRACE_IN(className, "setIdPrefix", idPrefix);
        _idPrefix = idPrefix;
        TraceUtility.TRACE_OUT(className, "setIdPrefix", null, false);
    }


    /**
     * Accessor for property "idPrefix".
     */
    public String getIdPrefix() {

        TraceUtility.TRACE_IN(className, "getIdPrefix", "");
        TraceUtility.TRACE_OUT(className, "getIdPrefix", _idPrefix, true);
        return _idPrefix;
    }

    /**
     * setter for property "labelLocation".
     * Sets location of label text. Valid values are "above", "left" and
     * "right". Other values are ignored.
     */
    public void setLabelLocation(String labelLocation) {
        // A null location is ignored, and matching ignores case with the value stored lower-cased.
        // "Above" becomes "above", while "top" keeps the previous location.
        if (labelLocation != null) {
            String loc = labelLocation.toLowerCase();
            if (loc.equals(LABELS_LEFT) || loc.equals(LABELS_RIGHT) || loc.equals(LABELS_ABOVE)) {
                _labelLocation = loc;
            }
        }
    }

    /**
     * Accessor for property "labelLocation".
     */
    public String getLabelLocation() {

        TraceUtility.TRACE_IN(className, "getLabelLocation", "");
        if (_labelLocation == null)
            _labelLocation = DEFAULT_LABEL_LOCATION;
        TraceUtility.TRACE_OUT(className, "getLabelLocation", _labelLocation, true);
        return _labelLocation;
    }

    /**
     * setter for property "styleSheet".
     * Sets the style sheet name.
     * @default "null"
     */
    public void setStyleSheet(String styleSheet) {

        TraceUtility.TRACE_IN(className, "setStyleSheet", styleSheet);
        _styleSheet = styleSheet;
        TraceUtility.TRACE_OUT(className, "setStyleSheet", null, false);
    }


    /**
     * Accessor for property "styleSheet".
     */
    public String getStyleSheet() {

        TraceUtility.TRACE_IN(className, "getStyleSheet", "");
        TraceUtility.TRACE_OUT(className, "getStyleSheet", _styleSheet, true);
        return _styleSheet;
    }


    /**
     * setter for property "defaultLabelStyle".
     * Sets the style sheet element name for all formatting of labels.
     */
    public void setDefaultLabelStyle(String defaultLabelStyle) {

        TraceUtility.TRACE_IN(className, "setDefaultLabelStyle", defaultLabelStyle);
        _defaultLabelStyle = defaultLabelStyle;
        TraceUtility.TRACE_OUT(className, "setDefaultLabelStyle", null, false);
    }


    /**
     * Accessor for property "defaultLabelStyle".
     */
    public String getDefaultLabelStyle() {

        TraceUtility.TRACE_IN(className, "getDefaultLabelStyle", "");
        TraceUtility.TRACE_OUT(className, "getDefaultLabelStyle", _defaultLabelStyle, true);
        return _defaultLabelStyle;
    }


    /**
     * setter for property "defaultDataStyle".
     * Sets the style sheet element name for all formatting of data.
     */
    public void setDefaultDataStyle(String defaultDataStyle) {

        TraceUtility.TRACE_IN(className, "setDefaultDataStyle", defaultDataStyle);
        _defaultDataStyle = defaultDataStyle;
        TraceUtility.TRACE_OUT(className, "setDefaultDataStyle", null, false);
    }


    /**
     * Accessor for property "defaultDataStyle".
     */
    public String getDefaultDataStyle() {

        TraceUtility.TRACE_IN(className, "getDefaultDataStyle", "");
        TraceUtility.TRACE_OUT(className, "getDefaultDataStyle", _defaultDataStyle, true);
        return _defaultDataStyle;
    }

    /**
     * Sets the key for the action to call.
     */
    public void setActionKey(String actionKey) {
        TraceUtility.TRACE_IN(className, "setActionKey", actionKey);
        // Stored as given, including null; it does not fall back to DEFAULT_ACTION_KEY.
        _actionKey = actionKey;
        TraceUtility.TRACE_OUT(className, "setActionKey", null, false);
    }


    /**
     * Accessor for property "actionKey".
     */
    public String getActionKey() {

        TraceUtility.TRACE_IN(className, "getActionKey", "");
        TraceUtility.TRACE_OUT(className, "getActionKey", _actionKey, true);
        return _actionKey;
    }


	/**
	 * Returns the bean's own map, so changes made through it also change the bean's parameters.
	 */
	public HashMap getAdditionalParameters() {
		return _additionalParameters;
	}


	public void setAdditionalParameters(
			HashMap<String,String> additionalParameters) {
		// Keeps the caller's map itself, so later setAdditionalParameter calls also put entries
		// into that caller's map.
		_additionalParameters = additionalParameters;
	}

	public void setAdditionalParameter(String name, String value) {
		// The map is created on first use; a repeated name replaces the earlier value, as
		// HashMap.put does.
		if (_additionalParameters == null) _additionalParameters = new HashMap<String,String>();
		_additionalParameters.put(name,value);
	}
}
