package com.ralnoro.solutions.spm.core.scorecard;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.i18n.RB;
import com.ralnoro.solutions.spm.core.util.Dom;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.MissingResourceException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 *
 * This class is a place holder for the Response associated with a SpmRequest
 * It is not intended to hold specific XML required by the response but
 * acts as a container for other response objects such as DiagramGraphics,
 * TableLayouts or other responses
 */
public class SpmResponse extends SpmStatus {
    
    
    
    
    /**
     * Creates a response whose type attribute is <code>responseType</code>.
     * 
     * @param responseType The type of the response.
     */
    public SpmResponse(String responseType) {
            // The root tag is always "SpmResponse" and the type attribute is taken from
            // responseType.
            super("SpmResponse", responseType);        
    }
        
    /**
     * Creates a response whose type attribute is based on the given request.
     * 
     * @param request The request that corresponds to this response.
     */
    public SpmResponse(SpmRequest request) {
        super("SpmResponse");
        // The response root mirrors selected fields of the request so the client can match a reply
        // to its request.
        Element replyRoot = getDocumentElement();
        Element requestRoot = request.getDocumentElement();
        
        // set the response type to the request type
        replyRoot.setAttribute("type", request.getType());
        
        // copy the attributes of the request			
        for (int i = 0; i < _requestAttributes.length; i++) {
            String value;
            // Only the child elements present in the request are copied; a missing one leaves no
            // element in the reply.
            if ((value = Dom.checkText(requestRoot, _requestAttributes[i])) != null) {
                // "type" is in the list, so a request carrying a type child element adds a type
                // child here as well as the attribute set above.
                Dom.addElement(replyRoot, _requestAttributes[i], value);
            }
        }
    }
    
    /**
     * Creates a response from a stream containing XML.
     * 
     * @param is stream containing XML data.
     * 
     * @exception ScorecardException if the Document tag does not match tag
     * @exception IOException if the stream throws an exception.
     * @exception SAXException if XML cannot be parsed correctly.
     */
    public SpmResponse(InputStream is) throws ScorecardException, IOException, SAXException {
        
        super("SpmResponse", is);
    }
    
    /**
     * Sets the response code.
     *
     * @param code integer response code
     */
    public void setCode(int code) {
        // A code of 0 is written like any other value, yet getCode also returns 0 when no code
        // exists.
        Dom.setElement(getDocumentElement(), "code", new Integer(code).toString());
    }
    
    /**
     * Sets the response message.
     *
     * @param message The resource key of the response message
     */
    public void setMessage(String message) {
        setMessage(message,null);
    }    

    /**
     * Sets the response message looked up from the scorecard resources,
     * formatted with <code>objects</code> if given. Falls back to the key
     * itself when no resource is found.
     */
    public void setMessage(String message, Object objects[]) {
        // The key gets the scorecard package prefix, e.g. message "Saved.txt" looks up
        // "<package>Saved.txt".
        String key=EnumCoreModule.SCORECARD.getPackageName()+message;
        String msg=key;
        try {
            if (objects != null) {
                // Both lookups use the JVM default locale, not any culture carried in the request.
                msg=RB.formatString(key, Locale.getDefault(), objects);
            }
            else {
                msg=RB.getString(key, Locale.getDefault());
            }
        }
        catch (MissingResourceException mre) {

        }
        // When the resource is missing msg still holds the prefixed key, so the client sees the
        // key instead of text.
        Dom.setElement(getDocumentElement(), "message", msg);
    }

    /**
     * Gets the code of this response
     * @return int
     */
    public int getCode() {
        String temp;
        
        // A missing code element gives 0; an unparsable one also gives 0 through getInt.
        if ((temp = Dom.getText(getDocumentElement(), "code")) == null) {
            return 0;
        }
        else {
            return getInt("code");
        }
    }
    
    /**
     * Gets the message of this response
     * @return String
     */
    public String getMessage() {
        return getString("message");
    }
        
    /**
     * Sets the textual response message derived from an exception.
     * This does not use any localizable strings.
     *
     * @param exceptionMessage The textual response message that 
     * comes from an exception thrown.
     */
    public void setMessageFromException(String exceptionMessage) {
        // Stored as given, with no resource lookup or key prefix.
        Dom.setElement(getDocumentElement(), "message", exceptionMessage);
    }


    
    public void setSessionKey(String key) {
        Dom.setElement(getDocumentElement(),"sessionkey",key);
    }
    
    public String getSessionKey() {
        return getString("sessionkey");
    }
    
    /**
     * Fields echoed from request to response, in this order.
     */
    private static String[] _requestAttributes = {"template", "project", "scorecard", "diagram", "element", "type", "period", "scope", "imagepath", "action"};
    

}
