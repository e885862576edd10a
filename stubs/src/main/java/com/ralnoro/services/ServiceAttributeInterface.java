// Stand-in for the platform's attribute that a deployed service is registered and looked up with.
package com.ralnoro.services;

public interface ServiceAttributeInterface extends java.io.Serializable {
}
