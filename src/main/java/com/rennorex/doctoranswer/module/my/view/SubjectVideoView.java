/*
 * Declares one callback that receives a SubjectVideoEntity and an int type argument.
 */
package com.rennorex.doctoranswer.module.my.view;

import com.rennorex.doctoranswer.bean.SubjectVideoEntity;

public interface SubjectVideoView {
    void getSubjectVideo(SubjectVideoEntity entity,int type);

}
