/*
 * Callbacks for asking an expert. One delivers the department list; the other delivers a
 * department's expert list together with an int p.
 */
package com.rennorex.doctoranswer.module.home.iview;

import com.rennorex.doctoranswer.bean.DepartExpListEntity;
import com.rennorex.doctoranswer.bean.ExpertDepartmentEntity;

public interface IHomeAskExpertView {
    void getDepartment(ExpertDepartmentEntity departmentEntity);

    void getDepartExpList(DepartExpListEntity departExpList, int p);
}
