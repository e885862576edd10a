package com.ralnoro.solutions.hcm.test.xmlbeans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>Its content is a sequence holding the required Configuration element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	    "configuration"
	})
@XmlRootElement(name = "HCMTest")
public class HCMTest {
	
	// Required in the schema. During unmarshalling, however, JAXB leaves the field null if the
	// element is absent, and callers such as SessionFactory.init would then fail.
	@XmlElement(name = "Configuration", required = true)
	protected Configuration configuration;	
   /**
    * Gets the value of the configuration property.
    *
    * @return possible object is {@link Configuration }
    */
	
   public Configuration getConfiguration() {
       return configuration;
   }

   /**
    * Sets the value of the configuration property.
    *
    * @param value allowed object is {@link Configuration }
    */
   public void setConfiguration(Configuration value) {
       this.configuration = value;
   }
	
}
