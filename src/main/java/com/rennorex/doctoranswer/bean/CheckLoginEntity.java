package com.rennorex.doctoranswer.bean;

public class CheckLoginEntity extends ResultBaseEntity {
}
