package com.rennorex.doctoranswer.bean;

/**
 * @描述 分享的实体类
 */

public class ShareEntity {
}
