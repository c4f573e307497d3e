/*
 * Response type with no payload; callers read only status and msg.
 */
package com.rennorex.doctoranswer.bean;

public class NoticeDetailsEntity extends ResultBaseEntity {
}
