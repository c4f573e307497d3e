package com.rennorex.doctoranswer.bean;

public class MyWalletEntity extends ResultBaseEntity {
}
