/**
 * Places the package's JAXB types in one XML namespace, and QUALIFIED makes nested elements such
 * as modelEnv carry that namespace too.
 */
@XmlSchema(namespace = "http://www.ralnoro.com/schema/solutions/hcm/FMIntegration", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ralnoro.solutions.hcm.webservices.fminteg.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
