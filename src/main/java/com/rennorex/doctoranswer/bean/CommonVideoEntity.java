/*
 * Declares no members, so it carries only what ResultBaseEntity holds.
 */
package com.rennorex.doctoranswer.bean;

public class CommonVideoEntity extends ResultBaseEntity {
}
