/**
 * Puts this package's JAXB types in the model namespace, leaving element qualification at its
 * default.
 */
@XmlSchema(namespace = "http://model.xsd.client.odcs.solutions.ralnoro.com")
package com.ralnoro.solutions.odcs.client.xsd.model;

import javax.xml.bind.annotation.XmlSchema;
