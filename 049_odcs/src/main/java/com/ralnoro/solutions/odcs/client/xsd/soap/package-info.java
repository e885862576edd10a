/**
 * Places this package's XML types in this namespace, with qualified local element names.
 */
@XmlSchema(namespace = "http://soap.xsd.client.odcs.solutions.ralnoro.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.solutions.odcs.client.xsd.soap;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
