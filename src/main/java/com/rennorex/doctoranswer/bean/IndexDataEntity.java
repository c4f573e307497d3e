/*
 * Response type adding nothing to the base; callers read only status and msg.
 */
package com.rennorex.doctoranswer.bean;

public class IndexDataEntity extends ResultBaseEntity {
}
