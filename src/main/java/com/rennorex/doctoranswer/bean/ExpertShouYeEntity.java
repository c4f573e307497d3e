/*
 * Response type adding nothing to the base, so only status and msg are read from it.
 */
package com.rennorex.doctoranswer.bean;

public class ExpertShouYeEntity extends ResultBaseEntity {
}
