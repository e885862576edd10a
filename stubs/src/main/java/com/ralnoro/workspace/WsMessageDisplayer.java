// Stand-in for the designer's displayer of messages during a request.
package com.ralnoro.workspace;

public interface WsMessageDisplayer {
    /** Shows the message and gives the option taken. */
    int displayMessage(String message, String title, int optionType, int defaultOption);
}
