package com.rennorex.doctoranswer.bean;

public class SearchVideoEntity extends ResultBaseEntity {
}
