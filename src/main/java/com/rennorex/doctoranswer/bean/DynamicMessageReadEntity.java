/*
 * Declares no members, so it carries only what ResultBaseEntity holds.
 */
package com.rennorex.doctoranswer.bean;

public class DynamicMessageReadEntity extends ResultBaseEntity {
}
