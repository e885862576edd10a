/**
 * The JAXB classes of HCMSecurityTest.xml (the row- and column-security test cases), in its
 * namespace; every child element carries it.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/solutions/hcm/test/security/xmlbeans", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.solutions.hcm.test.security.xmlbeans;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
