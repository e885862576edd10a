/*
 * Loads mapping.xml, uses it with Castor to unmarshal hrSoftwareComponent.xml into an HCMConfig,
 * prints two values from deep in that object, then marshals it back to standard output as XML.
 * Both files are opened by relative path and resolve against the working directory.
 */
package com.ralnoro.webapp.bo;

import com.ralnoro.webapp.beans.HCMConfig;

import java.io.FileReader;
import java.io.OutputStreamWriter;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.xml.sax.InputSource;

/**
 * Example of binding structured XMLs to objects. Internally, this uses the
 * Castor library to marshal and unmarshal the XMLs.
 */
public class ConfigurationBinder {
	public static void main(String[] args) {
		Mapping mapping = new Mapping();
		try {
			// The mapping must be loaded first, because both the Unmarshaller and the Marshaller
			// read it to pair XML elements with these classes.
			mapping.loadMapping("mapping.xml");
			Unmarshaller unmar = new Unmarshaller(mapping);
			HCMConfig hcmConfig = (HCMConfig) unmar.unmarshal(new InputSource(
					new FileReader("hrSoftwareComponent.xml")));
			System.out
					.println(hcmConfig.getSoftwareComponent()
							.getDeployedComponents().getDeployedComponent()
							.getSourceConnections().getTcpIPConnection()
							.getPort());
			System.out.println(hcmConfig.getSoftwareComponent()
					.getImplementedObjects().getObjRef());

			Marshaller marshaller = new Marshaller(new OutputStreamWriter(
					System.out));
			marshaller.setMapping(mapping);
			marshaller.marshal(hcmConfig);
		} catch (Exception e) {
			System.out.println(e);
		}
	}
}
