// Stand-in for the maker's com.ralnoro.models.BufferHints: a chain of hints (what, how) handed to a cache reader.
package com.ralnoro.models;

public class BufferHints
{
    public int what;

    public int how;

    public BufferHints moreHints;
}
