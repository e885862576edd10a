/*
 * Unmarshals an XML file through a StAX stream reader into a JAXB object tree of the caller's type
 * T.
 */
package com.ralnoro.solutions.hcm.test.util;

import java.io.FileInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class XMLUtility <T> {
	
    public T getXMLTree(final FileInputStream file, String packagename) throws Exception {
        T result = null;
        // packagename must name a package JAXB can bind, such as one holding an ObjectFactory.
        final JAXBContext context = JAXBContext.newInstance(packagename);
        final Unmarshaller unmarshaller = context.createUnmarshaller();
        // Parse without resolving external entities
        final XMLInputFactory inputFactory = XMLInputFactory.newInstance();
        inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        final XMLStreamReader reader = inputFactory.createXMLStreamReader(file);
        // The cast to T is unchecked, so a wrong T surfaces as a ClassCastException where the
        // caller uses the result.
        result = (T) unmarshaller.unmarshal(reader);
        return result;
    }
	
}
