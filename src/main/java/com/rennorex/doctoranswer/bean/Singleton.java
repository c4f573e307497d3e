/*
 * Holds one final string; getInstance builds a fresh instance on every call, so nothing is shared.
 */
package com.rennorex.doctoranswer.bean;

public class Singleton {

    private Singleton(String singleton) {
        this.singLeton = singleton;
    }

    public static Singleton getInstance(String singleton) {
       return new Singleton(singleton) ;
    }

    public final String singLeton;
}
