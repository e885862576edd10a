package com.ralnoro.solutions.audit;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

/**
 * An object whose changes are written to the audit trail under its type name and id.
 */
public interface Auditable extends ObjectIdentityInterface {
}
