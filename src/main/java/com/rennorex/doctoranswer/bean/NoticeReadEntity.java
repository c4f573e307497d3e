/*
 * Response type with no payload; only status and msg report the result.
 */
package com.rennorex.doctoranswer.bean;

public class NoticeReadEntity extends ResultBaseEntity {
}
