/*
 * A separate response type that adds no members, so callers see only what ResultBaseEntity
 * provides.
 */
package com.rennorex.doctoranswer.bean;

public class WanchengSubscribeDiseaseEntity extends ResultBaseEntity {
}
