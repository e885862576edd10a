// Stand-in for the platform's Metadata (com.ralnoro.services.information.metadata).
package com.ralnoro.services.information.metadata;

public class Metadata {
}
