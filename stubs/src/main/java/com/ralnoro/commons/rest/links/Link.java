// Stand-in for the platform's REST link (method, relation, URI, media type, title).
package com.ralnoro.commons.rest.links;

public class Link
{
    private String method;
    private String rel;
    private String uri;
    private String type;
    private String title;

    public Link()
    {
    }

    public Link(String method, String rel, String uri)
    {
        this.method = method;
        this.rel = rel;
        this.uri = uri;
    }

    public String getMethod()
    {
        return method;
    }

    public String getRel()
    {
        return rel;
    }

    public String getUri()
    {
        return uri;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
