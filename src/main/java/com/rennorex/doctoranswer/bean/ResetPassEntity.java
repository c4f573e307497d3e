package com.rennorex.doctoranswer.bean;

/**
 * @描述 修改密码的接口类，修改成功或者失败的信息
 */

public class ResetPassEntity extends ResultBaseEntity {
}
