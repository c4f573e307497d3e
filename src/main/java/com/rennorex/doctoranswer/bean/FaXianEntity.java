package com.rennorex.doctoranswer.bean;

public class FaXianEntity extends ResultBaseEntity {
}
