package com.rennorex.doctoranswer.bean;

public class SearchEntity extends ResultBaseEntity {
}
