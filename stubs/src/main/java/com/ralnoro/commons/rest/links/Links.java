// Stand-in for the platform's list of REST links.
package com.ralnoro.commons.rest.links;

import java.util.ArrayList;
import java.util.List;

public class Links
{
    private final List<Link> links = new ArrayList<Link>();

    public List<Link> getLinks()
    {
        return links;
    }

    public void add(Link link)
    {
        links.add(link);
    }
}
