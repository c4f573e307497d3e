/*
 * Response type with no payload; a caller learns the outcome only from the inherited status and
 * msg.
 */
package com.rennorex.doctoranswer.bean;

public class GiveGiftEntity extends ResultBaseEntity {
}
