/*
 * Adds no state or behaviour to Member; only its class differs.
 */
package com.ralnoro.solutions.odcs.mdx.model;

class InvalidMember extends Member {
    public InvalidMember(int dimIdx, int mbrIdx, int dimTypeId, int mbrId) {
        super(dimIdx, mbrIdx, dimTypeId, mbrId);
    }
}
