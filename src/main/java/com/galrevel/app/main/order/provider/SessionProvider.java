/*
 * Renders a session by name and passes the bound model to the constructor's callback on tap. The
 * listener is reset on each bind, so recycled rows report their current item.
 */
package com.galrevel.app.main.order.provider;

import android.view.View;

import com.galrevel.app.main.model.order.SessionModel;

/**
 * 场次
 */
public class SessionProvider extends TextProvider<SessionModel> {
    private Callback mCallback;

    public interface Callback {
        void onSessionClick(SessionModel model);
    }

    public SessionProvider(Callback callback) {
        mCallback = callback;
    }

    @Override
    protected CharSequence getText(SessionModel item) {
        return item.name;
    }

    @Override
    public void onBindView(View view, SessionModel item) {
        super.onBindView(view, item);
        view.setOnClickListener(v -> mCallback.onSessionClick(item));
    }
}
