package com.rennorex.doctoranswer.bean;

public class IntegralTaskEntity extends ResultBaseEntity {
}
