// Stand-in for the maker's metadata type: a server component.
package com.ralnoro.metadata;

public class ServerComponent extends SoftwareComponent {
    public ServerComponent() { }
}
