package com.rennorex.doctoranswer.bean;

public class RechargeBeanEntity extends ResultBaseEntity {
}
