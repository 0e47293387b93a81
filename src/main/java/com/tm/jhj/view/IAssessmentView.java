/*
 * Loading view callback that receives one AssessmentResult on success.
 */
package com.tm.jhj.view;

import com.tm.jhj.bean.AssessmentResult;

public interface IAssessmentView extends ILoadingView {
    void onSuccess(AssessmentResult result);
}
