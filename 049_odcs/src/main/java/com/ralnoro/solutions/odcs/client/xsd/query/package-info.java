/**
 * Puts this package's JAXB types in the query namespace and writes their local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://query.xsd.client.odcs.solutions.ralnoro.com", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.solutions.odcs.client.xsd.query;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
