package com.ralnoro.solutions.hcm.core.profile.helper;

import com.ralnoro.solutions.hcm.core.documents.XMLToObjectConvertorInterface;
import com.ralnoro.solutions.hcm.core.profile.domain.Profile;

import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Maps a Profile to and from a dom4j document whose root holds one child element per field.
 */
public class ProfileXMLToObjectConvertor implements XMLToObjectConvertorInterface<Profile> {
	/**
	 * This function gets the Document and convert it to Profile object
	 */
	public Profile getDocumentObject(Document document) {
		
		
		Profile resultProfile = new Profile();
		
		// Following code is to traverse to the XML data
		Element root = document.getRootElement();
		// Only direct children of the root are read; nested elements are ignored.
		Iterator itr = root.elementIterator();
		while(itr.hasNext()){
			Element element = (Element)itr.next();
			String elementName = element.getName();
			Object elementValue = element.getText();
			// Values are trimmed, so "  E1 " becomes "E1".
			String elementText = ( elementValue != null ) ? ((String)elementValue).trim() : "";

			// The match ignores case; other element names are skipped. If profileId appears more
			// than once, the last one wins.
			if(elementName.equalsIgnoreCase("profileId")){
				resultProfile.setProfileId(elementText);
			}
			
		}
		
		return resultProfile;
	}
	
	
	public Document setDocumentObject(Profile profile){
		
		//Preparing the final result document with root document element
	    Document document = DocumentHelper.createDocument();
	    // The root is named "document" with a type attribute. getDocumentObject reads only its
	    // children.
	    Element docProperty = document.addElement("document");
	    docProperty.addAttribute("type", "Employee Profile");
	    // Adding the Employee details document properties to the root document element
	    Element profileId = docProperty.addElement("profileId");
	    // The profileId element is always written. It stays empty for a null profile or a null id,
	    // and reads back as "".
	    if(profile != null){
	    	if(profile.getProfileId() != null){
	    		profileId.addText(profile.getProfileId());
	    	}	// End of profile.getProfileId() != null 
	    } // End of profile != null
	    return document;
	}
}
