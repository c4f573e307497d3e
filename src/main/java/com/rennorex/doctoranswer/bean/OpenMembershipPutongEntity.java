/*
 * Response type with no fields of its own; status and msg carry the result.
 */
package com.rennorex.doctoranswer.bean;

public class OpenMembershipPutongEntity extends ResultBaseEntity {
}
