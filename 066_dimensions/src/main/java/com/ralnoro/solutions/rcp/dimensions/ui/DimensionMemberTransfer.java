/*
 * Carries arrays of dimension members through SWT drag-and-drop and clipboard transfers as compact
 * identifiers rather than live objects. For each member, the writer stores the metadata locator's
 * time in millis plus the dimension type, dimension and member ids, after a leading count. The
 * reader resolves these ids against the current metadata, rebuilding it at the stored time when
 * the two differ. If any member cannot be resolved, the whole array is discarded and null is
 * returned.
 */
package com.ralnoro.solutions.rcp.dimensions.ui;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;

public class DimensionMemberTransfer extends ByteArrayTransfer {

    /**
     * A single shared instance is used; the type name is registered with SWT once, when the class
     * loads.
     */
    private static DimensionMemberTransfer instance = new DimensionMemberTransfer();
    private static final String TYPE_NAME = "dimension-member-transfer-format";
    private static final int TYPEID = registerType(TYPE_NAME);

    public static DimensionMemberTransfer getInstance() {
        return instance;
    }

    private DimensionMemberTransfer() {
    }

    @Override
    protected int[] getTypeIds() {
        return new int[]{TYPEID};
    }

    @Override
    protected String[] getTypeNames() {
        return new String[]{TYPE_NAME};
    }

    @Override
    protected void javaToNative(Object object, TransferData transferData) {

        // Callers must pass a MemberInterface[]. A null byte array, meaning serialization failed,
        // leaves transferData untouched.
        byte[] bytes = toByteArray((MemberInterface[]) object);
        if (bytes != null) {
            super.javaToNative(bytes, transferData);
        }
    }

    @Override
    protected Object nativeToJava(TransferData transferData) {
        byte[] bytes = (byte[]) super.nativeToJava(transferData);
        return fromByteArray(bytes);
    }

    /**
     * Reads the fields in exactly the order writeMember writes them. Any lookup failure is wrapped
     * in an IOException that keeps the original cause.
     */
    private MemberInterface readMember(DataInputStream dataIn) throws IOException {

        long locatorMillis = dataIn.readLong();
        DimensionTypeID dimTypeId = new DimensionTypeID(dataIn.readInt());
        DimensionID dimId = new DimensionID(dataIn.readInt());
        MemberID memberId = new MemberID(dataIn.readInt());

        try {

            MetadataInterface metadata = DimensionsCore.getCurrentMetadata();
            Locator locator = OLAPUtilities.getLocator(metadata);
            // If the drag source used metadata from a different time than the current one,
            // metadata is recreated at that stored time, so the ids resolve against the same view
            // the source saw.
            if (locator.getMillis() != locatorMillis) {
                metadata = OLAPUtilities.createMetadata(metadata, new Date(locatorMillis));
            }

            // Returns null when the stored dimension type id or dimension id is unknown in this
            // metadata; fromByteArray then abandons the whole array.
            DimensionType dimType = OLAPUtilities.getDimensionType(metadata, dimTypeId);
            if (dimType == null) {
                return null;
            }

            DimensionInterface dimension = OLAPUtilities.getDimension(metadata, dimId);
            if (dimension == null) {
                return null;
            }

            MemberInterface member = OLAPUtilities.getMember(dimension, memberId);

            return member;
        } catch (Exception ex) {
            IOException ioEx = new IOException("Error reading member.");
            ioEx.initCause(ex);
            throw ioEx;
        }
    }

    /**
     * Each record is 8 + 4 + 4 + 4 = 20 bytes: the locator millis, then the dimension type,
     * dimension and member ids.
     */
    private void writeMember(MemberInterface member, DataOutputStream dataOut) throws IOException {
        try {

            MetadataInterface metadata = member.getMetadata();
            Locator locator = OLAPUtilities.getLocator(metadata);
            DimensionType dimType = OLAPUtilities.getDimensionType(member);
            DimensionInterface dim = member.getDimension();

            dataOut.writeLong(locator.getMillis());
            dataOut.writeInt(dimType.getIdAsInt());
            dataOut.writeInt(OLAPUtilities.getIdAsInt(dim));
            dataOut.writeInt(OLAPUtilities.getIdAsInt(member));

        } catch (OLAPException ex) {
            IOException ioEx = new IOException("Error writing member: " + member);
            ioEx.initCause(ex);
            throw ioEx;
        }
    }

    /**
     * Writes the count before the records, so two members produce 4 + 2 × 20 = 44 bytes. Any
     * IOException, including a wrapped OLAPException, is printed and null is returned.
     */
    protected byte[] toByteArray(MemberInterface[] members) {

        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(byteOut);

        byte[] bytes = null;
        try {

            out.writeInt(members.length);

            int cnt = members.length;
            for (int i = 0; i < cnt; i++) {
                writeMember(members[i], out);
            }

            // Closing flushes the DataOutputStream, so byteOut holds every record before it is
            // copied.
            out.close();

            bytes = byteOut.toByteArray();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bytes;
    }

    /**
     * The leading count sizes the array. A single unresolvable member returns null rather than a
     * partial array, and read errors are printed and also give null.
     */
    protected MemberInterface[] fromByteArray(byte[] bytes) {

        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));

        try {

            int n = in.readInt();
            MemberInterface[] members = new MemberInterface[n];

            for (int i = 0; i < n; i++) {
                MemberInterface member = readMember(in);
                if (member == null) {
                    return null;
                }
                members[i] = member;
            }

            return members;

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

}
