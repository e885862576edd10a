// Stand-in for the platform's IOM (CORBA) proxy base; the stand-in server has no CORBA transport, so instances cannot be made.
package com.ralnoro.rmi;

import com.ralnoro.collection.hlist.HListInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class IOMBaseClient extends RemoteBaseClient {
    public HListInterface ByteArrayToHList(byte[] bytes) throws IOException {
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return (HListInterface) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e.toString());
        }
    }

    public byte[] HListToByteArray(HListInterface list) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(list);
        }
        return bytes.toByteArray();
    }
}
