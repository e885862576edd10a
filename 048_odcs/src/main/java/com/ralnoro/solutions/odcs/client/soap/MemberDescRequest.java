/*
 * Adds no members and reuses MemberDetailRequest's asof, dimension id and member ids unchanged.
 */
package com.ralnoro.solutions.odcs.client.soap;

public class MemberDescRequest extends MemberDetailRequest {
}
