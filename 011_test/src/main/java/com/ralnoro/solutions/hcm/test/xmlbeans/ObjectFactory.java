package com.ralnoro.solutions.hcm.test.xmlbeans;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.ralnoro.solutions.hcm.test.xmlbeans package.  
 * <p>An ObjectFactory allows you to programatically construct new instances of 
 * the Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes
 * representing the binding of schema type definitions, element declarations and model
 * groups. Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

	  /**
	   * Each name pairs the package namespace from package-info with a local element name. The
	   * create methods below reuse these names, so they must stay identical to the names in the
	   * matching XmlElementDecl annotations.
	   */
	  private final static QName _Softwarecomponent_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "softwarecomponent");
	    private final static QName _Deploymentgroup1_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "deploymentgroup1");
	    private final static QName _Password_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "password");
	    private final static QName _User_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "user");
	    private final static QName _Domain_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "domain");
	    private final static QName _Repository_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "repository");
	    private final static QName _Port_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "port");
	    private final static QName _Deploymentgroup2_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "deploymentgroup2");
	    private final static QName _Deploymentgroup3_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "deploymentgroup3");
	    private final static QName _Host_QNAME = new QName("http://www.ralnoro.com/solutions/hcm/test/xmlbeans", "host");
	
	 /**
	  * JAXB finds this registry by class name in the package, so the class must keep this name and
	  * its no-argument constructor.
	  */
	 public ObjectFactory() {
	 }
	 
	 /**
	  * The root element is created empty; its Configuration must be set before marshalling because
	  * the element is required.
	  */
	 public HCMTest createHCMTest() {
		 return new HCMTest();	 
	 }
	 
	 public Configuration createConfiguration() {
        return new Configuration();
     }
	 
	    /**
	     * Wraps a plain string as a global element. A null scope marks the element as global
	     * rather than local to one type.
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "softwarecomponent")
	    public JAXBElement<String> createSoftwarecomponent(final String value) {
	        return new JAXBElement<String>(_Softwarecomponent_QNAME, String.class, null, value);
	    }
	    /**
	     * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}
	     *
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "deploymentgroup1")
	    public JAXBElement<String> createDeploymentgroup1(final String value) {
	        // Same pattern as the other factory methods: the QName constant sets the element name,
	        // and the value is left unchanged.
	        return new JAXBElement<String>(_Deploymentgroup1_QNAME, String.class, null, value);
	    }

	    /**
	     * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}
	     *
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "password")
	    public JAXBElement<String> createPassword(final String value) {
	        // The password travels as plain element text, the same as every other setting.
	        return new JAXBElement<String>(_Password_QNAME, String.class, null, value);
	    }

	    /**
	     * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}
	     *
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "user")
	    public JAXBElement<String> createUser(final String value) {
	        return new JAXBElement<String>(_User_QNAME, String.class, null, value);
	    }

	    /**
	     * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}
	     *
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "domain")
	    public JAXBElement<String> createDomain(final String value) {
	        // No Configuration getter for domain is used in SessionFactory.init; createSession
	        // receives the domain directly as an argument.
	        return new JAXBElement<String>(_Domain_QNAME, String.class, null, value);
	    }

	    /**
	     * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}
	     *
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "repository")
	    public JAXBElement<String> createRepository(final String value) {
	        // The repository element is optional, and init skips setting it when it is absent.
	        return new JAXBElement<String>(_Repository_QNAME, String.class, null, value);
	    }

	    /**
	     * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}
	     *
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "port")
	    public JAXBElement<String> createPort(final String value) {
	        // The port is kept as a string, because it is copied directly into the Properties
	        // value.
	        return new JAXBElement<String>(_Port_QNAME, String.class, null, value);
	    }

	    /**
	     * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}
	     *
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "deploymentgroup2")
	    public JAXBElement<String> createDeploymentgroup2(final String value) {
	        return new JAXBElement<String>(_Deploymentgroup2_QNAME, String.class, null, value);
	    }

	    /**
	     * Create an instance of {@link JAXBElement}{@code <}{@link String}{@code >}
	     *
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "deploymentgroup3")
	    public JAXBElement<String> createDeploymentgroup3(String value) {
	        return new JAXBElement<String>(_Deploymentgroup3_QNAME, String.class, null, value);
	    }

	    /**
	     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
	     *
	     */
	    @XmlElementDecl(namespace = "http://www.ralnoro.com/solutions/hcm/test/xmlbeans", name = "host")
	    public JAXBElement<String> createHost(String value) {
	        return new JAXBElement<String>(_Host_QNAME, String.class, null, value);
	    }

}
