// Stand-in for the maker's remote metadata API: a server component.
package com.ralnoro.metadata.remote;

public class ServerComponent extends SoftwareComponent {

}
