// Stand-in for the platform's remote method request: an argument buffer that is filled, invoked by name and read back.
package com.ralnoro.net.server;

import com.ralnoro.collection.hlist.HListInterface;

public interface AfRequestInterface {
    void clearArguments();

    void addStringArgument(String value, int mode);

    void addDoubleArgument(double value, int mode);

    void addListArgument(HListInterface value, int mode);

    void invokeRemoteMethod(String methodName) throws RemoteSasException;

    String getStringArgument();

    double getDoubleArgument();

    HListInterface getListArgument();
}
