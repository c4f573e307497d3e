package com.rennorex.doctoranswer.bean;

public class ExpertClassPageVideoEntity extends ResultBaseEntity {
}
