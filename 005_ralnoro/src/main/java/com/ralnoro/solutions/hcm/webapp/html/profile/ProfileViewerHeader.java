/*
 * Renders a profile viewer header model as nested HTML tables written to a PrintWriter. write
 * always emits an outer one-cell table and calls writeHeader only when a model has been set.
 * writeHeader clears the first attribute's label, then hands each header attribute to
 * ProfileViewerUtil.writeAttribute together with the style and label-location settings read
 * through this class's getters. The setters only store configuration, so they must be called
 * before write for their values to appear in the output.
 */
package com.ralnoro.solutions.hcm.webapp.html.profile;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.BaseActionTransformation;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileViewerHeaderModel;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.TraceUtility;

import java.io.PrintWriter;
import java.util.HashMap;

/**
 * Class ProfileViewerHeader
 */
public class ProfileViewerHeader extends BaseActionTransformation
{
    private static final long serialVersionUID = 3552630499200832130L;

	public static final String className    = "com.ralnoro.solutions.hcm.webapp.html.profile.ProfileViewerHeader";
    
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(ProfileViewerHeader.class);
  
    
    /**
     * Allowed label positions, compared in lower case by setLabelLocation.
     */
    public static final String LABELS_ABOVE = "above";
    public static final String LABELS_LEFT  = "left";
    public static final String LABELS_RIGHT = "right";
    
    /**
     * Left is used until setLabelLocation receives one of the three allowed values.
     */
    public static final String DEFAULT_LABEL_LOCATION = LABELS_LEFT;
    public static final String DEFAULT_ACTION_KEY     = "";
    public static final String DEFAULT_ROW_STYLE      = "secondaryMenuRow";
    public static final String DEFAULT_LABEL_STYLE    = "profileViewerLabelStyle";
    public static final String DEFAULT_DATA_STYLE     = "profileViewerDataStyle";
    
    /**
     * Stays null until setModel is called; while null, write outputs only the empty outer table.
     */
    private ProfileViewerHeaderModel _model                  = null;
    private HashMap<String,String>   _additionalParameters   ;
    private String                   _idPrefix               = "";
    private String                   _actionKey              = DEFAULT_ACTION_KEY;
    /**
     * Passed as the last argument of writeAttribute for every header attribute.
     */
    private String                   _labelLocation          = DEFAULT_LABEL_LOCATION;
    /**
     * These three stay null unless set, and are passed to writeAttribute unchanged.
     */
    private String                   _styleSheet             = null;
    private String                   _defaultLabelStyle      = null;
    private String                   _defaultDataStyle       = null;
	
    
    /**
     * Stores the model through setModel, so the assignment is traced the same way as a direct
     * setModel call.
     */
    public void ProfileViewerHeader(ProfileViewerHeaderModel model)
	{
		setModel(model);
	}
    
      /**
     * Method write
     *
     * @param out
     */
    public void write(PrintWriter out)
    {
    	String methodName = "write";
    	TraceUtility.TRACE_IN(className, methodName, "");
        
        // The outer table is written whether or not a model exists, so callers always get a
        // well-formed wrapper.
        out.println("<table border=\"0\" cellspacing=\"0\" cellpadding=\"5\">");
        out.println("<tr><td>");
          
        // A missing model is not treated as an error: it is logged at debug level and the cell is
        // left empty.
        if (_model == null)
        {
             logger.debug("Warning: ProfileViewerHeaderModel is not available.");
        }
        else
        {
        	writeHeader(out);
        }
 
        out.println("</td></tr>");
        out.println("</table>");
       
    	TraceUtility.TRACE_OUT(className, methodName, null, false);
    }
    
	
    private void writeHeader(PrintWriter out)
    {
        String methodName = "writeHeader";
    	TraceUtility.TRACE_IN(className, methodName, "");
        
        out.println("<table border=\"0\" >");
          
        // A null or empty array writes only the opening and closing tags of the inner table.
        ProfileAttributeModel[] headerAttrs = _model.getHeaderAttributes();        
        if ( (headerAttrs != null) && (headerAttrs.length > 0) )
        {        	
            // Clear the label of the first header attribute.
            int colMax  = headerAttrs.length;
            // The first attribute is written with an empty label; a null first entry is skipped
            // here but is still passed to writeAttribute in the loop.
            ProfileAttributeModel firstAttr = headerAttrs[0];
            if (firstAttr != null) 
            {
                firstAttr.setLabel("");
            }
              
            for (int i=0; i<colMax; i++)
            {
                
         	    // The fixed class-level label and data styles are passed together with the
         	    // configurable style sheet, default styles and label location, in that order.
         	    ProfileViewerUtil.writeAttribute(out,
                                                 headerAttrs[i],
                                                 true,
                                                 false,
                                                 DEFAULT_LABEL_STYLE,
                                                 DEFAULT_DATA_STYLE,
                                                 null,
                                                 getStyleSheet(),
                                                 getDefaultLabelStyle(),
                                                 getDefaultDataStyle(),
                                                 getLabelLocation());
            	// The row separator depends on position: with three attributes, "</tr><tr>"
            	// follows the first and second, and "</tr>" follows the last.
            	if (i<colMax-1)
            	    out.println("    </tr><tr>");
            	else                              
            	    out.println("</tr>");
           
            }
        }
              
        out.println("</table>");
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
    }

    
    /**
	 * @param actionName
	 */
	public void setActionVisible(String actionName, String actionKey, boolean visible)
	{
    	// Does nothing
    }

    
	/**
	 * @param model
	 */
	public void setModel(ProfileViewerHeaderModel model)
	{
		String methodName = "setModel";
        // String concatenation turns a null model into "model=null", so tracing does not fail on
        // null.
        String data = "model=" + model;
        TraceUtility.TRACE_IN(className, methodName, data);
        
        _model = model;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
  }
    
    
	/**
	 * @param idPrefix
	 */
	public void setIdPrefix(String idPrefix)
	{
		String methodName = "setIdPrefix";
        TraceUtility.TRACE_IN(className, methodName, idPrefix);
        
        // The prefix is stored as given, and null is accepted.
        _idPrefix = idPrefix;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
    }
	
	
	public String getIdPrefix()
	{
		String methodName = "getIdPrefix";
        TraceUtility.TRACE_IN(className, methodName, "");
        TraceUtility.TRACE_OUT(className, methodName, _idPrefix, true);
        
        return _idPrefix;
	}
  

    /**
	 * @param labelLocation
	 */
	public void setLabelLocation(String labelLocation)
	{
		// A null argument is ignored, and the previous location is kept.
		if (labelLocation == null)
        {
             return;
        }
        
        // Input is lower-cased before validation, so "Above" is stored as "above", while a value
        // such as "top" is silently ignored.
        String labelLoc = labelLocation.toLowerCase();
        if ( (labelLoc.equals(LABELS_LEFT) == false) &&
             (labelLoc.equals(LABELS_RIGHT) == false) &&
             (labelLoc.equals(LABELS_ABOVE) == false)
           )
        {
             return;
        }
        
        _labelLocation = labelLoc;
        
        return;
    }
  
    
	public String getLabelLocation()
	{
		String methodName = "getLabelLocation";
        TraceUtility.TRACE_IN(className, methodName, "");
        
        // setLabelLocation never stores null and the field starts at the default, so this check
        // only keeps the default in place.
        if (_labelLocation == null)
        {
        	 _labelLocation = DEFAULT_LABEL_LOCATION;
        }
 
        TraceUtility.TRACE_OUT(className, methodName, _labelLocation, true);
        
        return _labelLocation;
    }
    
  
    /**
	 * @param styleSheet
	 */
	public void setStyleSheet(String styleSheet)
	{
		String methodName = "setStyleSheet";
        TraceUtility.TRACE_IN(className, methodName, styleSheet);
        
        _styleSheet = styleSheet;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
  

	public String getStyleSheet()
	{
		String methodName = "getStyleSheet";
        TraceUtility.TRACE_IN(className, methodName, "");
        TraceUtility.TRACE_OUT(className, methodName, _styleSheet, true);
        
        return _styleSheet;
	}
    
    /**
	 * @param defaultLabelStyle
	 */
	public void setDefaultLabelStyle(String defaultLabelStyle)
	{
		String methodName = "setDefaultLabelStyle";
        TraceUtility.TRACE_IN(className, methodName, defaultLabelStyle);
        
        _defaultLabelStyle = defaultLabelStyle;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
  

	public String getDefaultLabelStyle()
	{
		String methodName = "getDefaultLabelStyle";
        TraceUtility.TRACE_IN(className, methodName, "");
        TraceUtility.TRACE_OUT(className, methodName, _defaultLabelStyle, true);
        
        return _defaultLabelStyle;
	}

    

    /**
	 * @param defaultDataStyle
	 */
	public void setDefaultDataStyle(String defaultDataStyle)
	{
		String methodName = "setDefaultDataStyle";
        TraceUtility.TRACE_IN(className, methodName, defaultDataStyle);
        
        _defaultDataStyle = defaultDataStyle;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
  

	public String getDefaultDataStyle()
	{
		String methodName = "getDefaultDataStyle";
        TraceUtility.TRACE_IN(className, methodName, "");
        TraceUtility.TRACE_OUT(className, methodName, _defaultDataStyle, true);
        
        return _defaultDataStyle;
	}

    
    
    /**
	 * @param actionKey
	 */
	public void setActionKey(String actionKey)
	{
		String methodName = "setActionKey";
        TraceUtility.TRACE_IN(className, methodName, actionKey);
        
        _actionKey = actionKey;
        
        TraceUtility.TRACE_OUT(className, methodName, null, false);
	}
  
    
	public String getActionKey()
	{
		String methodName = "getActionKey";
        TraceUtility.TRACE_IN(className, methodName, "");
        TraceUtility.TRACE_OUT(className, methodName, _actionKey, true);
        
        return _actionKey;
	}
    
    
    /**
     * Returns the stored map itself, so changes made through it alter this object's parameters.
     */
    public HashMap getAdditionalParameters()
    {
    	return _additionalParameters;
    }

    /**
	 * @param additionalParameters
	 */
	public void setAdditionalParameters(HashMap<String, String> additionalParameters)
	{
		// Keeps the caller's map reference, so later setAdditionalParameter calls write into that
		// same map.
		_additionalParameters = additionalParameters;	
	}
  
	 
	/**
	 * @param name
	 * @param value
	 */
	public void setAdditionalParameter(String name,
                                       String value)
	{
		// The map is created on first use; putting a name that already exists replaces its earlier
		// value.
		if (_additionalParameters == null)
		{
			_additionalParameters = new HashMap<String,String>();
		}
   	
		_additionalParameters.put(name, value);
	}
    
    
}
