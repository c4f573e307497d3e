/*
 * Response type with no payload; only the inherited status and msg are available.
 */
package com.rennorex.doctoranswer.bean;

public class HomeBodyEntity extends ResultBaseEntity {
}
