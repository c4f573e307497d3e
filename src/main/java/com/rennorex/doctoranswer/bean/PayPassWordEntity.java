/*
 * Response type with no payload; only status and msg report the outcome.
 */
package com.rennorex.doctoranswer.bean;

public class PayPassWordEntity extends ResultBaseEntity {
}
