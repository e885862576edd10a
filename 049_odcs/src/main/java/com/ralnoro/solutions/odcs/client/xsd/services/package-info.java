/**
 * Binds every element in this package's JAXB classes to one namespace, and qualifies nested local
 * elements with it as well.
 */
@XmlSchema(namespace = "http://services.xsd.client.odcs.solutions.ralnoro.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.solutions.odcs.client.xsd.services;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
