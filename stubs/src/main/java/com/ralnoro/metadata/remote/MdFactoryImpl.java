// Stand-in for the platform's metadata client factory; no metadata server can be reached here, so connecting refuses.
package com.ralnoro.metadata.remote;

public class MdFactoryImpl implements MdFactory
{
    public MdOMRConnection getConnection()
    {
        return new MdOMRConnection()
        {
            public void makeOMRConnection(String host, String port, String userId, String password) throws MdException
            {
                throw new MdException("No metadata server can be reached at " + host + ":" + port);
            }

            public void closeOMRConnection()
            {
            }

            public void dispose()
            {
            }
        };
    }

    public MdObjectStore createObjectStore()
    {
        return new MdObjectStore()
        {
            public void dispose()
            {
            }
        };
    }

    public MdOMIUtil getOMIUtil()
    {
        throw new IllegalStateException("Not connected to a metadata server");
    }

    public MdRepositoryUtil getRepositoryUtil()
    {
        throw new IllegalStateException("Not connected to a metadata server");
    }

    public void closeOMRConnection()
    {
    }

    public void dispose()
    {
    }
}
