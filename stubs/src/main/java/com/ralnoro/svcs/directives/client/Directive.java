// Stand-in for the platform's a directive of the platform's directive service (a named entry point of a component).
package com.ralnoro.svcs.directives.client;

public class Directive
{
    private final String _name;
    private final String _owningComponent;

    public Directive(String name, String owningComponent)
    {
        _name = name;
        _owningComponent = owningComponent;
    }

    public String getName()
    {
        return _name;
    }

    public String getOwningComponent()
    {
        return _owningComponent;
    }
}
