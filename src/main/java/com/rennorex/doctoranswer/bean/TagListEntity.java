package com.rennorex.doctoranswer.bean;

public class TagListEntity extends ResultBaseEntity {
}
