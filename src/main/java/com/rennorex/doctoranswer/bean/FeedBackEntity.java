/*
 * Response type with no fields of its own; only the inherited status and msg reach callers.
 */
package com.rennorex.doctoranswer.bean;

public class FeedBackEntity extends ResultBaseEntity {
}
