package com.rennorex.doctoranswer.bean;

public class BodyPartListEntity extends ResultBaseEntity {
}
