package com.rennorex.doctoranswer.module.answer.ui.activity;

import com.rennorex.doctoranswer.module.expert.ui.activity.ExpertInfoH5Activity;

/**
 * 发现页入口打开的网页：Bundle flag{jumpurl, title}，与专家介绍页相同
 */
public class FindH5Activity extends ExpertInfoH5Activity {
}
