/*
 * Response type with no fields of its own beyond status and msg.
 */
package com.rennorex.doctoranswer.bean;

public class OpenMembershipByEnterpriseEntity extends ResultBaseEntity {
}
