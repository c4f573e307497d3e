package com.rennorex.doctoranswer.bean;

public class BillingDetailsEntity extends ResultBaseEntity {
}
