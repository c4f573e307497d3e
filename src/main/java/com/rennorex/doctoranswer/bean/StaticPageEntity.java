/*
 * Response type with no fields of its own; callers read only status and msg.
 */
package com.rennorex.doctoranswer.bean;

public class StaticPageEntity extends ResultBaseEntity {
}
