package com.rennorex.doctoranswer.bean;

public class SubjectVideoEntity extends ResultBaseEntity {
}
