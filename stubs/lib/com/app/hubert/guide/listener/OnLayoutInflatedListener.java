// Stand-in for NewbieGuide 2.x listener.OnLayoutInflatedListener (one-argument form).
package com.app.hubert.guide.listener;

import android.view.View;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view);
}
