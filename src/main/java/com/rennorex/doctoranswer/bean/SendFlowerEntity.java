/*
 * Response type with no payload; only status and msg are read.
 */
package com.rennorex.doctoranswer.bean;

public class SendFlowerEntity extends ResultBaseEntity {
}
