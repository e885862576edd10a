/*
 * Groups three nested enums that map Java constants to the exact strings used for table-security
 * flags, metadata object types and association names. Each constructor stores its string in a
 * field that toString returns. String concatenation or String.valueOf therefore yields that text
 * rather than the constant name, while name() and valueOf still work on the Java identifiers.
 * Because the interface is package-private, these enums can be reached only from this package.
 */
package com.ralnoro.solutions.hcm.diagnostics.test;

/* 
 *  Constants that will be used in the test
 */
interface MetadataConstants			
{
	
	/**
	 * Enum used to identify permission status for SAS Libraries 
	 *
	 */
	enum HonorTableSecurityValue {		
        YES("Y"),
        NO("N"),
        /**
         * YES and NO map to one letter each, but NOTSET maps to two, so code that reads the flag
         * must compare whole strings.
         */
        NOTSET("NA");
        
        private String _value = null;

        private HonorTableSecurityValue(String type)
        {
            _value = type;
        }
        
        /**
         * @return String value 
         */
        public String toString() {
            return _value;
        }
	}
	
	/**
	 * Enum used to identify type of metadata being tested 
	 *
	 */
	enum MetadataType {		
        EXTENSION("Extension"),
        PHYSICAL_TABLE("PhysicalTable"),
        DATABASE_SCHEMA("DatabaseSchema"),
        LOGIN("Login"),
        TYPE_DEFINITION("TypeDefinition"),
        SAS_LIBRARY("SASLibrary"),
        IDENTITY_GROUP("IdentityGroup"),
        PERSON("Person"),
        USERGROUP("UserGroup"),
        ROLE("Role"),
        SOFTWARE_CPMPONENT("SoftwareComponent"), 
        /**
         * The text here differs from the constant name. Code that turns a string back into a
         * constant must match on toString, since valueOf only accepts the Java identifier.
         */
        PROPERTY_GROUP("PropertySet"),
        PROPERTY("Property"),
        TCPIP_CONNECTION("TCPIPConnection"),
        SERVER_COMPONENT("ServerComponent"),
        DIRECTORY("Directory");
        
        private String _type = null;

        private MetadataType(String type)
        {
            _type = type;
        }
        
        /**
         * @return String value 
         */
        public String toString() {
            return _type;
        }
	}

	/**
	 * Enum used to identify metadata associations 
	 *
	 */
	enum Association  {
        IDENTITY_GROUPS("IdentityGroups"),
        LOGINS("Logins"),        
        USING_PACKAGES("UsingPackages"),
        TABLES("Tables"), 
        EXTENSIONS("Extensions") ,
        PROPERTY_GROUPS("PropertySets"),
        GROUPED_PROPERTIES("SetProperties"),
        SOUIRCE_CONNECTIONS("SourceConnections"),
        DATA_PACKAGES("DataPackages");
        
        private String _association = null;

        Association(String association)
        {
            _association = association;
        }
        
        /**
         * @return String value 
         */
        public String toString() {
            return _association;
        }
	}
};
