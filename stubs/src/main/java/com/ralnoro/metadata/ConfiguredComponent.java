// Stand-in for the maker's metadata type: a configured component.
package com.ralnoro.metadata;

public class ConfiguredComponent extends SoftwareComponent {
    public Machine getAssociatedMachine() {
        return getAssociatedMachines().isEmpty() ? null : (Machine) getAssociatedMachines().get(0);
    }
}
