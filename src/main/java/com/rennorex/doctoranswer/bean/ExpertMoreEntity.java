/*
 * Response type with no payload of its own; callers read only the inherited status and msg.
 */
package com.rennorex.doctoranswer.bean;

public class ExpertMoreEntity extends ResultBaseEntity {
}
