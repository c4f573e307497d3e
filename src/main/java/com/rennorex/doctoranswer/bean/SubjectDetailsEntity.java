package com.rennorex.doctoranswer.bean;

public class SubjectDetailsEntity extends ResultBaseEntity {
}
