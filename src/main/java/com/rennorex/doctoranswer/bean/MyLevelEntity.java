package com.rennorex.doctoranswer.bean;

public class MyLevelEntity extends ResultBaseEntity {
}
