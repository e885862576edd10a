// Stand-in for the platform's directive service: it finds the directives that it is configured with.
package com.ralnoro.svcs.directives.client;

import java.util.ArrayList;
import java.util.List;

public class LocalDirectiveService implements DirectiveServiceInterface
{
    private List<Directive> directives = new ArrayList<Directive>();

    public void setDirectives(List<Directive> directives)
    {
        this.directives = directives;
    }

    public List<Directive> find(String name)
    {
        List<Directive> found = new ArrayList<Directive>();
        for (Directive directive : directives)
        {
            if (directive.getName().equals(name))
            {
                found.add(directive);
            }
        }
        return found;
    }
}
