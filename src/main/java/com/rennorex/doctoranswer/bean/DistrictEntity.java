package com.rennorex.doctoranswer.bean;

public class DistrictEntity extends ResultBaseEntity {
}
