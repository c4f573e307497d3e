package com.rennorex.doctoranswer.bean;

public class MySubjectEntity extends ResultBaseEntity {
}
