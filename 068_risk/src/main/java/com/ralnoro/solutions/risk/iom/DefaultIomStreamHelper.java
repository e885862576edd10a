package com.ralnoro.solutions.risk.iom;

import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SAS.IFileref;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.OctetSeqHolder;
import com.ralnoro.risk.common.RiskSession;

import java.io.InputStream;
import java.io.OutputStream;

import org.apache.log4j.Logger;

/**
 * Wrapper class for common capabilities dealing with IOM Workspace-driver content-delivery
 */
public class DefaultIomStreamHelper implements IomStreamHelper {
	
	private Logger log = Logger.getLogger(DefaultIomStreamHelper.class);

    /**
     * Replaceable through the setter so tests can supply holders with canned chunks.
     */
    private OctetSeqHolderFactory _octetSeqHolderFactory = new OctetSeqHolderFactory() {
        /**
         * {@inheritDoc}
         */
        @Override
		public OctetSeqHolder newOctetSeqHolder() {
            return new OctetSeqHolder();
        };
    };

    /**
     * Helps inject some testability into the OctetSeqHolder interaction for the RiskMax content flow.
     * @param factory the OctetSeqHolderFactory used to create holders for stream reads
     */
    public void setOctetSeqHolderFactory(OctetSeqHolderFactory factory) {
        _octetSeqHolderFactory = factory;
    }

    /**
     * Use an IOM workspace to stream data from a SAS content-delivery fileref to an OutputStream
     * @param session RiskMax session in context when this streaming call is made
     * @param iWorkspace open (logged in, connected to an IOM server process) workspace
     * @param fref the SAS fileref used to stream content from
     * @param stream target output stream
     * @param maxLen maximum length of streamed content (zero or less indicates unlimited)
     * @return boolean indicator as to whether or not the output was limited by the maxLen argument
     * @throws Exception for underlying problems with IOM access, fref use, or stream write calls
     */
    @Override
	public boolean writeToStream(RiskSession session, IWorkspace iWorkspace, String fref, OutputStream stream, int maxLen)
            throws Exception {
        IFileService fileService = iWorkspace.FileService();

        IFileref fileRef = fileService.UseFileref(fref);

        IBinaryStream streamFromSas = null;
        try {
        	// Open failures are logged with the server's error text before being rethrown, since
        	// the GenericError text holds the server detail.
        	streamFromSas = fileRef.OpenBinaryStream(StreamOpenMode.StreamOpenModeForReading);
        } catch (GenericError e) {
        	log.error(e.ErrorText);
        	log.error(e.getMessage());
        	log.error(e.getCause());

        	throw e;
        }
        
        boolean truncationOccurred = false;
        
        OctetSeqHolder holder = _octetSeqHolderFactory.newOctetSeqHolder();

        int totalLen = 0;

        do {
            streamFromSas.Read(8192, holder);

            byte[] bytes = holder.value;

            if (bytes == null || bytes.length == 0) {
                break;
            }

            if (maxLen <= 0) {
            	//write the entire chunk - no truncation when max is zero or less
            	stream.write(bytes);
            } else {
            	// Example: with maxLen 10000 and 8192 already written, the next chunk gets only
            	// 1808 of its bytes and the result reports truncation.
            	if (totalLen + bytes.length > maxLen) {
                	//only write a part of the chunk to hit the max length
            		stream.write(bytes, 0, maxLen - totalLen);
            		truncationOccurred = true;
            		break;
            	} else {
            		//write the entire chunk and increment the internal length
            		stream.write(bytes);
            		// Length is counted only when a limit is set; unlimited copies never track it.
            		totalLen+=bytes.length;
            	}
            }
        } while(true);

        // Not reached if a read or write throws, so on failure the binary stream stays open.
        streamFromSas.Close();
        
        return truncationOccurred;
    }

    /**
     * Stream data from an open InputStream to a SAS content-delivery fileref
     * @param session RiskMax session in context when this streaming call is made
     * @param iWorkspace open (logged in, connected to an IOM server process) workspace
     * @param fref the SAS fileref for the to-be-accepted content
     * @param instream the InputStream being used to stream-in the content that will be streamed out using the fileref
     * @throws Exception for underlying problems with IOM access, fref use, or stream read calls
     * @return number of bytes streamed into SAS content-delivery
     */
    @Override
	public int streamToSas(RiskSession session, IWorkspace iWorkspace,
            String fref, InputStream instream) throws Exception {

        IFileService fileService = iWorkspace.FileService();
        IFileref fileRef = fileService.UseFileref(fref);
        
        IBinaryStream streamToSas = null;
        try {
        	streamToSas = fileRef.OpenBinaryStream(StreamOpenMode.StreamOpenModeForWriting);
        } catch (GenericError e) {
        	log.error(e.ErrorText);
        	log.error(e.getMessage());
        	log.error(e.getCause());

        	throw e;
        }

        //buffer for bytes - size unimportant?
        byte[] bytes = new byte[8192];
        
        //number of bytes read from the input stream
        int numRead = -1;
        
        //total number streamed into SAS ODS womb
        int totalStreamed =0;

        do {

        	byte[] toWrite= null;

        	// A read of 0 is treated as end of input too, so a stream that returns 0 without
        	// reaching the end stops the copy early.
        	numRead = instream.read(bytes);

        	//end of input stream reached
        	if (numRead < 1) {
        		break;
        	}

        	toWrite = bytes;
        	
        	//see if we filled the buffer
        	if (numRead < bytes.length ) {
        		//trim extra bytes off new array ...
        		toWrite = new byte[numRead];
        		// A short read is copied into an exactly sized array because Write sends the whole
        		// array and would otherwise resend old buffer bytes.
        		System.arraycopy(bytes,0,toWrite,0,numRead);
        	}
        	
        	//track the total number streamed overall
        	totalStreamed += numRead;
        	
            // Full reads send the shared buffer itself, so the write must finish before the buffer
            // is filled again.
            streamToSas.Write(toWrite);

        } while (true);

        streamToSas.Close();
        
        // The count is an int, so totals above Integer.MAX_VALUE bytes wrap around.
        return totalStreamed;
    }
}
