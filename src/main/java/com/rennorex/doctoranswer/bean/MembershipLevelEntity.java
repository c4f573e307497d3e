/*
 * Response type with no fields of its own beyond status and msg.
 */
package com.rennorex.doctoranswer.bean;

public class MembershipLevelEntity extends ResultBaseEntity {
}
