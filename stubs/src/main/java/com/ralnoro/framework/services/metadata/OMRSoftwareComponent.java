// Stand-in for the platform's OMRSoftwareComponent (com.ralnoro.framework.services.metadata).
package com.ralnoro.framework.services.metadata;

public class OMRSoftwareComponent {
}
