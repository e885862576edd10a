/**
 * Places every element bound in this package in one namespace, always qualified.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.solutions.hcm.test.xmlbeans;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
