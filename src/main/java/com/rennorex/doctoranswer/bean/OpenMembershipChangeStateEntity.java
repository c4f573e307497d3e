/*
 * Response type adding nothing to the base; only status and msg are read.
 */
package com.rennorex.doctoranswer.bean;

public class OpenMembershipChangeStateEntity extends ResultBaseEntity {
}
