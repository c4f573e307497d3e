/*
 * Response type with no payload; callers read only the inherited status and msg.
 */
package com.rennorex.doctoranswer.bean;

public class OpenMembershipEntity extends ResultBaseEntity {
}
