/*
 * Response type adding nothing to the base beyond status and msg.
 */
package com.rennorex.doctoranswer.bean;

public class PhoneNameOccupyEntity extends ResultBaseEntity {
}
