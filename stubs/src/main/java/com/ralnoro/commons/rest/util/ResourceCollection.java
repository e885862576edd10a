// Stand-in for the platform's REST collection of resources (one page: start, limit, count) with its links.
package com.ralnoro.commons.rest.util;

import com.ralnoro.commons.rest.links.Link;

import java.util.ArrayList;
import java.util.List;

public class ResourceCollection<T>
{
    private final List<T> items;
    private final long start;
    private final long limit;
    private final long count;
    private final String name;
    private final String accept;
    private final List<Link> links = new ArrayList<Link>();

    public ResourceCollection(List<T> items, long start, long limit, long count, List<Link> links, String accept,
            String name)
    {
        this.items = items;
        this.start = start;
        this.limit = limit;
        this.count = count;
        this.accept = accept;
        this.name = name;
        if (links != null)
        {
            this.links.addAll(links);
        }
    }

    /**
     * @return the media types, comma separated
     */
    public static String accepts(String... mediaTypes)
    {
        return String.join(",", mediaTypes);
    }

    public List<T> getItems()
    {
        return items;
    }

    public long getStart()
    {
        return start;
    }

    public long getLimit()
    {
        return limit;
    }

    public long getCount()
    {
        return count;
    }

    public String getName()
    {
        return name;
    }

    public String getAccept()
    {
        return accept;
    }

    public List<Link> getLinks()
    {
        return links;
    }
}
