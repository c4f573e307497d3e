/*
 * Response type with no payload; only the inherited status and msg are read.
 */
package com.rennorex.doctoranswer.bean;

public class LyricEntity extends ResultBaseEntity {
}
