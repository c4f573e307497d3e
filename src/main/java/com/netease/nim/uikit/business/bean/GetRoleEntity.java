package com.netease.nim.uikit.business.bean;

/**
 * 聊天权限
 */
public class GetRoleEntity extends ResultBaseEntity {
}
