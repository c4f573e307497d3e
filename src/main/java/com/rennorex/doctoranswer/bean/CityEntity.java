package com.rennorex.doctoranswer.bean;

public class CityEntity extends ResultBaseEntity {
}
