package com.rennorex.doctoranswer.bean;

public class BuySubjectEntity extends ResultBaseEntity {
}
