package com.rennorex.doctoranswer.bean;

public class ChooseExpertEntity extends ResultBaseEntity {
}
