/*
 * Loading view callback that receives a single boolean result.
 */
package com.tm.jhj.view;

public interface ICheckPayPasswordView extends ILoadingView{
    void onResult(boolean isSetPassword);
}
