package com.rennorex.doctoranswer.bean;

public class CountryEntity extends ResultBaseEntity {
}
