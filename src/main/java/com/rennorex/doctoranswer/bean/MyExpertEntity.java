package com.rennorex.doctoranswer.bean;

public class MyExpertEntity extends ResultBaseEntity {
}
