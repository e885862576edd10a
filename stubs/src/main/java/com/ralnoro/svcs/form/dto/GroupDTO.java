// Stand-in for the platform's prompt form of a prompt group, as sent to the client.
package com.ralnoro.svcs.form.dto;

public class GroupDTO {
    public String internalId;
    public Object promptValues;
}
