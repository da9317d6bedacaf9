/*
 * Declares the view and presenter roles: the view receives a string or an ApplicationEntity
 * result, and the presenter takes a version-name string or an ApplicationEntity.
 */
package com.elbenia.yanxuan;

import com.elbenia.yanxuan.base.BasePresenter;
import com.elbenia.yanxuan.base.BaseView;
import com.elbenia.yanxuan.entity.ApplicationEntity;

public interface MainContract {
    interface View extends BaseView {
        void returnResult(String result);

        void returnUpdateResult(ApplicationEntity result);
    }

    interface Presenter  extends BasePresenter{
        void checkUpdate(String versionName);

        void update(ApplicationEntity application);
    }
}
