/*
 * Adds nothing but a constant key string to the remote member finder contract.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.interfaces.MemberFinderInterfaceRemote;

public interface MemberFinderInterface
    extends MemberFinderInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY = "odcs.memberFinderService";
}
