/*
 * Holds the state of the viewer's content document: a document id, a unique key value, a
 * stylesheet, default label and data styles, and an array of body AttributeModels. It can be built
 * from the array directly or rebuilt from a flat Map whose keys are a prefix plus fixed names.
 * getModelMap writes the same keys back, so restoreModel and getModelMap must agree on key names.
 * The body is stored as a BODY_COUNT entry plus one nested AttributeModel per index, keyed by the
 * prefix plus "BODY_" plus the index.
 */
package com.ralnoro.solutions.quickdata.viewer;

import com.ralnoro.solutions.quickdata.AttributeModel;
import com.ralnoro.solutions.quickdata.util.TransformationBeanModelAbstract;

import java.util.HashMap;
import java.util.Map;

public class ContentModel extends TransformationBeanModelAbstract
{	
    public final static String className = 
    	"com.ralnoro.solutions.quickdata.QuickDataViewerContentModel";
    
	public String getClassName()
 	{
 		return ContentModel.className;
 	}

	protected String _documentId      = null;
	protected String _uniquekeyValue  = null;
	/**
	 * Null until set by the array constructor or by a restore with a positive BODY_COUNT.
	 */
	protected AttributeModel[] _bodyAttributes = null;
	protected String _styleSheet       = null;
	protected String _defaultLabelStyle = null;
	protected String _defaultDataStyle  = null;
	
	/**
	 * Constructor -- instantiate with embedded content data
	 * @param bodyAttributes
	 *		the AttributeModel array containing all of the body data.
	 */
    public ContentModel
    (
        AttributeModel[] bodyAttributes
    )
    {
   	    _bodyAttributes 		    = bodyAttributes;	    
	}
    
	/**
	 * Constructor --  instantiate using  map backing store with model data
	 * @param modelMap
	 * 		hashmap containing all the data for the model
	 */
    public ContentModel
    (
        Map modelMap
    )
    {
        restoreModel(modelMap);
    }
	
	/**
	 * Constructor -- instantiate using prefix & map backing store with model data
	 * @param modelMap
	 * 		hashmap containing all the data for the model
	 * @param prefixKey
	 * 		hashmap key prefix
	 */
    public ContentModel
    (
        Map modelMap, 
        String prefixKey
    )
    {
        restoreModel(modelMap, prefixKey);
    }
    
	/**
	 * This method will restore the contents of the "Model" from the passed in
	 * data map and prefix.
	 * @param modelMap
	 *		the map backing the model.
	 * @param prefixKey
	 *		a prefix prepended to all key names
	 *
	 * @rexceptions none
	 *
	 */
    public void restoreModel
    (
        Map modelMap, 
        String prefixKey
    )
    {
        // A null prefix means no prefix, so the bare key names are read.
        if ( prefixKey == null ) {
        	prefixKey = "";
        }
         
    	// Each stored value must be a String or null; any other type throws ClassCastException.
    	String sDocumentId = 
    	    (String) modelMap.get(prefixKey + "DOCUMENT_ID");
    	String sUniquekeyValue = 
    	    (String) modelMap.get(prefixKey + "UNIQUEKEY_VALUE");
    	String sStyleSheet = 
    	    (String) modelMap.get(prefixKey + "STYLE_SHEET");
    	String sDefaultLabelStyle = 
    	    (String) modelMap.get(prefixKey + "DEFAULT_LABEL_STYLE");
    	String sDefaultDataStyle = 
    	    (String) modelMap.get(prefixKey + "DEFAULT_DATA_STYLE");
        // only reset attributes if not null
        if ( sDocumentId != null ) {
            // Because absent keys are skipped, restoring onto an existing instance keeps the
            // current values of any fields the map does not mention.
            setDocumentId(sDocumentId);
        }
    
        if ( sUniquekeyValue != null ) {
            setUniquekeyValue(sUniquekeyValue);
        }
    
        if ( sStyleSheet != null ) {
            setStyleSheet(sStyleSheet);
        }
        
        if ( sDefaultLabelStyle != null ) {
            setDefaultLabelStyle(sDefaultLabelStyle);
        }
        
        if ( sDefaultDataStyle != null ) {
            setDefaultDataStyle(sDefaultDataStyle);
        }       
        
        // An absent BODY_COUNT, "0" or a negative count leaves _bodyAttributes unchanged.
        // Non-numeric text throws NumberFormatException.
        int iCount       = 0;
        String sCount    = 
                    (String) modelMap.get(prefixKey + "BODY_COUNT");
        if (sCount != null) 
        {
            iCount = Integer.parseInt(sCount);
        }
        if (iCount > 0) 
        {
            _bodyAttributes = new AttributeModel[iCount];
            for (int i=0; i < iCount; i++)
            {
                // Example: prefix "C_" with BODY_COUNT "2" reads nested models under the keys
                // "C_BODY_0" and "C_BODY_1". Each key is handed to AttributeModel as its own
                // prefix.
                String key = prefixKey + "BODY_" + i;
                _bodyAttributes[i] = new AttributeModel(modelMap, key);
            }
        }
    }
    
	/**
	 * This method will store the contents of the "Model" to the passed in
	 * data map and prefix.
	 * @param modelMap
	 *		the map backing the model.
	 * @param prefixKey
	 *		a prefix prepended to all key names
	 *
	 * @return getModelMap
	 * 		a Map containing the model data with prefix
	 *
	 * @rexceptions none
	 *
	 */
    public Map getModelMap
    (
        Map modelMap, 
        String prefixKey
    )
    {
      // A null prefix writes the bare key names, matching what restoreModel reads with a null
      // prefix.
      if ( prefixKey == null ) {
         prefixKey = "";
      }
         
      // A null map is replaced with a new HashMap. Otherwise the entries are written into the
      // caller's map, and that same map is returned.
      if (modelMap == null) {
         modelMap = new HashMap();
      }
     
      // Null fields are still written, as null values, and restoreModel skips nulls, so a round
      // trip through a HashMap leaves those fields as they were.
      modelMap.put(prefixKey + "DOCUMENT_ID", _documentId);
      modelMap.put(prefixKey + "UNIQUEKEY_VALUE", _uniquekeyValue);
      modelMap.put(prefixKey + "STYLE_SHEET", _styleSheet);
      modelMap.put(prefixKey + "DEFAULT_LABEL_STYLE", _defaultLabelStyle);
      modelMap.put(prefixKey + "DEFAULT_DATA_STYLE", _defaultDataStyle);
      
      if (_bodyAttributes == null) 
      {
          // The count is written as text because restoreModel reads it back with Integer.parseInt.
          modelMap.put(prefixKey + "BODY_COUNT", "0");
      }
      else
      {
          modelMap.put(prefixKey + "BODY_COUNT", 
            Integer.toString(_bodyAttributes.length));
          for ( int i = 0; _bodyAttributes != null && 
              i < _bodyAttributes.length; i++ )
          {
            String key = prefixKey + "BODY_" +i;
            // The map returned by each nested model is kept and passed to the next one, so all
            // entries gather in one map. For example, two attributes under "C_" write BODY_COUNT
            // "2" plus the entries under "C_BODY_0" and "C_BODY_1".
            modelMap =
              _bodyAttributes[i].getModelMap(modelMap, key);
          } 
      } 
	  return modelMap;
    }  
    
    /**
	 * method used to access the AttributeModel array that contains the body 
	 * attributes.
	 * @return AttributeModel[]
	 * 		the AttributeModel array for the body.
	 */
    public AttributeModel[] getBodyAttributes()
    {
    	// Returns the array itself, so element changes made by the caller change this model.
    	return _bodyAttributes;
    }
    
    /**
	 * method used to access the style-sheet String that contains the styles
	 * definition.
	 * @return String
	 * 		the style-sheet String.
	 */
    public String getStyleSheet()
    {
    	return _styleSheet;
    }
    
    public void setStyleSheet(String styleSheet)
    {
    	_styleSheet = styleSheet;
    }

    /**
	 * method used to access the default label style name from the stylesheet.
	 * @return String
	 * 		the label style name
	 */
	public String getDefaultLabelStyle()
	{
		return _defaultLabelStyle;
	}
	
	/**
	 * method used to assign the default table label style name from the css 
	 * style sheet
	 * @param style
	 * 		the default label style
	 */
	public void setDefaultLabelStyle(String style)
	{
		_defaultLabelStyle = style;
	}	
	
    /**
	 * method used to access the default data style name from the stylesheet.
	 * @return String
	 * 		the default data style
	 */
	public String getDefaultDataStyle()
	{
		return _defaultDataStyle;
	}
	
	/**
	 * method used to assign the default table data style name from the style
	 * sheet.
	 * @param style
	 * 		the default data style
	 */
	public void setDefaultDataStyle(String style)
	{
		_defaultDataStyle = style;
	}	

	/**
	 * method used to access the document id string that is the parameter that
	 * was user to fetch this document
	 * @return String
	 * 		the document id used to retrieve this content document
	 */
	public String getDocumentId()
	{
		return _documentId;
	}
	
	/**
	 * method used to assign the document id string that is the parameter that
	 * was used to fetch this document.
	 */
	public void setDocumentId(String documentId)
	{
		_documentId = documentId;
	}	

	/**
	 * method used to access the uniquekeyValue string that is the value of the
	 * uniquekey for the folder document that this quickdata document is 
	 * associated with.
	 * @return String
	 * 		the uniquekeyValue used to retrieve this content document
	 */
	public String getUniquekeyValue()
	{
		return _uniquekeyValue;
	}
	
	/**
	 * method used to assign the uniquekeyValue string that is the value of the
	 * uniquekey for the folder document that this quickdata document is
	 * associated with.
	 */
	public void setUniquekeyValue(String uniquekeyValue)
	{
		_uniquekeyValue = uniquekeyValue;
	}		

	/**
	 * Return a String object representing the value of models elements.
	 *
	 * @return java.lang.String
	 * 		the string representation of this model
	 */
	public String toString()
	{
		// Debug text: each body attribute is printed through its own toString, and the stylesheet
		// is printed in full.
		StringBuffer sb = new StringBuffer();
		
		sb.append( "\n// QuickDataViewerContentModel Class" );
		sb.append( "\ndocumentId:       " + _documentId );
		sb.append( "\nuniquekeyValue:   " + _uniquekeyValue );
		sb.append( "\nbodyAttributes:" );		
    	if (_bodyAttributes == null) {
           sb.append( " null" );    		    		
    	}
    	else {
    	    for ( int i = 0; _bodyAttributes != null 
    			&& i < _bodyAttributes.length; i++ )
    	    {
                sb.append( "\n   bodyAttributes[" + i + "]=" 
                        + _bodyAttributes[i] );   
    	    }
    	}
		sb.append( "\nstyleSheet:       " + _styleSheet );
		sb.append( "\ndefaultLabelStyle:" + _defaultLabelStyle );
		sb.append( "\ndefaultDataStyle: " + _defaultDataStyle );

		return sb.toString();
	}
	
}
